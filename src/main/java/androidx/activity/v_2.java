package androidx.activity;

import android.window.OnBackInvokedCallback;

/**
 * a picks how b is invoked. Only kind 1 allows a null b; kinds 0 and others throw
 * NullPointerException on it.
 */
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
                    ((u_2) b).invoke();
                    return;
                }
            case 1:
                {
                    J7.a_2 callback = (J7.a_2) b;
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
