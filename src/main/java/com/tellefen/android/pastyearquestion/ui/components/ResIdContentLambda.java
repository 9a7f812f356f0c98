/*
 * Renders LargeStatusIcon for a stored resource id when invoked with a Composer. It passes
 * v_2.k(7) as flags and only unboxes the Integer argument.
 */
package com.tellefen.android.pastyearquestion.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import z7.y_2;

public final class ResIdContentLambda implements J7.p_2 {
    public final int resId;

    /**
     * changed is not kept.
     */
    public ResIdContentLambda(int resId, int changed) {
        this.resId = resId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer number = (Integer) obj2;
        number.intValue();
        int flags = v_2.k(7);
        QuestionStatusKt.LargeStatusIcon(this.resId, composer, flags);
        return y_2.a;
    }
}
