/*
 * Static forwarders for platform graphics, time and broadcast APIs, each a single call with some
 * arguments fixed: colour-space range and construction, a default duration, a permission-guarded
 * receiver registration, a bitmap option reset and canvas clip-outs.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Path;
import android.graphics.RectF;

import java.time.Duration;

public final class ColorApiHelper {
    public static float getColorSpaceMax(ColorSpace colorSpace) {
        // Reads the upper bound of component 0 only; other components may have different ranges.
        return colorSpace.getMaxValue(0);
    }

    public static ColorSpace.Rgb createRgbColorSpace(String name, float[] primaries, float[] whitePoint,
            java.util.function.DoubleUnaryOperator oetf, java.util.function.DoubleUnaryOperator eotf, float min, float max) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
    }

    public static Duration defaultDuration() {
        // Returns 30 minutes. Duration is immutable, so callers cannot alter the shared value.
        return Duration.ofMinutes(30L);
    }

    public static void registerSendReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        // Only broadcasters holding the named permission can deliver to this receiver, and the
        // null scheduler means onReceive runs on the main thread.
        context.registerReceiver(receiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null, 2);
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void excludePath(Canvas canvas, Path path) {
        // Clip-outs last until the canvas state is restored, so a caller wanting a temporary
        // exclusion should save the canvas first.
        canvas.clipOutPath(path);
    }

    public static void excludeRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
}
