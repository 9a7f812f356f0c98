/*
 * Lifecycle observer whose behavior is chosen by the kind in a. Kind 0 passes an activity's
 * OnBackInvokedDispatcher to an OnBackPressedDispatcher on ON_CREATE. Any other kind keeps a
 * z0.j_2 entry in a z0.h_2 registry's list only while the lifecycle is resumed, and runs the
 * registry's runnable after each change. Fields b and c hold the two targets, and their types
 * depend on the kind.
 */
package androidx.activity;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class h_2 implements LifecycleEventObserver {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * Argument order differs from field order: first goes to b and second to c. For kind 0, first
     * must be the OnBackPressedDispatcher and second the ComponentActivity; for other kinds they
     * are the registry and its entry.
     */
    public h_2(Object first, int kind, Object second) {
        a = kind;
        b = first;
        c = second;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Object second = c;
        Object first = b;
        switch (a) {
            case 0:
                {
                    // Hands the activity's back dispatcher over once the lifecycle is created.
                    if (event == Lifecycle.Event.ON_CREATE) {
                        OnBackInvokedDispatcher invoker = ((ComponentActivity) second).getOnBackInvokedDispatcher();
                        OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) first;
                        // The invoker is stored before the callbacks are updated, so they see it.
                        onBackPressedDispatcher.setOnBackInvokedDispatcher(invoker);
                    }
                    return;
                }
            default:
                {
                    // Adds the entry on the way up to RESUMED, removes it on the way down.
                    z0.h_2 registry = (z0.h_2) first;
                    Lifecycle.State state = Lifecycle.State.RESUMED;
                    // upTo(RESUMED) is ON_RESUME and downFrom(RESUMED) is ON_PAUSE, so the entry
                    // is listed only between resume and pause.
                    Lifecycle.Event upEvent = Lifecycle.Event.Companion.upTo(state);
                    z0.j_2 entry = (z0.j_2) second;
                    Runnable onChange = registry.a;
                    CopyOnWriteArrayList<z0.j_2> entries = registry.b;
                    if (event == upEvent) {
                        // The list does not check for an existing copy, so each ON_RESUME adds one
                        // occurrence and each ON_PAUSE removes one.
                        entries.add(entry);
                        onChange.run();
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        // ON_DESTROY is handed to the registry's own a method instead of editing
                        // the list here.
                        registry.a(entry);
                    } else if (event == Lifecycle.Event.Companion.downFrom(state)) {
                        entries.remove(entry);
                        onChange.run();
                    }
                    return;
                }
        }
    }
}
