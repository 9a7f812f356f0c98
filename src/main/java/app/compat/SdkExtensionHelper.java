package app.compat;

import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

/**
 * SDK extension version, insets animation and system bar appearance helpers.
 */
public final class SdkExtensionHelper {
    public static int getSdkExtensionVersion() {
        // 30 is the API level whose extension version is read.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static WindowInsetsAnimation createInsetsAnimation(
            int typeMask,
            Interpolator interpolator,
            long durationMillis) {
        // The duration is in milliseconds and is only a hint to whoever runs the animation.
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void setDarkSystemBars(WindowInsetsController controller) {
        // Sets the light status bar appearance (dark status bar content).
        controller.setSystemBarsAppearance(8, 8);
    }
}
