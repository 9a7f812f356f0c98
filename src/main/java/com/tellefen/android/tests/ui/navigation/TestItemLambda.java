/*
 * Composable callback that redraws one QuestionItem with the captured kind, user state, selected
 * flag and dismiss callback.
 */
package com.tellefen.android.tests.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.tellefen.android.tests.models.TestQuestion;

import J7.Function0;
import J7.Function2;

import base.Unit;

public final class TestItemLambda implements Function2 {
    public final TestQuestion.UserState item;
    public final boolean selected;
    public final Function0 onDismiss;
    public final int kind;

    public TestItemLambda(int kind, TestQuestion.UserState userState, boolean selected, Function0 onDismiss, int changed) {
        this.kind = kind;
        this.item = userState;
        this.selected = selected;
        this.onDismiss = onDismiss;
    }

    @Override // J7.Function2
    public final Object invoke(Object obj, Object flags) {
        ((Integer) flags).getClass();
        // Here kind selects no branch and is passed straight to QuestionItem, while the changed
        // flags are fixed at 1.
        TestAnalysisComposablesKt.QuestionItem(kind, item, selected, onDismiss, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
