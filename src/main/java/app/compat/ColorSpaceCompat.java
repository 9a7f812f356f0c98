/*
 * Groups single-call wrappers around colour-space, bitmap, notification-channel, configuration and
 * receiver APIs, fixing some arguments such as the channel id, permission name and a null display
 * argument. The methods share no state and can be called in any order.
 */
package app.compat;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;


public final class ColorSpaceCompat {
    public static float getColorSpaceMin(ColorSpace colorSpace) {
        // Pairs with ColorApiHelper.getColorSpaceMax; both read component 0 only.
        return colorSpace.getMinValue(0);
    }

    public static NotificationChannel createFallbackChannel(String displayName) {
        // The channel id is fixed, so every call describes the same channel and only the display
        // name varies. The importance is the fixed value 3.
        return new NotificationChannel("fcm_fallback_notification_channel", displayName, 3);
    }

    public static Bitmap createBitmapWithSpace(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        // The null first argument supplies no display metrics, so the bitmap density is not taken
        // from a display.
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static ColorSpace.Rgb createRgbWithParameters(String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters transferParameters) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters);
    }

    public static void registerReceiverDefault(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        // Unlike registerBillingReceiver, this requires no sender permission and fixes the flags
        // at 2.
        context.registerReceiver(receiver, intentFilter, 2);
    }

    public static void registerBillingReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter, int flags) {
        // Broadcasts are accepted only from senders holding the billing permission, and the caller
        // chooses the flags.
        context.registerReceiver(receiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    public static void setColorMode(Configuration config, int colorMode) {
        // Overwrites the whole colorMode field rather than merging bits into it.
        config.colorMode = colorMode;
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }
}
