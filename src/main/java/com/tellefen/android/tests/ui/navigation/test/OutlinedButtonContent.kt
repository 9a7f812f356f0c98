package com.tellefen.android.tests.ui.navigation.test

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView

class OutlinedButtonContent(val composeView: ComposeView) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The RowScope receiver moves the skip check to mask 17 and value 16.
        if (!(changed and 17 == 16 && composer.skipping)) {
            // The label is read from the view's context on each composition, so it follows that
            // context's configuration.
            val string = composeView.context.getString(2131952192);
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = string) }
        } else {
            composer.skipToGroupEnd();
        };
    }
}
