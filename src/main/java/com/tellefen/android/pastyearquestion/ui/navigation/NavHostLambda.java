/*
 * Bundles a receiver and up to three captured values with a case index, so one Function2 class can
 * restart any of four composables that need extra arguments. invoke casts receiver and the three
 * args to the types of the chosen case, so each field's meaning depends on caseIndex. For
 * instance, firstArg is TopicStatistics in case 0 but a NavController in the default case. Callers
 * must order the values exactly as the matching branch reads them, or the casts fail.
 */
package com.tellefen.android.pastyearquestion.ui.navigation;

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest;
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestsHistoryFragment;
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavHostLambda implements Function2 {
    public final int caseIndex;
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Indexes 0 to 2 select a branch; any other value, 3 included, runs the AnalysisList
        // branch.
        switch (caseIndex) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                ((Integer) changedValue).intValue();
                // Each branch starts its changed bitmask from its own fixed constant: 1 here, 65
                // in case 1, 3073 in case 2 and 1 in the default case.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // secondArg and thirdArg are the two callbacks handed to TestPracticeButtons in
                // that order. Swapping them at construction swaps the actions without any error.
                Function0 function0 = (Function0) this.secondArg;
                Function0 function02 = (Function0) this.thirdArg;
                NavigationComposablesKt.TestPracticeButtons((androidx.compose.ui.Modifier.Companion) this.receiver,
                        (userdata.TopicStatistics) this.firstArg,
                        function0,
                        function02,
                        composer,
                        changed);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                ((Integer) changedValue).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65);
                // In this branch firstArg is the Modifier, secondArg the paging items and thirdArg
                // the test row being drawn. All three go to renderHistoryItem on the
                // TestsHistoryFragment receiver.
                PastYearQuestionTest test = (PastYearQuestionTest) this.thirdArg;
                ((TestsHistoryFragment) this.receiver).renderHistoryItem(
                        (androidx.compose.ui.Modifier) this.firstArg,
                        (androidx.paging.compose.LazyPagingItems) this.secondArg,
                        test,
                        composer,
                        changed);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                ((Integer) changedValue).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
                PastYearQuestionTest test = (PastYearQuestionTest) this.secondArg;
                // Despite the local name, thirdArg is cast to NavController here. The branch
                // passes the view model, the test and the controller to showResultPager in that
                // order.
                androidx.navigation.NavController backStackEntry = (androidx.navigation.NavController) this.thirdArg;
                ((TestAnalysisFragment.Screens) this.receiver).showResultPager(
                        (TestAnalysisFragment.TestAnalysisViewModel) this.firstArg,
                        test,
                        backStackEntry,
                        composer,
                        changed);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                ((Integer) changedValue).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // In the default branch, receiver carries the analysis detail rather than a screen
                // object, and the FragmentManager from thirdArg is passed last before the
                // composer.
                androidx.fragment.app.FragmentManager host = (androidx.fragment.app.FragmentManager) this.thirdArg;
                com.tellefen.android.tests.ui.navigation.TestAnalysisComposablesKt.AnalysisList(
                        (com.tellefen.android.tests.models.TestAnalysisDetail) this.receiver,
                        (androidx.navigation.NavController) this.firstArg,
                        (com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel) this.secondArg,
                        host,
                        composer,
                        changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * caseIndex is stored as given with no range check, so that value alone decides which branch
     * invoke runs.
     */
    public NavHostLambda(Object receiver, Object firstArg, Object secondArg, Object thirdArg, int mask, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
}
