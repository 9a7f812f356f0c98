package androidx.activity;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * LifecycleObserver that cancels any pending input events of the activity when it stops.
 */
public final class d_2 implements LifecycleEventObserver {
    /** The activity that we are calling cancelPendingInputEvents on */
    public final ComponentActivity a;

    public d_2(ComponentActivity activity) {
        a = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_STOP matters. peekDecorView does not create a decor view, so a window that never
        // built one is left as it is.
        if (event == Lifecycle.Event.ON_STOP) {
            Window window = a.getWindow();
            if (window != null) {
                View decorView = window.peekDecorView();
                if (decorView != null) {
                    decorView.cancelPendingInputEvents();
                }
            }
        }
    }
}
