/*
 * Drives the app through Robolectric from the menu. book fills and saves an entry screen, and
 * openStore seeds Data.txt before pressing Daten Speicher. The viewer's modal dialogs are answered
 * by clicks that answer queues in advance. Files land under Robolectric's external storage
 * directory, and the tests read them back to check stored lines, dialog texts and exported XML.
 * Menu buttons and form fields are addressed by child index, so reordering views in a layout
 * changes what these tests press.
 */
package kwp.twoa;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the app does, each run from the start activity main as its user runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h960dp")
public class MainTest {
/**
 * The positive button moves to the next record, neutral ends the viewer, and negative exports XML,
 * as the viewer and export tests show.
 */
private static final int NEXT = DialogInterface.BUTTON_POSITIVE, STOP = DialogInterface.BUTTON_NEUTRAL, XML = DialogInterface.BUTTON_NEGATIVE;
/**
 * Messages of the answered dialogs, in order; more entries than expected means an extra dialog
 * opened.
 */
private final List<String> shown = new ArrayList<>();

private main start() {
return Robolectric.buildActivity(main.class).setup().get();
}

private static ViewGroup content(Activity activity) {
return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
}

private static File data() {
return new File(Environment.getExternalStorageDirectory(), main._datadir + "Data.txt");
}

/** Writes the bookings into Data.txt, presses Daten Speicher and answers the modal dialogs with these buttons;
 * one answer more than the dialogs that should open stays unused, so an extra dialog shows in shown. */
private main openStore(String bookings, int... buttons) throws Exception {
main menu = start();
// Written after start, because start creates the Daten folder that this write needs.
Files.writeString(data().toPath(), bookings);
// The answers are queued before the click because the click only returns once Msgbox2's loop has
// seen every dialog answered.
answer(buttons, 0);
// Child 2 of the menu is Daten Speicher.
content(menu).getChildAt(2).performClick();
return menu;
}

/** Posts the click that answers the next dialog before it opens; that click posts the one for the dialog after it. */
private void answer(int[] buttons, int i) {
// Each posted click runs inside the Msgbox2 loop of the dialog that is open, records its message,
// answers it and posts the click for the next dialog. Once i passes the end, nothing more is
// posted.
if (i < buttons.length) new Handler(Looper.getMainLooper()).post(() -> {
AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
shown.add(shadowOf(dialog).getMessage().toString());
dialog.getButton(buttons[i]).performClick();
answer(buttons, i + 1);
});
}

/** Presses a menu button, fills the entry screen that it starts and presses Speichern. */
@SuppressWarnings("unchecked")
private static void book(main menu, int button, String... fields) throws Exception {
content(menu).getChildAt(button).performClick();
// The menu button only sends an intent. Robolectric records it, and the screen is built here from
// that intent.
Intent started = shadowOf(menu).getNextStartedActivity();
Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(started.getComponent().getClassName()), started).setup().get();
// Child i takes field i in the order Lager, Auftrag, Beleg, Artikel, Barcode, Menge, Benutzer,
// matching the stored line. The child after the last field is Speichern.
for (int i = 0; i < fields.length; i++) ((EditText) content(screen).getChildAt(i)).setText(fields[i]);
content(screen).getChildAt(fields.length).performClick();
assertTrue(screen.isFinishing());
}

/** Also the README's start command: prints the menu that main shows. */
@Test
public void startShowsTheScaledMenu() {
ViewGroup menu = content(start());
String shown = "";
for (int i = 0; i < menu.getChildCount(); i++) shown += "[" + ((Button) menu.getChildAt(i)).getText() + "] ";
System.out.println("main shows: " + shown);
assertEquals("[Material-Ausgabe] [Material-Rücknahme] [Daten Speicher] ", shown);
// LS_mainl scales the 200x50 dip buttons by 1.3 on a 640x960 dip screen
assertEquals(260, menu.getChildAt(0).getLayoutParams().width);
assertEquals(65, menu.getChildAt(0).getLayoutParams().height);
}

@Test
public void materialIssueAppendsBookings() throws Exception {
main menu = start();
book(menu, 0, "L1", "A7", "B3", "99", "4711", "5", "ab");
book(menu, 0, "L2", "A8", "B4", "98", "4712", "6", "cd");
assertEquals("1;L1;A7;B3;99;4711;5;ab\n1;L2;A8;B4;98;4712;6;cd\n", Files.readString(data().toPath()));
assertEquals("", main._datastring + main._barcodestring + main._artikel + main._menge);
}

