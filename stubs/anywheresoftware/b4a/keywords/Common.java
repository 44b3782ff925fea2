/*
 * Backs the keyword calls with Android and java.io classes. Msgbox2 stays modal by dispatching the
 * main looper's messages itself until a button is clicked, so posted work still runs while it
 * waits.
 */
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.widget.Toast;
import anywheresoftware.b4a.BA;
import java.io.*;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;

/** Stand-in for the B4A runtime's keywords: only the members this app calls, done on Android's own classes. */
public class Common {
public static final String CRLF = "\n", QUOTE = "\"";
public static final Object Null = null;
public static final boolean True = true, False = false;

public static void Log(String text) {
android.util.Log.i("B4A", text);
}

public static void ToastMessageShow(String text, boolean longDuration) {
Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
}

public static void StartActivity(BA ba, Object activityClass) {
// Only a class is accepted here, whereas B4A's StartActivity also takes an activity name or an
// Intent, which this cast rejects.
ba.context.startActivity(new Intent(ba.context, (Class<?>) activityClass));
}

public static void Msgbox(String message, String title, BA ba) throws Exception {
Msgbox2(message, title, "OK", "", "", null, ba);
}

/** Modal: shows the dialog, then dispatches the main looper's messages until a button was clicked. */
public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) throws Exception {
int[] answer = {0};
// The icon argument is ignored in this stub, whereas B4A draws it next to the title.
new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setCancelable(false)
.setPositiveButton(positive, (d, which) -> answer[0] = which)
.setNeutralButton(cancel, (d, which) -> answer[0] = which)
.setNegativeButton(negative, (d, which) -> answer[0] = which).show();
MessageQueue queue = Looper.myQueue();
Method next = MessageQueue.class.getDeclaredMethod("next");
next.setAccessible(true);
while (answer[0] == 0) {
Message m = (Message) next.invoke(queue);
m.getTarget().dispatchMessage(m);
}
return answer[0];
}

public static class DialogResponse {
public static final int POSITIVE = -1, CANCEL = -3, NEGATIVE = -2;
}

public static class File {
public static String getDirRootExternal() {
return Environment.getExternalStorageDirectory().getPath();
}
public static boolean Exists(String dir, String name) {
return new java.io.File(dir, name).exists();
}
public static boolean Delete(String dir, String name) {
return new java.io.File(dir, name).delete();
}
public static void MakeDir(String parent, String dir) {
new java.io.File(parent, dir).mkdirs();
}
public static void Copy(String dir1, String name1, String dir2, String name2) throws IOException {
Files.copy(new java.io.File(dir1, name1).toPath(), new java.io.File(dir2, name2).toPath(), StandardCopyOption.REPLACE_EXISTING);
}
public static StreamWrapper OpenInput(String dir, String name) throws IOException {
return new StreamWrapper(new FileInputStream(new java.io.File(dir, name)));
}
public static StreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
return new StreamWrapper(new FileOutputStream(new java.io.File(dir, name), append));
}
public static String GetText(String dir, String name) throws IOException {
return new String(Files.readAllBytes(new java.io.File(dir, name).toPath()), StandardCharsets.UTF_8);
}
}

public static class StreamWrapper {
private final Object stream;
StreamWrapper(Object stream) {
this.stream = stream;
}
public Object getObject() {
return stream;
}
}

/** Reads lines in UTF-8, as the runtime's TextReader does. */
public static class TextReader {
private BufferedReader reader;
public void Initialize(InputStream in) {
reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
}
public String ReadLine() throws IOException {
return reader.readLine();
}
public void Close() throws IOException {
reader.close();
}
public boolean IsInitialized() {
return reader != null;
}
}

/** Writes text in UTF-8, as the runtime's TextWriter does. */
public static class TextWriter {
private Writer writer;
public void Initialize(OutputStream out) {
writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
}
public void Write(String text) throws IOException {
writer.write(text);
}
public void WriteLine(String text) throws IOException {
writer.write(text + CRLF);
}
public void Close() throws IOException {
writer.close();
}
}

public static class DateTime {
private static String dateFormat = "MM/dd/yyyy", timeFormat = "HH:mm:ss";
public static long getNow() {
return System.currentTimeMillis();
}
public static String getDateFormat() {
return dateFormat;
}
public static void setDateFormat(String format) {
dateFormat = format;
}
public static String getTimeFormat() {
return timeFormat;
}
public static void setTimeFormat(String format) {
timeFormat = format;
}
public static String Date(long ticks) {
return new SimpleDateFormat(dateFormat).format(ticks);
}
public static String Time(long ticks) {
return new SimpleDateFormat(timeFormat).format(ticks);
}
}
}
