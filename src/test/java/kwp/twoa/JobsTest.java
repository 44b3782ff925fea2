package kwp.twoa;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's jobs, each run from the start activity main as its user runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h960dp")
public class JobsTest {
private main start() {
return Robolectric.buildActivity(main.class).setup().get();
}

private static ViewGroup content(Activity activity) {
return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
}

private static File data() {
return new File(Environment.getExternalStorageDirectory(), main._datadir + "Data.txt");
}

/** Presses a menu button, fills the entry screen that it starts and presses Speichern. */
@SuppressWarnings("unchecked")
private static void book(main menu, int button, String... fields) throws Exception {
content(menu).getChildAt(button).performClick();
Intent started = shadowOf(menu).getNextStartedActivity();
Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(started.getComponent().getClassName()), started).setup().get();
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
}
