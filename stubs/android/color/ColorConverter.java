/*
 * Stand-in for Compose's color functions (androidx.compose.ui.graphics.ColorKt) under the name the
 * decompiled Java uses: fromArgb is Color(argb: Int), giving the color's packed value, and box
 * wraps a packed value as a Color object, as a List<Color> holds it.
 */
package color;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

public final class ColorConverter {
    private ColorConverter() {
    }

    /** The packed value of the sRGB color argb (ColorKt.Color(int)). */
    public static long fromArgb(int argb) {
        return ColorKt.Color(argb);
    }

    /** The Color holding the packed value (what Kotlin does when a Color goes into a collection). */
    public static Object box(long value) {
        return ColorBoxing.box(value);
    }
}
