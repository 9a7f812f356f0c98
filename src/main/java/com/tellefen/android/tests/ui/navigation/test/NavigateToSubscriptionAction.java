/*
 * When invoked, posts a QuestionViewPagerEvent carrying the owning question item's orderIndex to
 * the default EventBus and returns y_2.a. Both branches of the switch on mode post the same event,
 * so every mode value gives the same result.
 */
package com.tellefen.android.tests.ui.navigation.test;

import com.tellefen.android.core.ui.QuestionViewPagerEvent;
import org.greenrobot.eventbus.EventBus;
import z7.y_2;

public final class NavigateToSubscriptionAction implements J7.a_2 {
    public final int mode;
    public final TestNavigationViewModel.QuestionGroup.QuestionItem owner;

    public NavigateToSubscriptionAction(TestNavigationViewModel.QuestionGroup.QuestionItem owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                EventBus.getDefault().post(new QuestionViewPagerEvent(this.owner.question.orderIndex));
                return y_2.a;
            default:
                EventBus.getDefault().post(new QuestionViewPagerEvent(this.owner.question.orderIndex));
                return y_2.a;
        }
    }
}
