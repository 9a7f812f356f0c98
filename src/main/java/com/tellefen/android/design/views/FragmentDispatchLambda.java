/*
 * Packages one of three composable calls, each needing three stored values, as a Kotlin Function2
 * over a Composer and an Integer. The constructor stores a receiver, an argument, an extra value
 * and a selector. invoke casts the stored values to the types the selected case expects and passes
 * them, with the Composer, to an error controller, a bookmarked-question item or a goal summary.
 */
package com.tellefen.android.design.views;

import androidx.compose.runtime.v_2;

import com.tellefen.android.core.ui.UiState;
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion;
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.ChapterBookmarkQuestionsFragment;
import com.tellefen.android.tools.ui.navigation.goals.GoalsFragment;

import models.Goal;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FragmentDispatchLambda implements Function2 {
    /**
     * 0 and 1 select their own calls, and every other value runs the goal-summary branch, so a new
     * case has to be added before default.
     */
    public final int selector;
    public final Object receiver;
    public final Object argument;
    public final Object extra;

    /**
     * The selector comes last here, after the three stored values. Because all three values are
     * typed Object, a caller that swaps them compiles but fails at the casts in invoke.
     */
    public FragmentDispatchLambda(Object receiver, Object argument, Object extra, int reserved, int selector) {
        this.selector = selector;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        int selector = this.selector;
        // A null or non-Integer second argument fails at the cast check below before any
        // composable is called.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) receiver;
        ((Integer) argument).getClass();
        // The selector picks which composable this lambda calls.
        switch (selector) {
            case 0:
                {
                    // Case 0 passes 49 to v_2.k, while the other two cases pass 1.
                    int updatedFlags = v_2.k(49);
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.argument;
                    Function1 extra = (Function1) this.extra;
                    ErrorControllerKt.ErrorController((UiState) this.receiver, modifier, extra, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updatedFlags = v_2.k(1);
                    // Here argument must be the Modifier companion (the empty modifier), not any Modifier as in case 0.
                    androidx.compose.ui.Modifier.Companion modifier = (androidx.compose.ui.Modifier.Companion) this.argument;
                    BookmarkedQuestion extra = (BookmarkedQuestion) this.extra;
                    ((ChapterBookmarkQuestionsFragment) this.receiver).QuestionItem(modifier, extra, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updatedFlags = v_2.k(1);
                    // In this branch argument holds the Goal and extra holds a Map, whereas in
                    // case 0 extra is a Function1 callback.
                    Goal goal = (Goal) this.argument;
                    Map extra = (Map) this.extra;
                    ((GoalsFragment) this.receiver).goalSummary(goal, extra, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