@Test
public void materialReturnStoresTypeTwo() throws Exception {
book(start(), 1, "L1", "A7", "B3", "99", "4711", "5", "ab");
assertEquals("2;L1;A7;B3;99;4711;5;ab\n", Files.readString(data().toPath()));
}

@Test
public void viewerShowsOneRecordADialogUntilAbbruch() throws Exception {
openStore("1;L1;A7;B3;99;4711;5;ab\n2;L2;A8;B4;98;4712;6;cd\n1;L3;A9;B5;97;4713;7;ef\n", NEXT, STOP, NEXT);
// Next answers record 1 and Abbruch answers record 2. The third answer stays unused, so exactly
// two dialogs opened and record 3 was never shown.
assertEquals(2, shown.size());
assertTrue(shown.get(0).startsWith("**** Material-Ausgabe\nLager   : L1\nAuftrag : A7\n"));
// Type 2 shows as Material-Rücknahme, the barcode is not listed, and the last line counts from 1
// over all records.
assertEquals("**** Material-Rücknahme\nLager   : L2\nAuftrag : A8\nBeleg   : B4\nArtikel : 98\nMenge   : 6\nBenutzer: cd\nDatensatz: 2 von 3\n", shown.get(1));
}

@Test
public void emptyStoreShowsNoDialog() {
content(start()).getChildAt(2).performClick();
// A Data.txt that does not exist is created empty and no dialog opens.
assertNull(ShadowDialog.getLatestDialog());
assertTrue(data().exists());
}

@Test
public void exportWritesTheFirstRecordAsXml() throws Exception {
// Recorded first so the test can check that the export leaves both formats as it found them.
String dateFormat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat(), timeFormat = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
// XML on the first dialog exports. The next two dialogs are the demo notice and the save message,
// and the fourth answer checks that no further dialog opens.
openStore("2;L&1;A<7;B>3;99;4711;5;äb\n1;L2;A8;B4;98;4712;6;cd\n", XML, NEXT, NEXT, NEXT);
assertEquals("KWP20ADemo Version. Es wurde nur 1 Datensatz abgespeichert", shown.get(1));
assertEquals("Daten wurden als XML Datei gespeichert", shown.get(2));
assertEquals(3, shown.size());
assertEquals("Daten wurden Gespeichert", ShadowToast.getTextOfLatestToast());
assertFalse(data().exists());
File[] xml = new File(Environment.getExternalStorageDirectory(), main._xmldir).listFiles();
assertEquals(1, xml.length);
assertTrue(xml[0].getName().matches("KWP-" + main._pid + "-\\d{8}-\\d{6}\\.xml"));
// Only the first record is written: &, < and > become entities, the return of 5 is booked as -5,
// and ä is written so an XML parser reads it back.
assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Buchungen>\n  <BuchungHauptLagerAufVorgang>\n    <VorgangsNr>A&lt;7</VorgangsNr>\n"
+ "    <BuchungsNr>99</BuchungsNr>\n    <BelegNr>B&gt;3</BelegNr>\n    <Buchungsmenge>-5</Buchungsmenge>\n    <Lager>L&amp;1</Lager>\n"
+ "    <BenutzerKuerzel>äb</BenutzerKuerzel>\n  </BuchungHauptLagerAufVorgang>\n</Buchungen>\n", Files.readString(xml[0].toPath()));
assertEquals("äb", javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml[0]).getElementsByTagName("BenutzerKuerzel").item(0).getTextContent());
assertEquals(dateFormat, anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat());
assertEquals(timeFormat, anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat());
}

@Test
public void exportHandsTheFileToTheSyncFolder() throws Exception {
File sync = new File(Environment.getExternalStorageDirectory() + main._syncdir);
sync.mkdirs();
// With the sync folder present, only the record and demo dialogs open. The saved message comes as
// dropbox1's toast instead.
main menu = openStore("1;L1;A7;B3;99;4711;5;ab\n", XML, NEXT, NEXT);
assertEquals(2, shown.size());
Intent started = shadowOf(menu).getNextStartedActivity();
assertEquals(dropbox1.class.getName(), started.getComponent().getClassName());
// Robolectric only records the intent, so dropbox1 is built here. Its onCreate copies the file and
// clears the flag.
Robolectric.buildActivity(dropbox1.class, started).setup();
assertTrue(new File(sync, main._xmlfilename).exists());
assertEquals(0, main._dropboxflag);
assertEquals("Daten wurden als XML Datei gespeichert", ShadowToast.getTextOfLatestToast());
}
}
