/*
 * Holds the inputs for one question status badge, which are a title, a QuestionState, bookmarked
 * and answered flags, a click action and a spacing value. When invoked with a Composer, it renders
 * QuestionStatusBadge from them and returns y_2.a.
 */
package com.tellefen.android.pastyearquestion.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import com.tellefen.android.core.models.QuestionState;

import z7.y_2;

public final class QuestionItemLambda implements J7.p_2 {
    public final boolean answered;
    public final boolean bookmarked;
    public final QuestionState state;
    public final String title;
    public final J7.a_2 onClick;
    public final int spacing;

    /**
     * changed is dropped, but spacing is stored.
     */
    public QuestionItemLambda(String title, QuestionState state, boolean bookmarked, boolean answered, J7.a_2 onClick, int changed, int spacing) {
        this.title = title;
        this.state = state;
        this.bookmarked = bookmarked;
        this.answered = answered;
        this.onClick = onClick;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer number = (Integer) obj2;
        number.intValue();
        int flags = v_2.k(1);
        // spacing goes last, after composer and the flags from v_2.k(1), so it must not be moved
        // next to the other inputs.
        QuestionStatusKt.QuestionStatusBadge(this.title, this.state, this.bookmarked, this.answered, this.onClick, composer, flags, this.spacing);
        return y_2.a;
    }
}
