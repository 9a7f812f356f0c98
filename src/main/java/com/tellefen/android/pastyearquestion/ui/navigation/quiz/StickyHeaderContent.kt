/*
 * Draws a TabRow whose selected index follows the shared boolean. A true state selects tab 0 and a
 * false state selects tab 1, which matches the tabs that ConfirmDialogContent draws from the same
 * state. The divider comes from QuizHomeLambdas.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.material.TabRow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import composehelpers.ComposerCalls

/**
 * Tab row of the sticky header; tab 1 is selected while the state is false, tab 0 otherwise.
 */
class StickyHeaderContent(private val stateRef: MutableState<Boolean>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
        else {
            ComposerCalls.run(composer) {
            val currentState = stateRef.value
            // The tab content is kept in the composition under a fixed key, wrapping a
            // ConfirmDialogContent over this same stateRef.
            val content = rememberComposableLambda(-1314175630, true, ConfirmDialogContent(stateRef))
            TabRow(
                selectedTabIndex = if (!currentState) 1 else 0,
                divider = QuizHomeLambdas.progressIndicatorLambda,
                tabs = content
            )
            }
        }
    }
}
