/*
 * Implements two QuestionFragment callbacks in one Function1, chosen by kind. Kind 0 receives a
 * UiState: when q_2.E returns true for its state and the fragment is resumed, the question is
 * prepared again; otherwise the progress indicator from the binding is made visible. Any other
 * kind receives a Question, logs an analytics event with its id and opens the dialog for adding
 * that question to a bookmark group. Both paths return Unit.INSTANCE.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test;

import android.view.View;

import J7.Function1;

import com.tellefen.android.core.ui.UiState;
import com.tellefen.android.pastyearquestion.ui.dialogs.AddQuestionToBookmarkGroupDialog;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsProvider;
import databinding.QuestionBinding;
import app.question.Question;
import params.AnalyticsParams;
import kotlin.Pair;
import kotlin.Unit;

public final class QuestionBookmarkCallback implements Function1 {
    public final QuestionFragment fragment;
    public final int switching_field;

    public QuestionBookmarkCallback(QuestionFragment questionFragment, int kind) {
        this.switching_field = kind;
        this.fragment = questionFragment;
    }

    @Override
    public final Object invoke(Object value) {
        QuestionFragment questionFragment = this.fragment;
        switch (this.switching_field) {
            case 0:
                UiState uiState = (UiState) value;
                if (androidx.compose.material.pullrefresh.q_2.E(uiState.getState()) && questionFragment.isResumed()) {
                    questionFragment.prepareQuestion(true);
                } else {
                    QuestionBinding questionBinding = questionFragment.getBinding();
                    // When getBinding returns null, no view is touched and the branch just ends;
                    // the indicator is only shown, never hidden, here.
                    View progressView = questionBinding == null ? null : (CircularProgressIndicator) questionBinding.getProgress();
                    if (progressView != null) {
                        progressView.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                break;
            default:
                Question question = (Question) value;
                FirebaseAnalytics instance = AnalyticsProvider.getAnalytics();
                String questionId = question.getQuestionId();
                // The event bundle uses the key questionId while the dialog arguments below use
                // the key id for the same value, so renaming either key changes what only one of
                // them receives.
                instance.logEvent("pq_question_add_bookmark_dialog", AnalyticsParams.bundleOf(new Pair("questionId", questionId)));
                AddQuestionToBookmarkGroupDialog addQuestionToBookmarkGroupDialog = new AddQuestionToBookmarkGroupDialog();
                String id = question.getQuestionId();
                addQuestionToBookmarkGroupDialog.setArguments(AnalyticsParams.bundleOf(new Pair("id", id)));
                // Using the child fragment manager makes the dialog a child of this fragment,
                // shown under the tag addDialog.
                addQuestionToBookmarkGroupDialog.show(questionFragment.getChildFragmentManager(), "addDialog");
                break;
        }
        return Unit.INSTANCE;
    }
}
