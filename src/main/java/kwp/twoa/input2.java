package kwp.twoa;

import android.app.Activity;

public class input2 extends Activity {
public static Object getObject() {
return input2.class;
}
}
