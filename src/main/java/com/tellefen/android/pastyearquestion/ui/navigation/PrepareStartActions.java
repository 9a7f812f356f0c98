/*
 * Runs one of two actions on a PrepareTestOrPracticeFragment, chosen by id. Id 0 sets the view
 * model's question order to "1", and any other id launches StartNextCoroutineKt.startNext with 0.
 */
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
                this.fragment.getViewModel().questionOrder().setValue("1");
                return Unit.INSTANCE;
            default:
                PrepareTestOrPracticeFragment prepareTestOrPracticeFragment = this.fragment;
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
                // fragment's lifecycle is destroyed. Invoke returns Unit without awaiting the
                // launched job.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(prepareTestOrPracticeFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> StartNextCoroutineKt.startNext(scope, prepareTestOrPracticeFragment, 0, continuation));
                return Unit.INSTANCE;
        }
    }
}
