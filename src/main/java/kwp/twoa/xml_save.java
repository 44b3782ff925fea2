/*
 * Wraps an XML fragment in an XML declaration and a Buchungen root element. It writes the result
 * to a new file under main._xmldir on external storage. The file name is KWP-, then main._pid,
 * then the date as ddMMyyyy and the time as HHmmss. If the sync directory exists, it sets
 * main._dropboxflag and starts dropbox1. The global DateTime formats are changed to build the name
 * and then restored.
 */
package kwp.twoa;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class xml_save {
private static xml_save mostCurrent = new xml_save();
public Common __c = null;
public httputils2service _httputils2service = null;
public kwp.twoa.main _main = null;
public kwp.twoa.input1 _input1 = null;
public kwp.twoa.input2 _input2 = null;
public kwp.twoa.save_data _save_data = null;
public kwp.twoa.konvert _konvert = null;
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
public static String  _save_xml(anywheresoftware.b4a.BA _ba,String _xml_werte) throws Exception{
String _anf = "";
String _altdate = "";
String _alttime = "";
_anf = "<?xml version="+anywheresoftware.b4a.keywords.Common.QUOTE+"1.0"+anywheresoftware.b4a.keywords.Common.QUOTE+" encoding="+anywheresoftware.b4a.keywords.Common.QUOTE+"UTF-8"+anywheresoftware.b4a.keywords.Common.QUOTE+"?>"+"\n"+"<Buchungen>"+"\n";
 // remember the current formats, they are restored at the end
_altdate = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
_alttime = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
_xml_werte = _anf+_xml_werte+"</Buchungen>"+"\n";
main._xmlfilename = "KWP-"+main._pid+"-";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("ddMMyyyy");
main._xmlfilename = main._xmlfilename+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HHmmss");
// A time of 14:05:09 adds "-140509.xml" to the name.
main._xmlfilename = main._xmlfilename+"-"+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".xml";
// The file is opened in append mode; because the name changes every second, each save normally
// creates a new file.
main._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),main._xmldir+main._xmlfilename,anywheresoftware.b4a.keywords.Common.True).getObject()));
main._writer.Write(_xml_werte);
main._writer.Close();
main._syncpath = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+main._syncdir;
// Passing "" as the file name tests the sync directory itself; the flag is set and dropbox1
// started only when it exists.
if (anywheresoftware.b4a.keywords.Common.File.Exists(main._syncpath,"")) { 
main._dropboxflag = 1;
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,dropbox1.getObject());
 };
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_altdate);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_alttime);
return "";
}
}
