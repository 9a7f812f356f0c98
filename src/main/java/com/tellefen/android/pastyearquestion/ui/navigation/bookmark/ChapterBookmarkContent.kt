/*
 * Draws the chapter bookmark questions screen from the view model's questions state flow,
 * collected as Compose state. A LazyColumn with 8dp padding and 8dp spacing is emitted only while
 * that state hasContent, and loadingOverlay and ErrorControllerWithConfig are then given the same
 * state. The list content and the retry setup are both kept in the composer's remembered slots and
 * rebuilt only when their inputs change. Retry calls fragment.refresh().
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.fillMaxSize
import com.tellefen.android.design.views.DesignDialog
import androidx.compose.runtime.Composer
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.ErrorControllerWithConfig
import com.tellefen.android.design.views.loadingOverlay
import com.tellefen.android.metadata.ui.common.LazyListContent
import uistate.hasContent

class ChapterBookmarkContent(val fragment: ChapterBookmarkQuestionsFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // With changed = 3 or 0 the body always runs, and changed = 2 leaves it out only when
        // composer.skipping is true; skipToGroupEnd below handles that skipped case.
        if ((changed and 3) != 2 || !composer.skipping) {
            val questionUiController = (fragment.viewModel as ChapterBookmarkQuestionsFragment.QuestionsViewModel)
                .questions

            val uiState = composehelpers.ComposerCalls.value(composer) { (questionUiController.stateFlow).collectAsState() }

            // This group wraps the conditional list so the slots after it line up whether the list
            // is shown or not, and every start here must meet its endReplaceGroup.
            composer.startReplaceGroup(-1047006659)
            if ((uiState.value as UiState<*, *>).hasContent()) {
                composer.startReplaceGroup(-1046998152)
                // The remembered LazyListContent is rebuilt when the state holder instance or the
                // fragment changes, and on first composition while the slot still holds
                // Composer.Empty; otherwise the stored one is reused.
                val invalid = composer.changedInstance(uiState) or composer.changed(fragment)
                val rememberedValue = composer.rememberedValue()
                val lazyListContent: Any?
                if (invalid || rememberedValue === Composer.Empty) {
                    lazyListContent = LazyListContent(uiState, 3, fragment)
                    composer.updateRememberedValue(lazyListContent)
                } else {
                    lazyListContent = rememberedValue
                }
                composer.endReplaceGroup()
                composehelpers.ComposerCalls.run(composer) { androidx.compose.foundation.lazy.LazyColumn(modifier = androidx.compose.ui.Modifier.fillMaxSize(), contentPadding = androidx.compose.foundation.layout.PaddingValues(androidx.compose.ui.unit.Dp(8f)), verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f)),
                    content = lazyListContent as androidx.compose.foundation.lazy.LazyListScope.() -> Unit) }
            }
            composer.endReplaceGroup()
            loadingOverlay(
                androidx.compose.ui.Modifier.fillMaxSize(),
                uiState.value as UiState<*, *>,
                composer,
                6, 0
            )
            val value = uiState.value as UiState<*, *>
            // Retry callback is remembered for as long as the fragment instance stays the same.
            composer.startReplaceGroup(-1046971044)
            val fragmentChanged = composer.changed(fragment)
            var onRetry = composer.rememberedValue()
            if (fragmentChanged || onRetry === Composer.Empty) {
                onRetry = { builder: DesignDialog.ErrorControllerBuilder ->
                    builder.onRetry = { fragment.refresh() }
                }
                composer.updateRememberedValue(onRetry)
            }
            composer.endReplaceGroup()
            composehelpers.ComposerCalls.run(composer) { ErrorControllerWithConfig(
                androidx.compose.ui.Modifier.fillMaxSize(),
                value,
                onRetry as DesignDialog.ErrorControllerBuilder.() -> Unit) }
            // Returning here keeps skipToGroupEnd for the skipped path only.
            return
        }
        composer.skipToGroupEnd()
    }
}
