/*
 * Back-invoked callback that forwards to the target in b according to kind. Kinds 0 and 1 invoke
 * the target as a Kotlin Function0, and kind 1 skips a null target. Any other kind runs the target
 * as a Runnable.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

public final class v_2 implements OnBackInvokedCallback {
    public final int a;
    public final Object b;

    public v_2(int kind, Object target) {
        a = kind;
        b = target;
    }

    @Override
    public final void onBackInvoked() {
        switch (a) {
            case 0:
                {
                    ((kotlin.jvm.functions.Function0<?>) b).invoke();
                    return;
                }
            case 1:
                {
                    kotlin.jvm.functions.Function0<?> callback = (kotlin.jvm.functions.Function0<?>) b;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
            default:
                ((Runnable) b).run();
                return;
        }
    }
}
