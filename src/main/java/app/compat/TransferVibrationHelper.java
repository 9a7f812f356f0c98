/*
 * Static forwarders for colour-space transfer parameters, a fixed vibration effect, broadcast
 * receiver registration, job storage constraints, bitmap colour-space options, font variation,
 * justification and autofill importance. Each call touches only its arguments and keeps no state.
 */
package app.compat;


import android.app.Activity;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Paint;
import android.os.VibrationEffect;
import android.text.StaticLayout;

/**
 * ColorSpace transfer parameters, vibration, receiver registration,
 * job constraint, bitmap option and text layout helpers.
 */
public final class TransferVibrationHelper {
    public static ColorSpace.Rgb.TransferParameters createTransferParameters(double g, double a, double b, double c, double d, double e, double f) {
        // Arguments pass by position: g fills the constructor's first slot, a the second, and so
        // on up to f in the seventh. Callers must therefore order their values to match the
        // constructor, not these parameter names.
        return new ColorSpace.Rgb.TransferParameters(g, a, b, c, d, e, f);
    }

    public static VibrationEffect createOneShotVibration() {
        // A 500 millisecond one-shot with amplitude -1.
        return VibrationEffect.createOneShot(500L, -1);
    }

    public static void noOp() {}

    public static void registerActivityReceiver(Activity activity, BroadcastReceiver receiver, IntentFilter intentFilter) {
        // Uses the same permission string and flags as ColorApiHelper.registerSendReceiver, but
        // registers on the activity, so the registration belongs to that activity's context.
        activity.registerReceiver(receiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null, 2);
    }

    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static void registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter intentFilter, int flags) {
        // Requires no sender permission; the caller passes the flags.
        context.registerReceiver(receiver, intentFilter, flags);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        // Null leaves the choice of output colour space to the decoder.
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace preferredColorSpace) {
        // The decoder uses this colour space for the output when it can.
        options.inPreferredColorSpace = preferredColorSpace;
    }

    public static void setFontVariation(Paint paint, String fontVariationSettings) {
        // Applies axis settings, such as weight, to the paint's variable font.
        paint.setFontVariationSettings(fontVariationSettings);
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }

    public static void setAutofillImportant(android.view.View composeViewImplR) {
        // Sets autofill importance to the raw value 1.
        composeViewImplR.setImportantForAutofill(1);
    }
}
