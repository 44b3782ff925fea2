package kwp.twoa;

import android.app.Activity;

public class input1 extends Activity {
public static Object getObject() {
return input1.class;
}
}
