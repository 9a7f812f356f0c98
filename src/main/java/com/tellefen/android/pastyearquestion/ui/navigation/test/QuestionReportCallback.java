/*
 * Implements two QuestionFragment callbacks in one Function1, chosen by kind. Kind 0 receives a
 * String and, when it is not null, refreshes the question at once if the fragment is resumed or
 * else marks it as needing a refresh. Any other kind receives a Question and opens the report
 * dialog for its id, tagged rd, in the fragment's child fragment manager.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test;

import J7.Function1;

import com.tellefen.android.pastyearquestion.ui.dialogs.ReportQuestionDialog;

import app.question.Question;
import params.AnalyticsParams;
import kotlin.Pair;
import kotlin.Unit;

public final class QuestionReportCallback implements Function1 {
    public final QuestionFragment fragment;
    public final int switching_field;

    public QuestionReportCallback(QuestionFragment questionFragment, int kind) {
        this.switching_field = kind;
        this.fragment = questionFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.switching_field) {
            case 0:
                // A null value is ignored, so no refresh is done or scheduled; the String's
                // content is not read beyond this check.
                if (((String) value) != null) {
                    QuestionFragment questionFragment = this.fragment;
                    if (questionFragment.isResumed()) {
                        questionFragment.prepareQuestion(true);
                    } else {
                        // A fragment that is not resumed only records the flag, leaving the actual
                        // refresh to whatever later reads setNeedsRefresh's state.
                        questionFragment.setNeedsRefresh(true);
                    }
                }
                return Unit.INSTANCE;
            default:
                Question question = (Question) value;
                ReportQuestionDialog reportQuestionDialog = new ReportQuestionDialog();
                String questionId = question.getQuestionId();
                reportQuestionDialog.setArguments(AnalyticsParams.bundleOf(new Pair("id", questionId)));
                reportQuestionDialog.show(this.fragment.getChildFragmentManager(), "rd");
                return Unit.INSTANCE;
        }
    }
}
