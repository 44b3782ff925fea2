package kwp.twoa;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.Button;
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

/** Also the README's start command: prints the menu that main shows. */
@Test
public void startShowsTheScaledMenu() {
ViewGroup menu = (ViewGroup) ((ViewGroup) start().findViewById(android.R.id.content)).getChildAt(0);
String shown = "";
for (int i = 0; i < menu.getChildCount(); i++) shown += "[" + ((Button) menu.getChildAt(i)).getText() + "] ";
System.out.println("main shows: " + shown);
assertEquals("[Material-Ausgabe] [Material-Rücknahme] [Daten Speicher] ", shown);
// LS_mainl scales the 200x50 dip buttons by 1.3 on a 640x960 dip screen
assertEquals(260, menu.getChildAt(0).getLayoutParams().width);
assertEquals(65, menu.getChildAt(0).getLayoutParams().height);
}
}
