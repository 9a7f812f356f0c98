/*
 * Keeps the arguments of one QuizCard call so Compose can repeat it: invoke casts the first
 * argument to the Composer and calls QuizCard on the stored fragment with the stored quiz, enabled
 * flag and defaults. Only the changed bits differ from the stored values, since 1 is OR-ed into
 * them before v_2.k.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz;

import J7.Function2;

import com.tellefen.android.pastyearquestion.models.UpcomingQuiz;

import kotlin.Unit;

public final class QuizHomeComposeLambda implements Function2 {
    public final QuizHomeFragment fragment;
    public final UpcomingQuiz quiz;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public QuizHomeComposeLambda(QuizHomeFragment quizHomeFragment, UpcomingQuiz upcomingQuiz, boolean enabled, int changed, int defaults) {
        this.fragment = quizHomeFragment;
        this.quiz = upcomingQuiz;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The passed changedArg is only type-checked; the stored changed value is used with its
        // lowest bit forced on, e.g. changed 6 becomes 7 and 7 stays 7.
        int flags = androidx.compose.runtime.v_2.k(this.changed | 1);
        this.fragment.QuizCard(this.quiz, this.enabled, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
