/*
 * Lets the user page through the records in Data.txt, one dialog per record. A first pass counts
 * the lines so that each dialog can show "record j of n". A second pass parses each line the same
 * way konvert does and offers three buttons: next record, cancel, or save as XML. Saving hands
 * over to konvert._konvert_data, which reopens Data.txt through the same shared main._reader, so
 * the reader is closed before that call.
 */
package kwp.twoa;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class speicher {
private static speicher mostCurrent = new speicher();
public Common __c = null;
public httputils2service _httputils2service = null;
public kwp.twoa.main _main = null;
public kwp.twoa.input1 _input1 = null;
public kwp.twoa.input2 _input2 = null;
public kwp.twoa.save_data _save_data = null;
public kwp.twoa.konvert _konvert = null;
public kwp.twoa.xml_save _xml_save = null;
public kwp.twoa.benutzereingabe _benutzereingabe = null;
public kwp.twoa.benutzerfreigabe _benutzerfreigabe = null;
public kwp.twoa.dropbox1 _dropbox1 = null;
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _scroll_speicher(anywheresoftware.b4a.BA _ba) throws Exception{
String _line = "";
String _txt1 = "";
int _zaehler = 0;
int _j = 0;
String _altstring = "";
int _i = 0;
String _sart = "";
String _lagernr = "";
String _auftrag = "";
String _beleg = "";
String _art = "";
String _menge = "";
int _answer = 0;
String _benutzer = "";
 // first pass: count the records
main._reader.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),main._datadir+"Data.txt").getObject()));
_line = main._reader.ReadLine();
// An empty file leaves _zaehler at 0, and the second loop then never runs.
while (_line!= null) {
_zaehler = _zaehler+1;
_line = main._reader.ReadLine();
 }
;
main._reader.Close();
 // second pass: show the records one by one
main._reader.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),main._datadir+"Data.txt").getObject()));
_line = main._reader.ReadLine();
while (_line!= null) {
// _j is 1-based. With three records, the second dialog shows "Datensatz: 2 von 3".
_j = _j+1;
_altstring = _line;
 // the fields of a record are separated by ";"
_i = _altstring.indexOf(";");
_sart = _altstring.substring(0,_i);
_altstring = _altstring.substring(_i+1);
_i = _altstring.indexOf(";");
_lagernr = _altstring.substring(0,_i);
_altstring = _altstring.substring(_i+1);
_i = _altstring.indexOf(";");
_auftrag = _altstring.substring(0,_i);
_altstring = _altstring.substring(_i+1);
_i = _altstring.indexOf(";");
_beleg = _altstring.substring(0,_i);
_altstring = _altstring.substring(_i+1);
_i = _altstring.indexOf(";");
_art = _altstring.substring(0,_i);
_altstring = _altstring.substring(_i+1);
 // the sixth field is not shown
_i = _altstring.indexOf(";");
_altstring.substring(0,_i);
_altstring = _altstring.substring(_i+1);
_i = _altstring.indexOf(";");
_menge = _altstring.substring(0,_i);
_altstring = _altstring.substring(_i+1);
_benutzer = _altstring.substring(0,_altstring.length());
if ((_sart).equals("1")) { 
_txt1 = "**** Material-Ausgabe"+anywheresoftware.b4a.keywords.Common.CRLF;
 };
if ((_sart).equals("2")) { 
_txt1 = "**** Material-Rücknahme"+anywheresoftware.b4a.keywords.Common.CRLF;
 };
_txt1 = _txt1+"Lager   : "+_lagernr+anywheresoftware.b4a.keywords.Common.CRLF;
_txt1 = _txt1+"Auftrag : "+_auftrag+anywheresoftware.b4a.keywords.Common.CRLF;
_txt1 = _txt1+"Beleg   : "+_beleg+anywheresoftware.b4a.keywords.Common.CRLF;
_txt1 = _txt1+"Artikel : "+_art+anywheresoftware.b4a.keywords.Common.CRLF;
_txt1 = _txt1+"Menge   : "+_menge+anywheresoftware.b4a.keywords.Common.CRLF;
_txt1 = _txt1+"Benutzer: "+_benutzer+anywheresoftware.b4a.keywords.Common.CRLF;
_txt1 = _txt1+"Datensatz: "+BA.NumberToString(_j)+" von "+BA.NumberToString(_zaehler)+anywheresoftware.b4a.keywords.Common.CRLF;
// Button mapping: POSITIVE is "Nächster", CANCEL is "Abbruch" and NEGATIVE is "XML speichern".
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2(_txt1,"Daten Speicher","Nächster","Abbruch","XML speichern",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),_ba);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && _benutzer== null) { 
main._reader.Close();
anywheresoftware.b4a.keywords.Common.Msgbox("Daten Ende",main._version,_ba);
return "";
 };
// Cancel closes the reader and leaves the rest of the records unshown.
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
main._reader.Close();
return "";
 };
// The reader is closed before konvert runs, because konvert reopens Data.txt with the same
// main._reader.
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
main._reader.Close();
main._syncpath = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+main._syncdir;
// Passing "" as the file name checks whether the sync directory itself exists. The result is
// stored before konvert runs.
main._ok = anywheresoftware.b4a.keywords.Common.File.Exists(main._syncpath,"");
konvert._konvert_data(_ba);
// The message appears only when there is no sync directory; otherwise xml_save starts dropbox1
// instead.
if (main._ok==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Daten wurden als XML Datei gespeichert",main._version,_ba);
 };
return "";
 };
// A read failure is recorded as the last exception, and the method returns after showing a
// message.
try {
_line = main._reader.ReadLine();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox("Fehler line reader",main._version,_ba);
return "";
 };
 }
;
// Reached after "Nächster" on the last record, when ReadLine returns null and the loop ends
// without a closing message.
main._reader.Close();
return "";
}
}
