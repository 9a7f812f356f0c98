/*
 * Holds the notice list and enabled flag of one NoticeList call and repeats that call each time it
 * is invoked.
 */
package com.tellefen.android.design.compose;

import androidx.compose.runtime.v_2;

import java.util.List;

import z7.y_2;

public final class ListContentLambda implements J7.p_2 {

    public final List notices;
    public final boolean enabled;
    public final int changed;

    /**
     * The constructor takes changed first, unlike the field order.
     */
    public ListContentLambda(int changed, List notices, boolean enabled) {
        this.notices = notices;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) flagsArg).intValue();
        // NoticeList receives v_2.k of the stored changed value with bit 0 forced on, so 4 becomes
        // 5; the passed flags play no part.
        AppSpaceNoticeComponentsKt.NoticeList(this.notices, this.enabled, composer, v_2.k(this.changed | 1));
        return y_2.a;
    }
}
