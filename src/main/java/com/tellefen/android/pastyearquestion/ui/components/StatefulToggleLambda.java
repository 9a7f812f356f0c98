/*
 * Captures a NavigationGroup, enabled and selected flags, a selection callback and a changed mask,
 * then renders QuestionGroupItem from them when invoked with a Composer, returning y_2.a.
 */
package com.tellefen.android.pastyearquestion.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import z7.y_2;

public final class StatefulToggleLambda implements J7.p_2 {
    public final int $changed;
    public final boolean enabled;
    public final boolean selected;
    public final J7.l_2 onSelect;
    public final NavigationGroup state;

    public StatefulToggleLambda(NavigationGroup state, boolean enabled, boolean selected, J7.l_2 onSelect, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.selected = selected;
        this.onSelect = onSelect;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer number = (Integer) obj2;
        // Unboxing throws NullPointerException if the second argument is null.
        number.intValue();
        // changed is ORed with 1 before v_2.k, so an even mask such as 6 becomes 7 and an odd mask
        // is left as it is.
        int flags = v_2.k(this.$changed | 1);
        boolean selected = this.selected;
        J7.l_2 onSelect = this.onSelect;
        QuestionStatusKt.QuestionGroupItem(this.state, this.enabled, selected, onSelect, composer, flags);
        return y_2.a;
    }
}
