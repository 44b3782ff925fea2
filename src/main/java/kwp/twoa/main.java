/*
 * Sets the folder names, reader and writer once per process, creates the data and XML folders, and
 * shows the menu. Its three buttons open the issue screen, the return screen or the stored-data
 * viewer. The other modules read and write the public static fields here, so those values last as
 * long as the process, not just this activity.
 */
package kwp.twoa;

import android.app.Activity;
import android.os.Bundle;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** The start activity: it holds the process globals that the modules share and shows the menu. */
public class main extends Activity {
/**
 * Static, so a main created again in the same process keeps the shared values instead of resetting
 * them.
 */
private static boolean processGlobalsRun = false;
public static Common.TextReader _reader = null;
public static Common.TextWriter _writer = null;
public static String _datadir = "";
public static String _xmldir = "";
public static String _syncdir = "";
public static String _syncpath = "";
public static boolean _ok = false;
public static String _version = "";
public static String _xmlfilename = "";
public static String _pid = "";
public static int _dropboxflag = 0;
public static String _datastring = "";
public static String _barcodestring = "";
public static String _artikel = "";
public static String _menge = "";
public BA activityBA;
public static Object getObject() {
return main.class;
}
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
activityBA = new BA(this);
try {
if (!processGlobalsRun) {
processGlobalsRun = true;
_process_globals();
save_data._process_globals();
konvert._process_globals();
xml_save._process_globals();
speicher._process_globals();
}
_activity_create();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
public static String _process_globals() throws Exception{
 // folders under DirRootExternal; the sync folder is appended to it as it is
_datadir = "KWP/Daten/";
_xmldir = "KWP/XML/";
_syncdir = "/Dropbox/KWP";
_version = "KWP 2A";
_pid = "01";
_reader = new Common.TextReader();
_writer = new Common.TextWriter();
_datastring = "";
_barcodestring = "";
_artikel = "";
_menge = "";
return "";
}
public String _activity_create() throws Exception{
// MakeDir also creates parent folders, so KWP is created on first start. It runs on every start,
// so these folders come back if they are deleted later.
Common.File.MakeDir(Common.File.getDirRootExternal(), _datadir);
Common.File.MakeDir(Common.File.getDirRootExternal(), _xmldir);
// LayoutBuilder joins each button of mainl to the method _<id>_click, which is how the three click
// methods below are reached.
LayoutBuilder.loadLayout(this, "mainl");
return "";
}
public String _ausgabe_click() throws Exception{
Common.StartActivity(activityBA, input1.getObject());
return "";
}
public String _ruecknahme_click() throws Exception{
Common.StartActivity(activityBA, input2.getObject());
return "";
}
public String _speicher_click() throws Exception{
 // opening Data.txt for appending creates an empty one when it is missing
_writer.Initialize((java.io.OutputStream) Common.File.OpenOutput(Common.File.getDirRootExternal(), _datadir + "Data.txt", Common.True).getObject());
_writer.Close();
// With an empty Data.txt the viewer opens no dialog, as emptyStoreShowsNoDialog checks.
speicher._scroll_speicher(activityBA);
return "";
}
}
