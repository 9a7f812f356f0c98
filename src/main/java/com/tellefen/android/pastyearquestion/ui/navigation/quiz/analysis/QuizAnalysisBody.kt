/*
 * Draws the analysis screen body from the view model's uiState: the flow is collected into Compose
 * state, a LazyColumn is drawn only while that state counts as loaded, and a state indicator and
 * an action view follow it for every state. Both the list content and the action callback are
 * remembered and rebuilt only when their inputs change, so a recomposition with the same inputs
 * hands the same objects to the list and the action view.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.collectAsState
import callbacks.FragmentCallback
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.UiStateActionView
import com.tellefen.android.design.views.UiStateIndicator
import com.tellefen.android.pastyearquestion.ui.components.ListContentLambda
import states.isLoaded
import z7.y_2

class QuizAnalysisBody(
    @JvmField val fragment: QuizAnalysisFragment
) : J7.p_2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as androidx.compose.runtime.Composer

        if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading state.value further down ties this body's recomposition to each new uiState
            // value.
            val state = composehelpers.ComposerCalls.value(composer) { fragment.viewModel.uiState.collectAsState() }
            // The conditional list sits in its own replace group so that switching between loaded
            // and not loaded does not shift the slots used by the indicator and the action view;
            // the group is closed whether or not the list was drawn.
            composer.startReplaceGroup(-1934098198)
            val loaded = (state.value as UiState<*, *>).isLoaded()
            val empty = androidx.compose.runtime.Composer.Empty

            if (loaded) {
                val fill = androidx.compose.ui.Modifier.fillMaxSize()
                val spacing = 8f
                val contentPadding = PaddingValues(androidx.compose.ui.unit.Dp(spacing))
                val verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat()))
                composer.startReplaceGroup(-1934091551)
                // Uses or rather than || so both changed checks run on every pass and record their
                // values, keeping the slot layout the same whatever the first check returns.
                val invalid = composer.changedInstance(state) or composer.changed(fragment)
                var content = composer.rememberedValue()
                // The list content is rebuilt when the state holder or the fragment changed, or on
                // the first pass when nothing has been remembered yet.
                if (invalid || content === empty) {
                    content = ListContentLambda(state, 5, fragment)
                    composer.updateRememberedValue(content)
                }
                val lazyList = content as J7.l_2
                composer.endReplaceGroup()
                composehelpers.ComposerCalls.run(composer) { androidx.compose.foundation.lazy.LazyColumn(modifier = fill, contentPadding = contentPadding, verticalArrangement = verticalArrangement, content = lazyList) }
            }
            composer.endReplaceGroup()

            // The indicator and the action view sit outside the loaded check, so they are composed
            // for every state, loaded or not.
            UiStateIndicator(null, state.value as UiState<*, *>, composer, 0, 1)

            val value = state.value as UiState<*, *>
            composer.startReplaceGroup(-1933833511)
            val fragmentChanged = composer.changed(fragment)
            var onAction = composer.rememberedValue()
            // This callback depends only on the fragment, so it survives uiState changes and is
            // rebuilt only when a different fragment instance arrives.
            if (fragmentChanged || onAction === empty) {
                onAction = FragmentCallback(23, fragment)
                composer.updateRememberedValue(onAction)
            }
            val action = onAction as J7.l_2
            composer.endReplaceGroup()

            UiStateActionView(null, value, action, composer, 0, 1)
        }
        return y_2.a
    }
}
