/*
 * Lays out the scaffold body as a column node that fills the space inside contentPadding. It holds
 * a loading overlay driven by resultState and, once data is present, a horizontal pager over the
 * groups. The node setup keeps a fixed order: measure policy, composition locals, the key hash
 * when needed, then the modifier, all before any child is emitted and before endNode closes the
 * node. resultState.value is read once for the overlay and again for the list, and each page is
 * drawn by TestAnalysisPagerItem with the same items, fragment and navController.
 */
package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.r0_2
import androidx.compose.runtime.D0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.MutableState
import app.callbacks.MultiCallback
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.loadingOverlay

class TestAnalysisPagerScreen(
    private val pagerState: androidx.compose.foundation.pager.PagerState,
    private val resultState: androidx.compose.runtime.State<UiState<*, *>?>,
    private val fragment: TestAnalysisGroupFragment,
    private val navController: androidx.navigation.NavController
) : Function3<r0_2, j_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(contentPadding: r0_2, composer: j_2, changed: Int) {
        // If bits 1 and 2 of changed are both 0, padding stability is unknown, so 4 is ORed in
        // when changedInstance reports a change and 2 otherwise. For example, changed 0 with the
        // same padding gives flags 2.
        val flags = if ((changed and 6) == 0) changed or (if (composer.changedInstance(contentPadding)) 4 else 2) else changed
        // 0x13 keeps bits 0, 1 and 4, and skipping needs exactly bits 1 and 4 (18). With flags 2
        // from above, flags and 0x13 is 2, so the body runs unless bit 4 was already set in
        // changed.
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = androidx.compose.ui.Modifier
        val fillMaxSize: Modifier = Modifier.fillMaxSize()
        val columnModifier = (fillMaxSize).padding(contentPadding)
        val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
        val measurePolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, verticalArrangement, androidx.compose.ui.Alignment.Start)
        val currentCompositeKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
        val localMap: D0_2 = composer.currentCompositionLocalMap
        val materialized = (composer).materialize(columnModifier)
        val constructor = composehelpers.ComposerCalls.Constructor
        // An applier that is not an Applier triggers invalidApplier and then a
        // NullPointerException, so no node is started with it.
        if (composer.applier !is androidx.compose.runtime.Applier<*>) {
            composehelpers.ComposerCalls.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // startReusableNode must come first; inserting then chooses between createNode from
        // Constructor and useNode on the existing node, and endNode at the bottom closes either
        // one.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        composehelpers.ComposerCalls.set(composer, measurePolicy, composehelpers.ComposerCalls.SetMeasurePolicy)
        composehelpers.ComposerCalls.set(composer, localMap, composehelpers.ComposerCalls.SetResolvedCompositionLocals)
        val setCompositeKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
        // The key hash is rewritten only when inserting or when the remembered value no longer
        // matches currentCompositeKeyHash.
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            composehelpers.ComposerOutlines.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
        }
        composehelpers.ComposerCalls.set(composer, materialized, composehelpers.ComposerCalls.SetModifier)
        val state = resultState
        // loadingOverlay is called on every pass with the raw value, null included, so it is
        // emitted before and alongside the pager.
        loadingOverlay(fillMaxSize, state.value, composer, 6, 0)
        val value = state.value
        var items: List<TestAnalysisGroupFragment.GroupViewModel.Group>? = null
        // A null value or null data leaves items null, and the pager is skipped. The cast to a
        // list of groups is unchecked.
        if (value != null) {
            items = value.data as List<TestAnalysisGroupFragment.GroupViewModel.Group>?
        }
        // Key 180177977 wraps the optional pager so the group stays balanced whether or not
        // HorizontalPager is emitted.
        composer.startReplaceGroup(180177977)
        if (items != null) {
            val pagerModifier = composehelpers.LayoutCalls.columnWeight((modifier).fillMaxWidth(1.0f))
            val verticalAlignment = androidx.compose.ui.Alignment.Top
            // The page lambda gets the same items list that was null-checked above, so the pager's
            // page indices map straight into it.
            val pageContent: @androidx.compose.runtime.Composable androidx.compose.foundation.pager.PagerScope.(Int) -> Unit = composehelpers.ComposerCalls.lambda(composer, -1224221248, TestAnalysisPagerItem(items, fragment, navController))
            composehelpers.ComposerCalls.run(composer) { androidx.compose.foundation.pager.HorizontalPager(state = pagerState, modifier = pagerModifier, verticalAlignment = verticalAlignment, pageContent = pageContent) }
        }
        composer.endReplaceGroup()
        composer.endNode()
    }
}
