/*
 * Composable callback that draws a TestStatItem with the captured modifier, title, message and
 * confirm text.
 */
package com.tellefen.android.tests.ui.dialogs;

import J7.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import base.Unit;

public final class DialogContentLambda implements Function2 {
    public final androidx.compose.ui.h_2 modifier;
    public final int changed;
    public final String title;
    public final String message;
    public final int defaultFlags;
    public final String confirmText;

    public DialogContentLambda(androidx.compose.ui.h_2 modifier, String title, String message, String confirmText, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * A second argument that is null or not an Integer throws before TestStatItem is called.
     */
    @Override // J7.Function2
    public final Object invoke(Object obj, Object flags) {
        ((Integer) flags).getClass();
        // The changed value gets bit 0 set before it is passed, while defaultFlags goes through as
        // captured; for example, a changed value of 6 becomes 7.
        TestStatItemKt.TestStatItem(modifier, title, message, confirmText, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
