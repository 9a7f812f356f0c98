/*
 * A click listener whose onClick ignores the click, for views that need a listener but no action.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Intentionally does nothing.
    }
}
