/*
 * Forwards to drawable, strict-mode and static-layout builder setters. Where a helper takes no
 * argument, the layer index, gravity and indents are fixed.
 */
package app.compat;

import android.graphics.drawable.LayerDrawable;
import android.os.StrictMode;
import android.text.StaticLayout;
import android.text.TextUtils;

public final class LayoutStyleHelper {
    public static void setLayerGravityCenter(LayerDrawable drawable) {
        // Index 1 is the second layer, so layer 0 keeps its own gravity.
        drawable.setLayerGravity(1, 17);
    }

    public static void enableResourceMismatchDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static void clearIndents(StaticLayout.Builder builder) {
        // Passing null for both the left and right indents removes any per-line indents.
        builder.setIndents(null, null);
    }

    public static void setBreakStrategyValue(StaticLayout.Builder builder, int breakStrategy) {
        builder.setBreakStrategy(breakStrategy);
    }

    public static void setEllipsizeMode(StaticLayout.Builder builder, TextUtils.TruncateAt ellipsize) {
        builder.setEllipsize(ellipsize);
    }
}
