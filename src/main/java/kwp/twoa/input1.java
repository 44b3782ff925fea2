/*
 * Shows the entry form named input plus _type. When Speichern is clicked it reads the text fields
 * by view id, joins them into one semicolon line in main's shared fields, hands that line to
 * save_data and closes the screen.
 */
package kwp.twoa;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import java.util.LinkedHashMap;

/** Entry screen Material-Ausgabe: stores bookings of type 1. input2 is the same screen with type 2. */
public class input1 extends Activity {
public String _type = "1";
public LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> _views;
public static Object getObject() {
return input1.class;
}
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
try {
// The input2 subclass sets _type in its instance initializer, which runs before onCreate, so that
// screen loads layout input2.
_views = LayoutBuilder.loadLayout(this, "input" + _type);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
private String _text(String id) {
// Throws if the layout has no view with this id or if that view is not an EditText.
return ((EditText) _views.get(id).view).getText().toString();
}
public String _speichern_click() throws Exception{
main._artikel = _text("artikel");
main._barcodestring = _text("barcode");
main._menge = _text("menge");
 // type;Lager;Auftrag;Beleg;Artikel;Barcode;Menge;Benutzer, the order that save_data describes
main._datastring = _type+";"+_text("lager")+";"+_text("auftrag")+";"+_text("beleg")+";"+main._artikel+";"+main._barcodestring+";"+main._menge+";"+_text("benutzer");
save_data._savedata(new BA(this),main._datastring);
finish();
return "";
}
}
