/*
 * Runs one of three actions on a PrepareTestOrPracticeFragment's view model, chosen by id. Id 0
 * sets the question order to "2", id 1 sets the layout to "lite", and other ids build a time
 * state.
 */
package com.tellefen.android.pastyearquestion.ui.navigation;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrepareTimeActions implements Function0 {
    public final int id;
    public final PrepareTestOrPracticeFragment fragment;

    public PrepareTimeActions(PrepareTestOrPracticeFragment prepareTestOrPracticeFragment, int id) {
        this.id = id;
        this.fragment = prepareTestOrPracticeFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.fragment.getViewModel().questionOrder().setValue("2");
                return Unit.INSTANCE;
            case 1:
                this.fragment.getViewModel().setLayout("lite");
                return Unit.INSTANCE;
            default:
                // Each call creates a new MutableLongState holding the session's maximum time in
                // whole minutes. toMinutes truncates, so 5,400,000 ms gives 90 and 119,999 ms
                // gives 1.
                return androidx.compose.runtime.SnapshotLongStateKt.mutableLongStateOf(TimeUnit.MILLISECONDS.toMinutes(this.fragment.getViewModel().session().getMaxTime()));
        }
    }
}
