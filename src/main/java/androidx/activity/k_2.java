package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

import java.io.Serializable;

public final class k_2 implements Runnable {
    public final int a;
    public final Object c;
    public final int b;
    public final Serializable d;

    /**
     * Arguments arrive as target, requestCode, value, kind, which is not the order the fields are
     * declared in.
     */
    public k_2(Object target, int requestCode, Serializable value, int kind) {
        a = kind;
        c = target;
        b = requestCode;
        d = value;
    }

    @Override
    public final void run() {
        switch (a) {
            // Result code 0 is Activity.RESULT_CANCELED. For this kind d must be an
            // IntentSender.SendIntentException, or the cast throws.
            case 0:
                {
                    // Reports the failed intent sender request as a result.
                    Intent intent = new Intent()
                            .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                            .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                                    (IntentSender.SendIntentException) d);
                    ((androidx.activity.result.ActivityResultRegistry) c).dispatchResult(b, 0, intent);
                    return;
                }
            // For any kind but 0, c must be the profile installer's diagnostics callback (a profile
            // writer's own is private), and b and d are passed on unchanged as its result.
            default:
                ((androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback) c).onResultReceived(b, d);
                return;
        }
    }
}
