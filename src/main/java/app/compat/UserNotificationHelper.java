/*
 * One-call helpers for a permission check, two system-service lookups returned as Object, and
 * StaticLayout.Builder creation and options.
 */
package app.compat;

import android.app.NotificationManager;
import android.content.Context;
import android.os.UserManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Permission check, system service and StaticLayout.Builder helpers.
 */
public final class UserNotificationHelper {
    public static int checkMediaLocationPermission(Context context) {
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static StaticLayout.Builder obtainLayoutBuilder(int end, int width, TextPaint paint, CharSequence source) {
        // Lays out source from index 0 to end at the given width. end must not exceed the text
        // length: text of length 12 allows end up to 12.
        return StaticLayout.Builder.obtain(source, 0, end, paint, width);
    }

    public static Object getUserManager(Context context) {
        // Returned as Object, so callers must cast it to UserManager.
        return context.getSystemService(UserManager.class);
    }

    public static void setDefaultLineSpacing(StaticLayout.Builder builder) {
        // Zero extra spacing with multiplier 1.0 gives natural line height.
        // MediaLayoutHelper.setLineSpacingMultiplier, by contrast, fixes only the extra part.
        builder.setLineSpacing(0.0f, 1.0f);
    }

    public static void setLayoutAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static Object getNotificationService(Context context) {
        return context.getSystemService(NotificationManager.class);
    }
}
