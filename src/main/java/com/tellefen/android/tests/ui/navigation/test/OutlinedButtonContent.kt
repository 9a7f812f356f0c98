/*
 * Row-scoped composable content that reads one string resource through the wrapped ComposeView's
 * context and passes it, with the composer, to R3_2.b. When the composer is skipping and the
 * masked change flags equal 16, skipToGroupEnd keeps what was emitted before instead.
 */
package com.tellefen.android.tests.ui.navigation.test

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.R3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import composehelpers.b

class OutlinedButtonContent(val composeView: ComposeView) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (!(changed and 17 == 16 && composer.skipping)) {
            val string = composeView.context.getString(2131952192);
            R3_2.b(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd();
        };
    }
}
