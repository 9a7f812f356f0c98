/*
 * Composable callback that redraws a QuestionSection with the captured NavController,
 * TestAnalysisViewModel, TestAnalysisDetail, title, item list and action callback. Because every
 * field is final, a different title or list needs a new instance.
 */
package com.tellefen.android.tests.ui.navigation;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.tellefen.android.tests.models.TestAnalysisDetail;
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel;

import J7.Function0;
import J7.Function2;

import base.Unit;

public final class TestListLambda implements Function2 {
    public final androidx.navigation.NavController navController;
    public final TestAnalysisViewModel viewModel;
    public final TestAnalysisDetail testModel;
    public final Function0 onAction;
    public final int changed;
    public final String title;
    public final List items;

    public TestListLambda(androidx.navigation.NavController navController, TestAnalysisViewModel testAnalysisViewModel, TestAnalysisDetail testAnalysisDetail, String title, List items, Function0 onAction, int changed) {
        this.navController = navController;
        this.viewModel = testAnalysisViewModel;
        this.testModel = testAnalysisDetail;
        this.title = title;
        this.items = items;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override // J7.Function2
    public final Object invoke(Object obj, Object flags) {
        ((Integer) flags).getClass();
        TestAnalysisViewModel testAnalysisViewModel = this.viewModel;
        // The captured changed value is passed with bit 0 forced on, so 0 becomes 1 and 8 becomes
        // 9. The second invoke argument must be a non-null Integer but is otherwise ignored.
        TestAnalysisComposablesKt.QuestionSection(navController, testAnalysisViewModel, testModel, title, items, onAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
