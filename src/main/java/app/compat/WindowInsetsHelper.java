package app.compat;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.List;

/**
 * Process exit reasons, window insets and system bar appearance helpers.
 */
public final class WindowInsetsHelper {
    /**
     * Passing null for the package means the caller's own package; pid 0 and maxNum 0 mean every
     * process and every stored record.
     */
    public static List getHistoricalExitReasons(ActivityManager am) {
        return am.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static void clearLightSystemBars(WindowInsetsController controller) {
        // Clears the light navigation bar appearance.
        controller.setSystemBarsAppearance(0, 16);
    }
}
