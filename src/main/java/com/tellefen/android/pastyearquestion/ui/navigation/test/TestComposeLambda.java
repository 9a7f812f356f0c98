/*
 * Wraps two composable calls behind Function2, chosen by kind. Kind 0 renders the tests history
 * from a modifier, paging items and summary; any other kind shows test info on the analysis
 * screens from a view model, test and NavController. The three stored objects are positional and
 * cast to different types per branch, so callers must supply them in the order the chosen branch
 * expects. Both branches check that changedArg is an Integer but pass fixed constants through
 * v_2.k instead of its value, and both return Unit.INSTANCE.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test;

import J7.Function2;

import androidx.compose.runtime.v_2;

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest;
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisFragment;
import com.tellefen.android.tests.models.TestAnalysisSummary;

import base.Unit;

public final class TestComposeLambda implements Function2 {
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int switching_field;

    /**
     * The fifth int is not stored; only kind, the last argument, selects the branch.
     */
    public TestComposeLambda(Object receiver, Object first, Object second, Object third, int ignored, int kind) {
        this.switching_field = kind;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.switching_field;
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer historyComposer = (androidx.compose.runtime.Composer) composerArg;
                Integer historyChanged = (Integer) changedArg;
                historyChanged.getClass();
                // 65 is 64 + 1, setting bits 0 and 6, while 3073 below is 2048 + 1024 + 1, setting
                // bits 0, 10 and 11; these stay the same whatever changedArg held.
                int historyFlags = v_2.k(65);
                ((TestsHistoryFragment) this.receiver).renderTests((androidx.compose.ui.Modifier) this.first, (androidx.paging.compose.LazyPagingItems) this.second, (TestAnalysisSummary) this.third, historyComposer, historyFlags);
                break;
            default:
                androidx.compose.runtime.Composer analysisComposer = (androidx.compose.runtime.Composer) composerArg;
                Integer analysisChanged = (Integer) changedArg;
                analysisChanged.getClass();
                int analysisFlags = v_2.k(3073);
                ((TestAnalysisFragment.Screens) this.receiver).showTestInfo((TestAnalysisFragment.TestAnalysisViewModel) this.first, (PastYearQuestionTest) this.second, (androidx.navigation.NavController) this.third, analysisComposer, analysisFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
