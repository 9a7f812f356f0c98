/*
 * Adapts a stored object into a Compose content callback. invoke receives the Composer and a
 * changed int, picks one of six composable calls by caseIndex, and casts receiver to the type that
 * call needs. The receiver given at construction must match the index, or the cast throws
 * ClassCastException on the first invoke. Each branch returns Unit so the object can stand in for
 * a Kotlin Function2 lambda.
 */
package com.tellefen.android.pastyearquestion.ui.navigation;

import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizHomeFragment;
import com.tellefen.android.subscription.ui.navigation.PurchaseSubscriptionFragment;
import com.tellefen.android.tools.ui.navigation.goals.GoalsFragment;
import com.tellefen.app.common.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentContentLambda2 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 4 pick specific screens; any other value,
     * including a negative one, falls through to the HomeFragment branch.
     */
    public final int caseIndex;
    public final Object receiver;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int caseIndex = this.caseIndex;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Every branch builds its changed bitmask from a fixed constant passed through
        // updateChangedFlags, not from the incoming value. For example, caseIndex 2 passes
        // updateChangedFlags(7) to renderFaq, while every other branch starts from 1.
        switch (caseIndex) {
            case 0: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ((SyncFragment) this.receiver).renderTests(changed, composer);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                com.tellefen.android.pastyearquestion.ui.navigation.quiz.DepsAQuizCallsKt.QuizList((QuizHomeFragment) this.receiver, changed, composer);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                ((PurchaseSubscriptionFragment.SubscriptionComposables) this.receiver).renderFaq(changed, composer);
                return Unit.INSTANCE;
            }
            case 3: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Unlike the other branches, this call takes the composer before the changed
                // flags, so the argument order follows TestAnalysisHeader's own signature.
                com.tellefen.android.tests.ui.navigation.TestAnalysisHeaderKt.TestAnalysisHeader(
                        (androidx.navigation.NavController) this.receiver,
                        composer,
                        changed);
                return Unit.INSTANCE;
            }
            case 4: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ((GoalsFragment) this.receiver).goalsContent(changed, composer);
                return Unit.INSTANCE;
            }
            default: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ((HomeFragment) this.receiver).PermissionContent(changed, composer);
                return Unit.INSTANCE;
            }
        }
    }

    public FragmentContentLambda2(int mask, int caseIndex, Object receiver) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }
}
