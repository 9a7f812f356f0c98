/*
 * Replays ChaptersFragment.Content with a stored RowScope and changed flags when it is called with
 * a Composer and an Integer. The variant decides whether Content is called on the fragment as
 * declared or on the fragment cast to the pastyearquestion ChaptersFragment type.
 */
package com.tellefen.android.metadata.ui.common;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChaptersContent implements Function2 {
    // Selects which body invoke() runs.
    public final int variant;
    public final ChaptersFragment fragment;
    public final RowScope padding;
    public final int changed;

    public ChaptersContent(ChaptersFragment chaptersFragment, RowScope padding, int changed, int variant) {
        this.variant = variant;
        this.fragment = chaptersFragment;
        this.padding = padding;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Integer num = (Integer) obj2;
        // Variant 0 calls Content on the fragment directly. Any other value casts it first, so a
        // fragment of another type throws ClassCastException at that point.
        switch (variant) {
            case 0:
                {
                    // Throws NullPointerException if the Integer is null; its value is otherwise
                    // unused.
                    num.getClass();
                    int updated = androidx.compose.runtime.v_2.k(this.changed | 1);
                    this.fragment.Content(this.padding, composer, updated);
                    return Unit.INSTANCE;
                }
            default:
                {
                    num.intValue();
                    int updated = androidx.compose.runtime.v_2.k(this.changed | 1);
                    ((com.tellefen.android.pastyearquestion.ui.navigation.ChaptersFragment) this.fragment).Content(this.padding, composer, updated);
                    return Unit.INSTANCE;
                }
        }
    }
}
