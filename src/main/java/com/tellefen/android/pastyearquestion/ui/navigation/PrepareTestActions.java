/*
 * Runs one of three actions on a PrepareTestOrPracticeFragment, chosen by id. Id 0 reports whether
 * the fragment is a test, id 1 sets the question order to "0", and any other id launches startNext
 * with 1 in the fragment's lifecycleScope.
 */
package com.tellefen.android.pastyearquestion.ui.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrepareTestActions implements Function0 {
    public final int id;
    public final PrepareTestOrPracticeFragment fragment;

    public PrepareTestActions(PrepareTestOrPracticeFragment prepareTestOrPracticeFragment, int id) {
        this.id = id;
        this.fragment = prepareTestOrPracticeFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Returns a boxed Boolean rather than Unit, so a caller must cast the result of
                // invoke.
                return Boolean.valueOf(this.fragment.isTest());
            case 1:
                this.fragment.getViewModel().questionOrder().setValue("0");
                return Unit.INSTANCE;
            default:
                PrepareTestOrPracticeFragment prepareTestOrPracticeFragment = this.fragment;
                // Performs the same launch as PrepareStartActions except that startNext receives
                // 1; the coroutine is cancelled with the fragment's lifecycle.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(prepareTestOrPracticeFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> StartNextCoroutineKt.startNext(scope, prepareTestOrPracticeFragment, 1, continuation));
                return Unit.INSTANCE;
        }
    }
}
