/*
 * Dispatches to one of six composables across metadata, past-year-question, subscription,
 * theory-book and home screens, using a selector and two untyped stored values. invoke casts the
 * stored receiver and argument to the types of the selected case and calls it with the Composer. A
 * wrong pairing of selector and values shows up as a ClassCastException only when invoked, not at
 * construction.
 */
package com.tellefen.android.metadata.ui;

import androidx.compose.runtime.v_2;

import com.tellefen.android.pastyearquestion.ui.components.SyncViewModel;
import com.tellefen.android.pastyearquestion.ui.components.WorkStatusScreenKt;
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.MultipleSubjectsFragment;
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.SubjectScreens;
import com.tellefen.android.subscription.ui.navigation.PurchaseGiftCardsFragment;
import com.tellefen.android.theory.ui.books.BookChaptersFragment;
import com.tellefen.app.common.HomeFragment;

import exam.content.BookChapter;
import exam.content.Exam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MetadataNavigationLambda implements Function2 {
    /**
     * Cases 0 to 4 are explicit, and 5 or any other value reaches the HomeFragment banner branch.
     */
    public final int selector;
    public final Object receiver;
    public final Object argument;

    public MetadataNavigationLambda(int reserved, int selector, Object receiver, Object argument) {
        this.selector = selector;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        int selector = this.selector;
        // The Integer argument is only cast and null-checked on the next line, never read.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) receiver;
        ((Integer) argument).getClass();
        // The selector picks which composable this lambda calls.
        switch (selector) {
            case 0:
                {
                    // Here the constant handed to v_2.k varies by case (1, 9 or 7) instead of
                    // coming from stored flags, so each constant should stay with its call when
                    // cases are moved.
                    int updatedFlags = v_2.k(1);
                    ((ChooseExamFragment) this.receiver).showBadge((Exam.Badge) this.argument, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updatedFlags = v_2.k(9);
                    // This target is a free function, not a fragment method, so receiver is the
                    // SyncViewModel and argument is the NavController.
                    WorkStatusScreenKt.WorkStatusScreen((SyncViewModel) this.receiver, (androidx.navigation.NavController) this.argument, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int updatedFlags = v_2.k(1);
                    // In this case argument is a Function0, which is passed straight through to
                    // chaptersPage.
                    SubjectScreens.chaptersPage((MultipleSubjectsFragment.ViewModel) this.receiver, (Function0) this.argument, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int updatedFlags = v_2.k(1);
                    ((PurchaseGiftCardsFragment) this.receiver).GiftCardsPage((androidx.navigation.NavController) this.argument, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int updatedFlags = v_2.k(9);
                    ((BookChaptersFragment) this.receiver).renderChapter((BookChapter) this.argument, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updatedFlags = v_2.k(7);
                    ((HomeFragment) this.receiver).UpdateBanner((androidx.compose.ui.Modifier) this.argument, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
