package kwp.twoa;

import android.app.Activity;

public class dropbox1 extends Activity {
public static Object getObject() {
return dropbox1.class;
}
}
