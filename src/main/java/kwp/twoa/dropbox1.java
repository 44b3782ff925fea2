package kwp.twoa;

import android.app.Activity;
import android.os.Bundle;
import anywheresoftware.b4a.keywords.Common;

/** Started by xml_save when the sync folder exists: copies the new XML file into it. */
public class dropbox1 extends Activity {
public static Object getObject() {
return dropbox1.class;
}
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
try {
_activity_create();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
public String _activity_create() throws Exception{
if (main._dropboxflag==1) {
Common.File.Copy(Common.File.getDirRootExternal(),main._xmldir+main._xmlfilename,main._syncpath,main._xmlfilename);
main._dropboxflag = 0;
 // speicher skips this message when the file goes to the sync folder
Common.ToastMessageShow("Daten wurden als XML Datei gespeichert",Common.False);
}
finish();
return "";
}
}
