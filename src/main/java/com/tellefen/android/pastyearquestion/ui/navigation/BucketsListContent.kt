/*
 * Renders the buckets screen for a BucketsFragment as a callable composable body. It reads the
 * view model's state, and when data is present it lays out a pull-to-refresh box holding a lazy
 * list and a refresh indicator. Otherwise it shows a loading overlay and an error controller. Both
 * branches reload through the same call, fragment.viewModel.state.load, with the fragment's
 * lifecycle scope and arguments, so the fragment must still have its arguments when a refresh or
 * retry fires. Each remembered value (stats, callbacks, list content) sits in its own replace
 * group and is rebuilt only when its inputs change or nothing has been stored yet.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.j_2
import com.tellefen.android.auth.ui.navigation.loginSignup.LazyListContent
import com.tellefen.android.design.views.ErrorControllerWithConfig
import com.tellefen.android.design.views.loadingOverlay
import composehelpers.ComposerOutlines as CompositionHelpers
import androidx.compose.material.pullrefresh.pullRefresh
import uistate.UiStateExtensions
import androidx.lifecycle.lifecycleScope

/**
 * Takes a composer and a change bitmask through the Function2 shape; the fragment reference is the
 * only state it keeps between calls.
 */
class BucketsListContent(
    private val fragment: ChapterFragment.BucketsFragment
) : Function2<j_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        // When the low two bits of changed equal 2 and the composer reports skipping, the whole
        // body is bypassed. For example, changed = 6 gives 6 and 3 = 2. Any other case re-runs the
        // content.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val bucketsState = composehelpers.ComposerCalls.value(composer) { (fragment.viewModel.state.state).collectAsState() }
            val empty = androidx.compose.runtime.Composer.Empty

            // Non-null data selects the list layout; null data selects the overlay and error
            // branch further down.
            if (bucketsState.value.data != null) {
                composer.startReplaceGroup(-851723041)
                val data = bucketsState.value.data as ChapterFragment.BucketsFragment.BucketsViewModel.BucketsUiState

                // Stats map is remembered and recomputed only when the loaded state changes
                composer.startReplaceGroup(-166024598)
                // Stats are recomputed only when the data instance differs or no value has been
                // stored yet. A state without stats yields an empty map, so the cast to Map below
                // never sees null.
                val dataChanged = composer.changedInstance(data)
                var rememberedStats = composer.rememberedValue()
                if (dataChanged || rememberedStats === empty) {
                    val current = bucketsState.value.data as ChapterFragment.BucketsFragment.BucketsViewModel.BucketsUiState?
                    rememberedStats = current?.stats ?: emptyMap<Any?, Any?>()
                    composer.updateRememberedValue(rememberedStats)
                }
                val stats = rememberedStats as Map<*, *>
                composer.endReplaceGroup()

                val chapterState = composehelpers.ComposerCalls.value(composer) { (fragment.chapterViewModel.resource.state).collectAsState() }

                // Derived from the buckets state on every pass, so the spinner follows the view
                // model's loading status.
                val isRefreshing = UiStateExtensions.isLoading(bucketsState.value)
                composer.startReplaceGroup(-166014674)
                val fragmentChanged = composer.changed(fragment)
                var rememberedRefresh = composer.rememberedValue()
                // The refresh lambda captures the fragment and is rebuilt only when the fragment
                // reference changes. The pull-refresh state therefore receives the same callback
                // across recompositions.
                if (fragmentChanged || rememberedRefresh === empty) {
                    rememberedRefresh = { fragment.viewModel.state.load(fragment.lifecycleScope, fragment.requireArguments()); Unit }
                    composer.updateRememberedValue(rememberedRefresh)
                }
                val onRefresh = rememberedRefresh as () -> Unit
                composer.endReplaceGroup()
                val refreshState = composehelpers.ComposerCalls.value(composer) { androidx.compose.material.pullrefresh.rememberPullRefreshState(isRefreshing, onRefresh) }

                val fillMaxSize: Modifier = Modifier.fillMaxSize()
                // Pull-refresh gesture handling wraps the whole box, while the list itself gets
                // the plain fillMaxSize modifier.
                val surfaceModifier = fillMaxSize.pullRefresh(refreshState)

                // Box layout node
                val measurePolicy = composehelpers.ComposerCalls.value(composer) { androidx.compose.foundation.layout.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.TopCenter, false) }
                val compositeKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = (composer).materialize(surfaceModifier)
                val constructor = composehelpers.ComposerCalls.Constructor
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    composehelpers.ComposerCalls.invalidApplier()
                    throw NullPointerException()
                }
                // The node is created on first insertion and reused afterwards. Measure policy,
                // composition locals and modifier are then written onto it, and the key hash is
                // written only when inserting or when the stored value differs.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                composehelpers.ComposerCalls.set(composer, measurePolicy, composehelpers.ComposerCalls.SetMeasurePolicy)
                composehelpers.ComposerCalls.set(composer, localMap, composehelpers.ComposerCalls.SetResolvedCompositionLocals)
                val setCompositeKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    CompositionHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                composehelpers.ComposerCalls.set(composer, materializedModifier, composehelpers.ComposerCalls.SetModifier)

                // Items are spaced 12 dp apart. The content padding is 8 dp on the left and right
                // and 12 dp on the top and bottom, matching the item gap.
                val gap = 12f
                val verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((gap).toFloat()))
                val sidePadding = 8f
                val contentPadding = androidx.compose.foundation.layout.PaddingValues(androidx.compose.ui.unit.Dp((sidePadding).toFloat()), androidx.compose.ui.unit.Dp((gap).toFloat()), androidx.compose.ui.unit.Dp((sidePadding).toFloat()), androidx.compose.ui.unit.Dp((gap).toFloat()))

                composer.startReplaceGroup(139618283)
                // The non-short-circuiting or evaluates all four checks on every pass. A change in
                // any of the buckets state, stats, fragment or chapter state rebuilds the list
                // content.
                val contentChanged = composer.changedInstance(bucketsState) or composer.changed(stats) or composer.changed(fragment) or composer.changedInstance(chapterState)
                var rememberedContent = composer.rememberedValue()
                if (contentChanged || rememberedContent === empty) {
                    rememberedContent = LazyListContent(bucketsState, stats, fragment, chapterState)
                    composer.updateRememberedValue(rememberedContent)
                }
                val listContent = rememberedContent as Function1<Any?, Unit>
                composer.endReplaceGroup()
                composehelpers.ComposerCalls.run(composer) { androidx.compose.foundation.lazy.LazyColumn(modifier = fillMaxSize, contentPadding = contentPadding, verticalArrangement = verticalArrangement, content = listContent) }

                // Pull-to-refresh spinner
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.pullrefresh.PullRefreshIndicator(
                    UiStateExtensions.isLoading(bucketsState.value),
                    refreshState, contentColor =
                    androidx.compose.material.MaterialTheme.colors.primary
                ) }

                // Closes the box node and then the data-branch group; these ends must mirror the
                // starts above in reverse order.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-848360099)
                val fillMaxSize: Modifier = Modifier.fillMaxSize()
                // The overlay and the error controller both receive the same state snapshot read
                // here.
                composehelpers.ComposerCalls.run(composer) { com.tellefen.android.design.views.LoadingOverlay(fillMaxSize, bucketsState.value) }
                val value = bucketsState.value
                composer.startReplaceGroup(-165909093)
                val fragmentChanged = composer.changed(fragment)
                var rememberedRetry = composer.rememberedValue()
                if (fragmentChanged || rememberedRetry === empty) {
                    // Ignores its argument and runs the same load as pull-to-refresh. Like the
                    // refresh callback, it is remembered against the fragment reference.
                    rememberedRetry = { _: Any? -> fragment.viewModel.state.load(fragment.lifecycleScope, fragment.requireArguments()); Unit }
                    composer.updateRememberedValue(rememberedRetry)
                }
                val onRetry = rememberedRetry as Function1<Any?, Unit>
                composer.endReplaceGroup()
                // The error controller's retry hook calls the remembered lambda with null.
                composehelpers.ComposerCalls.run(composer) { ErrorControllerWithConfig(fillMaxSize, value) { retry = { onRetry(null) } } }
                composer.endReplaceGroup()
            }
        }
    }
}
