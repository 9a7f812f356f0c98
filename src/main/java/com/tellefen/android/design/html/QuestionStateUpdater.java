/*
 * Copies a question's current answer state from the JS interface into its per-question practice
 * map and then, unless silent, announces the change on the default EventBus. The map update is
 * skipped in preview mode or when no map exists, but the event is still posted in those cases.
 */
package com.tellefen.android.design.html;

import app.question.Question;

import com.tellefen.android.core.models.QuestionState;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class QuestionStateUpdater implements Runnable {

    public final QuestionJSInterface jsInterface;
    public final boolean silent;

    public QuestionStateUpdater(QuestionJSInterface questionJSInterface, boolean silent) {
        this.jsInterface = questionJSInterface;
        this.silent = silent;
    }

    @Override
    public final void run() {
        QuestionJSInterface questionJSInterface = this.jsInterface;
        // Only non-preview sessions write state.
        if (!questionJSInterface.getPreview()) {
            Map<String, Question.UserPracticeState> map = questionJSInterface.getQuestionMap();
            if (map != null) {
                Question.UserPracticeState userPracticeState = map.get(
                    questionJSInterface.getQuestion().getQuestionId());
                if (userPracticeState == null) {
                    // A question without an entry starts from a fresh UserPracticeState, so the
                    // first answer creates the map entry.
                    userPracticeState = new Question.UserPracticeState();
                }
                boolean isRight = questionJSInterface.getQuestion().getUserState().isRight();
                QuestionState state = questionJSInterface.getQuestion().getUserState().getState();
                String input = questionJSInterface.getQuestion().getUserState().getInput();
                List<Integer> selectedIndexes = questionJSInterface.getQuestion().getUserState().getSelectedIndex();
                // The returned copy takes correctness, state, input, selected indexes and marks
                // from the question's user state. It keeps the stored timeSpent and lastAttempted,
                // so time spent is never changed here.
                userPracticeState = userPracticeState.copy(
                    isRight, userPracticeState.getTimeSpent(),
                    state, input, selectedIndexes,
                    questionJSInterface.getQuestion().getUserState().getMarks(),
                    questionJSInterface.getQuestion().getUserState().getNegativeMarks(), userPracticeState.getLastAttempted());
                // Only an ANSWERED state stamps a new attempt time. The same Date goes to the date
                // callback and onto the copy, so both hold an identical instant.
                if (questionJSInterface.getQuestion().getUserState().getState() == QuestionState.ANSWERED) {
                    Date date = new Date();
                    questionJSInterface.getDateCallback().invoke(date);
                    userPracticeState.setLastAttempted(date);
                }
                // Writing back under the same question id replaces the old entry rather than
                // adding one.
                map.put(questionJSInterface.getQuestion().getQuestionId(), userPracticeState);
            }
        }
        // The event carries the question object and is posted after any map write.
        if (!this.silent) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new com.tellefen.android.core.ui.QuestionStateChangeEvent(
                this.jsInterface.getQuestion()));
        }
    }
}
