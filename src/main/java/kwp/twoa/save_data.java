/*
 * Appends one record string as a line to Data.txt on external storage. It then empties the input
 * fields held in main so the next entry starts blank. The shared main._writer is opened and closed
 * within the one call.
 */
package kwp.twoa;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class save_data {
private static save_data mostCurrent = new save_data();
public Common __c = null;
public httputils2service _httputils2service = null;
public kwp.twoa.main _main = null;
public kwp.twoa.input1 _input1 = null;
public kwp.twoa.input2 _input2 = null;
public kwp.twoa.konvert _konvert = null;
public kwp.twoa.xml_save _xml_save = null;
public kwp.twoa.speicher _speicher = null;
public kwp.twoa.benutzereingabe _benutzereingabe = null;
public kwp.twoa.benutzerfreigabe _benutzerfreigabe = null;
public kwp.twoa.dropbox1 _dropbox1 = null;
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _savedata(anywheresoftware.b4a.BA _ba,String _datensatz) throws Exception{
 // appends the record to the data file
main._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),main._datadir+"Data.txt",anywheresoftware.b4a.keywords.Common.True).getObject()));
main._writer.WriteLine(_datensatz);
main._writer.Close();
// These fields are cleared only after the record has been written and the writer closed.
main._datastring = "";
main._barcodestring = "";
main._artikel = "";
main._menge = "";
return "";
}
}
