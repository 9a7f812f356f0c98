/*
 * Renders a chapter topics screen from the fragment's view model. It collects the topics state and
 * draws a padded LazyColumn only when showLoadingState() returns true for that state. A full-size
 * LoadingOverlay and ErrorControllerWithConfig are then always layered on top. The list builder (a
 * LazyListContent of kind 0) and the error callback (a SwitchingCallback) are kept in composition
 * slots, so they are rebuilt only when their inputs change.
 */
package com.tellefen.android.metadata.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.callbacks.SwitchingCallback
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.ErrorControllerWithConfig
import com.tellefen.android.design.views.LoadingOverlay
import uistate.showLoadingState

class ChapterTopicsContent2(
    @JvmField val fragment: ChapterTopicsFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        composehelpers.ComposerCalls.run(composer) {
        val composer2 = composer
        // Skips the whole body only when the change flags report nothing new and the composer
        // allows skipping.
        if (((flags and 3) == 2) && composer2.skipping) {
            composer2.skipToGroupEnd()
        } else {
            val fragment2 = fragment
            val chaptersContent = fragment2.viewModel.topics.state.collectAsState()
            // This group is closed after the if block on both branches, so group starts and ends
            // stay balanced whether or not the list is drawn.
            composer2.startReplaceableGroup(1730563005)
            val showList = (chaptersContent.value as UiState<*, *>).showLoadingState()
            val empty = Composer.Empty
            if (showList) {
                val spacing = 8.dp
                val padding = PaddingValues(spacing, spacing, spacing, spacing)
                val arrangement = Arrangement.spacedBy(spacing)
                composer2.startReplaceableGroup(1730569590)
                // Rebuilds the list builder when the collected State object or the fragment
                // instance differs; Composer.Empty marks a slot that was never filled.
                val changed = composer2.changed(chaptersContent) or composer2.changedInstance(fragment2)
                var lazyListContent = composer2.rememberedValue()
                if (changed || lazyListContent == empty) {
                    lazyListContent = LazyListContent(chaptersContent, 0, fragment2)
                    composer2.updateRememberedValue(lazyListContent)
                }
                val listContent = lazyListContent as LazyListScope.() -> Unit
                composer2.endReplaceableGroup()
                LazyColumn(
                    contentPadding = padding,
                    verticalArrangement = arrangement,
                    content = listContent
                )
            }
            composer2.endReplaceableGroup()
            val uistate = chaptersContent.value as UiState<*, *>
            val fill = Modifier.fillMaxSize()
            LoadingOverlay(fill, uistate)
            val uistate2 = chaptersContent.value as UiState<*, *>
            composer2.startReplaceableGroup(1730581726)
            // Keyed only on the fragment, so the same callback survives recompositions for the
            // same fragment.
            val changed2 = composer2.changedInstance(fragment2)
            var onError = composer2.rememberedValue()
            if (changed2 || onError == empty) {
                onError = SwitchingCallback(6, fragment2)
                composer2.updateRememberedValue(onError)
            }
            val onErrorAction = onError as (Any?) -> Any?
            composer2.endReplaceableGroup()
            // The configure block passes its receiver to the remembered callback.
            ErrorControllerWithConfig(fill, uistate2, configure = { onErrorAction(this) })
        }
    }
        }
}
