/*
 * Captures a title, a message, a cancelable flag and a confirm action, then renders TitledText
 * from them when invoked with a Composer, returning y_2.a.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import z7.y_2;

public final class ConfirmDialogLambda implements J7.p_2 {
    public final boolean cancelable;
    public final String message;
    public final J7.a_2 onConfirm;
    public final String title;

    /**
     * changed is not kept, and invoke passes v_2.k(1) whatever value was given here.
     */
    public ConfirmDialogLambda(String title, String message, boolean cancelable, J7.a_2 onConfirm, int changed) {
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting obj throws ClassCastException if invoke receives anything other than a Composer.
        Composer composer = (Composer) obj;
        Integer number = (Integer) obj2;
        number.intValue();
        int flags = v_2.k(1);
        boolean cancelable = this.cancelable;
        J7.a_2 onConfirm = this.onConfirm;
        TitledTextKt.TitledText(this.title, this.message, cancelable, onConfirm, composer, flags);
        return y_2.a;
    }
}
