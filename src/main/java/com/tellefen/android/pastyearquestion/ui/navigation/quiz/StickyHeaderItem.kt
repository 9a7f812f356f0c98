/*
 * Wraps the sticky header's tab row in a Surface raised 2.5 dp, for use as the body of a lazy list
 * item. The same state object passes unchanged through StickyHeaderContent to
 * ConfirmDialogContent, so all of them read one shared selection.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.unit.dp
import composehelpers.ComposerCalls

/**
 * Sticky header item of the list: an elevated surface holding the tab row.
 */
class StickyHeaderItem(private val stateRef: MutableState<Boolean>) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd()
        else {
            ComposerCalls.run(composer) {
            // The Surface content is kept in the composition under a fixed key, wrapping
            // StickyHeaderContent over this same stateRef.
            val content = rememberComposableLambda(1953097226, true, StickyHeaderContent(stateRef))
            Surface(
                elevation = 2.5.dp,
                content = content
            )
            }
        }
    }
}
