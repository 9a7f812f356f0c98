/*
 * Builds the Scaffold body as a column node that is padded by the scaffold's padding values and
 * fills the available size. Inside the column it shows a HorizontalPager only while the shared UI
 * state counts as loaded, then a loading overlay and an error controller that both read the same
 * state value. The error controller's callback is a ProfileCallbackDispatcher bound to the
 * fragment and remembered per fragment instance. The node is opened with startReusableNode and
 * closed with endNode, and every child is emitted between those two calls.
 */
package com.tellefen.android.tools.ui.navigation

import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.r0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.ui.h_2
import app.callbacks.MultiCallback
import com.tellefen.android.auth.ui.navigation.profile.ProfileCallbackDispatcher
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.ErrorControllerWithConfig
import com.tellefen.android.design.views.loadingOverlay
import preferences.PreferencesProvider

/**
 * Receives the pager state and collected UI state from the screen's Scaffold setup; uiState is
 * read on each invocation and cast to UiState, so it must hold that type.
 */
class TaskGroupsPageContent(
    val pagerState: androidx.compose.foundation.pager.PagerState,
    val fragment: TaskGroupsFragment,
    val uiState: androidx.compose.runtime.State<*>
) : Function3<r0_2, j_2, Int, Unit> {
    override fun invoke(
        paddingValues: r0_2,
        composer: j_2,
        flags: Int
    ) {
        // Mark the padding argument as changed or unchanged when the caller left it open
        val flags2 = if ((flags and 6) == 0) flags or (if (composer.changedInstance(paddingValues)) 4 else 2) else flags
        // Skipping needs the padding bit recorded as unchanged (2 rather than 4) plus bit 16. For
        // example, 16 or 2 masked with 19 gives 18 and the body is skipped if the composer allows
        // it.
        if ((flags2 and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val paddedModifier = (androidx.compose.ui.Modifier).padding(paddingValues)
            val fillMaxSize: Modifier = Modifier.fillMaxSize()
            // Padding is chained before fillMaxSize, so the insets from the scaffold are applied
            // to the column that fills the size.
            val contentModifier = paddedModifier.then(fillMaxSize)
            // Children are stacked from the top and aligned to the start edge.
            val measurePolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start)
            val keyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = (composer).materialize(contentModifier)
            val nodeFactory = composehelpers.ComposerCalls.Constructor
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            composer.startReusableNode()
            // A new layout node is created only on first insertion; on recomposition the existing
            // node is reused and only its properties are updated below.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, measurePolicy, composehelpers.ComposerCalls.SetMeasurePolicy)
            composehelpers.ComposerCalls.set(composer, localMap, composehelpers.ComposerCalls.SetResolvedCompositionLocals)
            val setKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
            // The key hash is written on insertion or when the stored value differs, avoiding a
            // redundant update when nothing changed.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            composehelpers.ComposerCalls.set(composer, materializedModifier, composehelpers.ComposerCalls.SetModifier)
            composer.startReplaceGroup(-676173485)
            // Until the state counts as loaded, no pager is composed at all; the replace group
            // lets it appear or vanish without disturbing the siblings after it.
            if (PreferencesProvider.isLoaded(uiState.value as UiState<*, *>)) {
                // Each page delegates to HorizontalPagerContent with its index, sharing the
                // fragment and pager state.
                val pageContent: @androidx.compose.runtime.Composable androidx.compose.foundation.pager.PagerScope.(Int) -> Unit = { page -> HorizontalPagerContent(fragment, pagerState, page) }
                composehelpers.ComposerCalls.run(composer) { androidx.compose.foundation.pager.HorizontalPager(state = pagerState, modifier = fillMaxSize, pageContent = pageContent) }
            }
            composer.endReplaceGroup()
            // The overlay is composed in every state, loaded or not, and decides its appearance
            // from the state passed in.
            loadingOverlay(
                fillMaxSize,
                uiState.value as UiState<*, *>,
                composer,
                6,
                0
            )
            val value = uiState.value as UiState<*, *>
            composer.startReplaceGroup(-676156856)
            // The dispatcher is recreated only when the fragment instance changes, so the error
            // controller sees a stable callback otherwise.
            val changed = composer.changed(fragment)
            var remembered = composer.rememberedValue()
            if (changed || remembered == androidx.compose.runtime.Composer.Empty) {
                remembered = ProfileCallbackDispatcher(24, fragment)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val callback = remembered as Function1<Any?, Unit>
            composer.endReplaceGroup()
            ErrorControllerWithConfig(
                fillMaxSize,
                value,
                callback,
                composer,
                6,
                0
            )
            // Closes the node opened by startReusableNode; the two must stay paired or the
            // composer's node tree goes out of step.
            composer.endNode()
        }
    }
}
