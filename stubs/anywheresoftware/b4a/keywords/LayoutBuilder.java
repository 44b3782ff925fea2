/*
 * Loads Android XML layouts from res/layout in place of B4A designer files and runs the layout's
 * LS_ script by reflection, so a layout without such a class makes loadLayout throw.
 */
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import java.util.LinkedHashMap;

/**
 * Stand-in for the B4A layout loader: inflates res/layout/&lt;name&gt;.xml into an activity, runs
 * kwp.twoa.designerscripts.LS_&lt;name&gt; over its views and joins each button to the sub _&lt;id&gt;_click.
 */
public class LayoutBuilder {
private static double scaleRate;

public static class ViewWrapperAndAnchor {
public final View view;
ViewWrapperAndAnchor(View view) {
this.view = view;
}
}

public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(Activity activity, String name) throws Exception {
View root = activity.getLayoutInflater().inflate(activity.getResources().getIdentifier(name, "layout", activity.getPackageName()), null);
activity.setContentView(root);
LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
addViews(activity, root, views);
DisplayMetrics dm = activity.getResources().getDisplayMetrics();
Class.forName("kwp.twoa.designerscripts.LS_" + name).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
.invoke(null, views, dm.widthPixels, dm.heightPixels, dm.density);
return views;
}

private static void addViews(Activity activity, View view, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
if (view.getId() != View.NO_ID) {
String id = activity.getResources().getResourceEntryName(view.getId());
views.put(id, new ViewWrapperAndAnchor(view));
if (view instanceof Button) view.setOnClickListener(v -> {
try {
activity.getClass().getMethod("_" + id + "_click").invoke(activity);
} catch (Exception e) {
throw new RuntimeException(e);
}
});
}
if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) addViews(activity, ((ViewGroup) view).getChildAt(i), views);
}

public static void setScaleRate(double rate) {
scaleRate = rate;
}

/** Scales sizes and text by 1 + rate * ((width + height) / (320 + 480) - 1), the screen measured in dip. */
public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
for (ViewWrapperAndAnchor w : views.values()) {
DisplayMetrics dm = w.view.getResources().getDisplayMetrics();
double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / (320 + 480) - 1);
ViewGroup.LayoutParams lp = w.view.getLayoutParams();
if (lp.width > 0) lp.width = (int) Math.round(lp.width * scale);
if (lp.height > 0) lp.height = (int) Math.round(lp.height * scale);
w.view.setLayoutParams(lp);
if (w.view instanceof TextView) ((TextView) w.view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) w.view).getTextSize() * scale));
}
}
}
