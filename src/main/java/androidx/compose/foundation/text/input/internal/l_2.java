/*
 * Cancellation listener that acts on the target in b according to kind a. Kind 0 passes D_2.b to
 * two methods on the U_2 held by a J0 selection. Any other kind calls c(null) on a D0_2.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.U_2;
import androidx.compose.foundation.text.selection.J0;

import kotlinx.coroutines.D0_2;

/**
 * A {@link CancellationSignal.OnCancelListener} whose reaction depends on its kind.
 */
public final class l_2 implements CancellationSignal.OnCancelListener {
    public final int a;
    public final Object b;

    public l_2(int kind, Object target) {
        a = kind;
        b = target;
    }

    @Override
    public final void onCancel() {
        switch (a) {
            case 0:
                {
                    J0 selection = (J0) b;
                    if (selection != null) {
                        // selection.d is reread and null-checked before each call, so the second
                        // call uses whatever d holds after e returns.
                        U_2 state = selection.d;
                        if (state != null) {
                            // Both calls pass the same D_2.b value, first to e and then to f.
                            state.e(androidx.compose.ui.text.D_2.b);
                        }
                        U_2 currentState = selection.d;
                        if (currentState != null) {
                            currentState.f(androidx.compose.ui.text.D_2.b);
                        }
                    }
                    return;
                }
            default:
                ((D0_2) b).c(null);
                return;
        }
    }
}
