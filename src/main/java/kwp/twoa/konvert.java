/*
 * Turns the records stored in Data.txt into XML booking entries and hands them to
 * xml_save._save_xml. Data.txt is first cut down to its first line: that line is read, the file is
 * deleted and then rewritten with only that line. Each remaining line is then split on ";", its
 * fields are XML-escaped, and each record of type "1" or "2" becomes one
 * BuchungHauptLagerAufVorgang element. The code shares main._reader, main._writer and
 * main._datadir with the other modules, so the reader must be closed before the file is deleted or
 * reopened.
 */
package kwp.twoa;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class konvert {
private static konvert mostCurrent = new konvert();
/**
 * These module references are never assigned here; every call to another module goes through its
 * static members instead.
 */
public Common __c = null;
public httputils2service _httputils2service = null;
public kwp.twoa.main _main = null;
public kwp.twoa.input1 _input1 = null;
public kwp.twoa.input2 _input2 = null;
public kwp.twoa.save_data _save_data = null;
public kwp.twoa.xml_save _xml_save = null;
public kwp.twoa.speicher _speicher = null;
public kwp.twoa.benutzereingabe _benutzereingabe = null;
public kwp.twoa.benutzerfreigabe _benutzerfreigabe = null;
public kwp.twoa.dropbox1 _dropbox1 = null;
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String  _konvert_data(anywheresoftware.b4a.BA _ba) throws Exception{
int _i = 0;
String _line = "";
String _path = "";
String _xml_string = "";
String _altstring = "";
String _sart = "";
String _lagernr = "";
String _auftragsnr = "";
String _buchungsnr = "";
String _belegsnr = "";
String _betrag = "";
String _benutzer = "";
 // demo version: only the first record of the data file is kept
main._reader.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),main._datadir+"Data.txt").getObject()));
_line = main._reader.ReadLine();
if (main._reader.IsInitialized()) { 
main._reader.Close();
 };
_path = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
// The file is deleted before it is reopened in append mode, so the append starts from an empty
// file and only the saved first line ends up in Data.txt.
anywheresoftware.b4a.keywords.Common.File.Delete(_path,main._datadir+"Data.txt");
main._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),main._datadir+"Data.txt",anywheresoftware.b4a.keywords.Common.True).getObject()));
main._writer.WriteLine(_line);
main._writer.Close();
// Logs the shortened file so the single kept record can be checked before it is parsed.
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),main._datadir+"Data.txt"));
main._reader.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),main._datadir+"Data.txt").getObject()));
_line = main._reader.ReadLine();
while (_line!= null) {
_altstring = _line;
 // the fields of a record are separated by ";"
_i = _altstring.indexOf(";");
_sart = _altstring.substring(0,_i);
_altstring = _altstring.substring(_i+1);
_i = _altstring.indexOf(";");
_lagernr = _altstring.substring(0,_i);
_altstring = _altstring.substring(_i+1);
_i = _altstring.indexOf(";");
_auftragsnr = _altstring.substring(0,_i);
_altstring = _altstring.substring(_i+1);
_i = _altstring.indexOf(";");
// The fourth field goes into _belegsnr and the fifth into _buchungsnr, so the file order is
// document number before booking number.
_belegsnr = _altstring.substring(0,_i);
_altstring = _altstring.substring(_i+1);
_i = _altstring.indexOf(";");
_buchungsnr = _altstring.substring(0,_i);
_altstring = _altstring.substring(_i+1);
 // the sixth field is not written to the XML
_i = _altstring.indexOf(";");
_altstring.substring(0,_i);
_altstring = _altstring.substring(_i+1);
_i = _altstring.indexOf(";");
_betrag = _altstring.substring(0,_i);
_altstring = _altstring.substring(_i+1);
// The user is everything after the seventh ";", so any further ";" stays part of the user text.
_benutzer = _altstring.substring(0,_altstring.length());
// Escaping comes after the split because the ";" in "&amp;" would shift the fields. The type is
// only compared, so it stays unescaped.
_lagernr = _xmlescape(_lagernr);
_auftragsnr = _xmlescape(_auftragsnr);
_belegsnr = _xmlescape(_belegsnr);
_buchungsnr = _xmlescape(_buchungsnr);
_betrag = _xmlescape(_betrag);
_benutzer = _xmlescape(_benutzer);
// Records whose type is neither "1" nor "2" add nothing to the XML.
if ((_sart).equals("1")) { 
_xml_string = _xml_string+"  <BuchungHauptLagerAufVorgang>\n";
_xml_string = _xml_string+"    <VorgangsNr>"+_auftragsnr+"</VorgangsNr>\n";
_xml_string = _xml_string+"    <BuchungsNr>"+_buchungsnr+"</BuchungsNr>\n";
_xml_string = _xml_string+"    <BelegNr>"+_belegsnr+"</BelegNr>\n";
_xml_string = _xml_string+"    <Buchungsmenge>"+_betrag+"</Buchungsmenge>\n";
_xml_string = _xml_string+"    <Lager>"+_lagernr+"</Lager>\n";
_xml_string = _xml_string+"    <BenutzerKuerzel>"+_benutzer+"</BenutzerKuerzel>\n";
_xml_string = _xml_string+"  </BuchungHauptLagerAufVorgang>\n";
 };
if ((_sart).equals("2")) { 
 // returns are booked with a negative quantity
if (_betrag.substring(0,1).equals("-")) { 
 }else {
_betrag = "-"+_betrag;
 };
_xml_string = _xml_string+"  <BuchungHauptLagerAufVorgang>\n";
_xml_string = _xml_string+"    <VorgangsNr>"+_auftragsnr+"</VorgangsNr>\n";
_xml_string = _xml_string+"    <BuchungsNr>"+_buchungsnr+"</BuchungsNr>\n";
_xml_string = _xml_string+"    <BelegNr>"+_belegsnr+"</BelegNr>\n";
_xml_string = _xml_string+"    <Buchungsmenge>"+_betrag+"</Buchungsmenge>\n";
_xml_string = _xml_string+"    <Lager>"+_lagernr+"</Lager>\n";
_xml_string = _xml_string+"    <BenutzerKuerzel>"+_benutzer+"</BenutzerKuerzel>\n";
_xml_string = _xml_string+"  </BuchungHauptLagerAufVorgang>\n";
 };
_line = main._reader.ReadLine();
 }
;
if (main._reader.IsInitialized()) { 
main._reader.Close();
 };
anywheresoftware.b4a.keywords.Common.Log(_xml_string);
// The collected elements are only a fragment; _save_xml adds the declaration and the Buchungen
// root around them.
xml_save._save_xml(_ba,_xml_string);
_path = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
// Data.txt is deleted only after the XML has been written, so the next run starts from an empty
// data file.
anywheresoftware.b4a.keywords.Common.File.Delete(_path,main._datadir+"Data.txt");
anywheresoftware.b4a.keywords.Common.Msgbox("KWP20ADemo Version. Es wurde nur 1 Datensatz abgespeichert","Info",_ba);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Daten wurden Gespeichert",anywheresoftware.b4a.keywords.Common.False);
return "";
}
 // escapes characters that would break the XML element text
private static String _xmlescape(String _text) {
// "&" must be replaced first, or the "&" in "&lt;" and "&gt;" would be escaped again.
return _text.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;");
}
public static String  _process_globals() throws Exception{
return "";
}
}
