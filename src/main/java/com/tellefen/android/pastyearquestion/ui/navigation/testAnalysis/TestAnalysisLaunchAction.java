/*
 * Starts navigation to a question preview from the test analysis screen when invoked. Each call
 * builds a NavigateToQuestionPreview from the stored NavController, test, view model and
 * wrong-question list, and hands it with the stored coroutine scope to t0_2.e. Nothing is computed
 * here, so the list reaches the continuation exactly as the caller supplied it.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis;

import com.tellefen.android.pastyearquestion.models.PastYearQuestion;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.t0_2;

public final class TestAnalysisLaunchAction implements Function0 {
	public final kotlinx.coroutines.CoroutineScope $coroutineScope;
	public final androidx.navigation.NavController $navController;
	public final TestAnalysisFragment.TestAnalysisViewModel $viewModel;
	public final List $wrongQuestions;
	public final PastYearQuestion test;

	public TestAnalysisLaunchAction(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.navigation.NavController navController, PastYearQuestion pastYearQuestion, TestAnalysisFragment.TestAnalysisViewModel testAnalysisViewModel, List wrongQuestions) {
		this.$coroutineScope = coroutineScope;
		this.$navController = navController;
		this.test = pastYearQuestion;
		this.$viewModel = testAnalysisViewModel;
		this.$wrongQuestions = wrongQuestions;
	}

	@Override
	public final Object invoke() {
		kotlinx.coroutines.CoroutineScope scope = this.$coroutineScope;
		PastYearQuestion pastYearQuestion = this.test;
		List wrongQuestions = this.$wrongQuestions;
		// A new continuation is built on each invoke rather than reused from an earlier call.
		NavigateToQuestionPreview navigateToQuestionPreviewContinuation = new NavigateToQuestionPreview(this.$navController, pastYearQuestion, this.$viewModel, wrongQuestions, null);
		t0_2.e(scope, null, null, navigateToQuestionPreviewContinuation, 3);
		return Unit.INSTANCE;
	}
}
