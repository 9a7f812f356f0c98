/*
 * Two unrelated one-call helpers: a self-permission check and setting the width at which a static
 * layout ellipsizes.
 */
package app.compat;

import android.content.Context;
import android.text.StaticLayout;

/** Permission check and StaticLayout.Builder ellipsized width. */
public final class ContextPermissionHelper {
    public static int checkUpdateStatsPermission(Context context) {
        // The result is PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, not a boolean.
        return context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }

    public static void setEllipsizedLineWidth(StaticLayout.Builder builder, int ellipsizedWidth) {
        builder.setEllipsizedWidth(ellipsizedWidth);
    }
}
