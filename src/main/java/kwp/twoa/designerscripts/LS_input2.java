/*
 * Scales every view in this layout's map through LayoutBuilder, using a fixed rate.
 */
package kwp.twoa.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_input2 {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> v, int w, int h, float s) {
        // Set before scaleAll runs over the map.
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(v);
    }
}
