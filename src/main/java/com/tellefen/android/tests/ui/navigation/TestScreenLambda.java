/*
 * Composable callback that redraws the AnalysisSections of one TestAnalysisDetail at the captured
 * index, passing along the NavController, view model and click callback.
 */
package com.tellefen.android.tests.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.tellefen.android.tests.models.TestAnalysisDetail;
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel;

import J7.Function0;
import J7.Function2;

import base.Unit;

public final class TestScreenLambda implements Function2 {
    public final TestAnalysisDetail test;
    public final int index;
    public final androidx.navigation.NavController navController;
    public final Function0 onClick;
    public final TestAnalysisViewModel viewModel;

    public TestScreenLambda(TestAnalysisDetail testAnalysisDetail, int index, androidx.navigation.NavController navController, TestAnalysisViewModel testAnalysisViewModel, Function0 onClick, int kind) {
        this.test = testAnalysisDetail;
        this.index = index;
        this.navController = navController;
        this.viewModel = testAnalysisViewModel;
        this.onClick = onClick;
    }

    @Override // J7.Function2
    public final Object invoke(Object obj, Object flags) {
        ((Integer) flags).getClass();
        // The changed flags are the fixed constant 49, whatever the caller passes; it is odd, so
        // bit 0 is set as in the other callbacks. The second invoke argument is only checked to be
        // a non-null Integer.
        TestAnalysisComposablesKt.AnalysisSections(test, index, navController, viewModel, onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
