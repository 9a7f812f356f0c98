package com.tellefen.android.pastyearquestion.ui.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrepareStartActions implements Function0 {
    public final int id;
    public final PrepareTestOrPracticeFragment fragment;

    public PrepareStartActions(PrepareTestOrPracticeFragment prepareTestOrPracticeFragment, int id) {
        this.id = id;
        this.fragment = prepareTestOrPracticeFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Sets mode "1"; the sibling actions set "0" and "2" on the same state.
                this.fragment.getViewModel().getModeState().setValue("1");
                return Unit.INSTANCE;
            default:
                PrepareTestOrPracticeFragment prepareTestOrPracticeFragment = this.fragment;
                // Same launch as in PrepareTestActions, but StartNextCoroutine receives 0 instead
                // of 1.
                kotlinx.coroutines.t0_2.e(androidx.lifecycle.e0_2.a(prepareTestOrPracticeFragment), null, null, new StartNextCoroutine(prepareTestOrPracticeFragment, 0, null), 3);
                return Unit.INSTANCE;
        }
    }
}
