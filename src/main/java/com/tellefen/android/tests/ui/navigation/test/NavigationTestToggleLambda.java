/*
 * Callback whose invoke casts its first argument to a Composer and renders
 * NavigationTestScreenKt.StatusSummary from the stored enabled flag and question group. It always
 * passes v_2.k(1), whatever the changed argument holds, and the constructor's int argument is not
 * kept.
 */
package com.tellefen.android.tests.ui.navigation.test;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import z7.y_2;

public final class NavigationTestToggleLambda implements J7.p_2 {
    public final boolean enabled;
    public final TestNavigationViewModel.QuestionGroup state;

    public NavigationTestToggleLambda(boolean enabled, TestNavigationViewModel.QuestionGroup state, int i) {
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        NavigationTestScreenKt.StatusSummary(this.enabled, this.state, (Composer) composer, v_2.k(1));
        return y_2.a;
    }
}
