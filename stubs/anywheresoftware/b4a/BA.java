package anywheresoftware.b4a;

import android.content.Context;

/** Stand-in for the B4A runtime's BA: only what this app calls. Made for an activity, it holds its context. */
public class BA {
public static Context applicationContext;
public final Context context;
public BA processBA;
public Exception lastException;
public BA(Context context) {
this.context = context;
applicationContext = context.getApplicationContext();
}
public void setLastException(Exception e) {
lastException = e;
}
public static String NumberToString(int value) {
return String.valueOf(value);
}
}
