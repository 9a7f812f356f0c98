/*
 * Draws one small status marker for a stored index. A layoutIndex of 0 calls SmallStatusIcon from
 * QuestionStatusKt, and any other value calls SmallStatusDot from the tests navigation palette.
 * Both paths pass v_2.k(7) as flags.
 */
package com.tellefen.android.pastyearquestion.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import z7.y_2;

public final class IndexedContentLambda implements J7.p_2 {
    public final int index;
    public final int layoutIndex;

    public IndexedContentLambda(int index, int changed, int layoutIndex) {
        this.index = index;
        this.layoutIndex = layoutIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // layoutIndex only selects the branch here; for example, 3 takes the default path to
        // SmallStatusDot.
        int kind = this.layoutIndex;
        Composer composer = (Composer) obj;
        Integer number = (Integer) obj2;
        // Unboxing throws NullPointerException if the second argument is null.
        number.intValue();
        switch (kind) {
            case 0:
                int flags = v_2.k(7);
                QuestionStatusKt.SmallStatusIcon(this.index, composer, flags);
                break;
            default:
                int otherFlags = v_2.k(7);
                com.tellefen.android.tests.ui.navigation.test.QuestionPaletteKt.SmallStatusDot(this.index, composer, otherFlags);
                break;
        }
        return y_2.a;
    }
}
