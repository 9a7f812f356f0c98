/*
 * Captures a checked flag and a changed mask so that StatusLegend can be rendered later, when
 * invoke is called with a Composer and an Integer.
 */
package com.tellefen.android.pastyearquestion.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import z7.y_2;

public final class CheckedContentLambda implements J7.p_2 {
    public final boolean checked;
    public final int $changed;

    public CheckedContentLambda(int changed, boolean checked) {
        this.checked = checked;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer number = (Integer) obj2;
        number.intValue();
        // The low bit is forced on before v_2.k; changed 4 gives 5, and changed 5 stays 5.
        int flags = v_2.k(this.$changed | 1);
        QuestionStatusKt.StatusLegend(this.checked, composer, flags);
        return y_2.a;
    }
}
