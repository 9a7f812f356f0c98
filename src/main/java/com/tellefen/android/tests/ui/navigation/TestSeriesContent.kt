/*
 * Composable body for the test series screen. It collects the fragment view model's testSeries
 * state flow and picks one of three replace groups. While loading, it shows a full-size column
 * with a centered CircularProgressIndicator. On success, it shows a column holding a section tab
 * card above a HorizontalPager, and otherwise it emits an empty group. After that branch, in every
 * case, it emits ErrorController with the current state and a remembered retry action built from
 * the fragment. Each column node is emitted by hand: measure policy, composition locals, key hash
 * and modifier are set in that order between startReusableNode and endNode.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.ui.materialize
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.j_2
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.DispatchingAction
import com.tellefen.android.subscription.ui.navigation.NavigationDispatchLambda
import composehelpers.ComposerOutlines
import uistate.isLoading
import uistate.isSuccess

class TestSeriesContent(@JvmField val fragment: TestSeriesFragment) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the whole body is
        // left as composed before.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val testSeriesState = composehelpers.ComposerCalls.value(composer) { (fragment.viewModel.testSeries.stateFlow).collectAsState() }
            val loading = testSeriesState.value.isLoading()
            val empty = androidx.compose.runtime.Composer.Empty
            val modifier = androidx.compose.ui.Modifier
            if (loading) {
                // Centered progress indicator while the test series loads
                composer.startReplaceGroup(242020754)
                val fillMaxSize = androidx.compose.ui.Modifier.fillMaxSize()
                val horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                // Arrangement.Center together with CenterHorizontally places the indicator in the
                // middle of the full-size column on both axes.
                val measurePolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.Center, horizontalAlignment)
                val compositeKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = (composer).materialize(fillMaxSize)
                val nodeFactory = composehelpers.ComposerCalls.Constructor
                // Node emission needs an Applier; otherwise invalidApplier is called, and the
                // throw after it guarantees this path never reaches node creation.
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    // q() always throws
                    composehelpers.ComposerCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // On first insertion a new node is built from the factory; on recomposition the
                // existing node is reused instead.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                composehelpers.ComposerCalls.set(composer, measurePolicy, composehelpers.ComposerCalls.SetMeasurePolicy)
                composehelpers.ComposerCalls.set(composer, localMap, composehelpers.ComposerCalls.SetResolvedCompositionLocals)
                val setCompositeKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
                // The key hash is written only when inserting or when the remembered value differs
                // from the current hash.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposerOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                composehelpers.ComposerCalls.set(composer, materializedModifier, composehelpers.ComposerCalls.SetModifier)
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.CircularProgressIndicator() }
                composer.endNode()
                composer.endReplaceGroup()
            } else if (testSeriesState.value.isSuccess()) {
                // Section tabs above a pager with one page per section
                composer.startReplaceGroup(242524814)
                // A success state with null data is treated as an empty section list, so the tabs
                // and pager receive no sections.
                val sections = testSeriesState.value.data ?: emptyList()
                composer.startReplaceGroup(-1100556220)
                val sectionsChanged = composer.changed(sections)
                var pageCount = composer.rememberedValue()
                // The page-count provider is rebuilt only when sections reports a change, so
                // repeated compositions with the same list keep the same provider.
                if (sectionsChanged || pageCount === empty) {
                    pageCount = DispatchingAction(9, sections)
                    composer.updateRememberedValue(pageCount)
                }
                val pageCountProvider = pageCount as () -> Int
                composer.endReplaceGroup()
                // The pager starts at page 0 with an offset fraction of 0.
                val pagerState = composehelpers.ComposerCalls.value(composer) { androidx.compose.foundation.pager.rememberPagerState(0, 0f, pageCountProvider) }
                var scopeHolder = composer.rememberedValue()
                // Unlike the other remembered values, the scope holder has no keys, so the scope
                // is created once and kept while this group stays in the composition.
                if (scopeHolder === empty) {
                    val scope = composehelpers.ComposerCalls.createCompositionCoroutineScope(composer)
                    val canceller = composehelpers.ComposerCalls.scopeCanceller(scope)
                    composer.updateRememberedValue(canceller)
                    scopeHolder = canceller
                }
                val coroutineScope = composehelpers.ComposerCalls.coroutineScope(scopeHolder)
                val fillMaxSize = androidx.compose.ui.Modifier.fillMaxSize()
                val measurePolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start)
                val compositeKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = (composer).materialize(fillMaxSize)
                val nodeFactory = composehelpers.ComposerCalls.Constructor
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    // q() always throws
                    composehelpers.ComposerCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                composehelpers.ComposerCalls.set(composer, measurePolicy, composehelpers.ComposerCalls.SetMeasurePolicy)
                composehelpers.ComposerCalls.set(composer, localMap, composehelpers.ComposerCalls.SetResolvedCompositionLocals)
                val setCompositeKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposerOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                composehelpers.ComposerCalls.set(composer, materializedModifier, composehelpers.ComposerCalls.SetModifier)
                // The 4 dp value serves both as the card's corner radius and as its elevation.
                val cornerSize = 4f
                val tabShape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp((cornerSize).toFloat()))
                val fullWidth = (modifier).fillMaxWidth(1.0f)
                val padding = 16f
                // The card is padded 16 dp on start, top and end with no bottom padding, so it
                // sits directly above the pager.
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Card(modifier = (fullWidth).padding(androidx.compose.ui.unit.Dp((padding).toFloat()), androidx.compose.ui.unit.Dp((padding).toFloat()), androidx.compose.ui.unit.Dp((padding).toFloat()), androidx.compose.ui.unit.Dp(0.0f)), shape = tabShape, elevation = androidx.compose.ui.unit.Dp((cornerSize).toFloat()), content = composehelpers.ComposerCalls.lambda(composer, 2025891920, TestSeriesTabRow(pagerState, sections, coroutineScope))) }
                // The pager fills the column and receives the same pagerState and sections as the
                // tab row, so both work from one page state.
                composehelpers.ComposerCalls.run(composer) { androidx.compose.foundation.pager.HorizontalPager(state = pagerState, modifier = fillMaxSize, verticalAlignment = androidx.compose.ui.Alignment.Top, pageContent = composehelpers.ComposerCalls.lambda(composer, 1702790735, TestSeriesPagerContent(sections, fragment))) }
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // An empty replace group keeps the group structure when the state is neither
                // loading nor success.
                composer.startReplaceGroup(246888715)
                composer.endReplaceGroup()
            }
            // ErrorController is emitted after all three branches, including loading and success,
            // and receives the whole state rather than only error cases.
            val errorModifier = (androidx.compose.ui.Modifier.fillMaxSize()).padding(androidx.compose.ui.unit.Dp(16f))
            val state = testSeriesState.value
            val retryText: Int? = 2131951666
            composer.startReplaceGroup(-1100403057)
            val fragmentChanged = composer.changed(fragment)
            var retry = composer.rememberedValue()
            // The retry action is rebuilt only when the fragment instance reports a change;
            // otherwise the remembered lambda is reused.
            if (fragmentChanged || retry === empty) {
                retry = NavigationDispatchLambda(4, fragment)
                composer.updateRememberedValue(retry)
            }
            val onRetry = retry as () -> Unit
            composer.endReplaceGroup()
            composehelpers.ComposerCalls.run(composer) {
                ErrorController(errorModifier, state, DesignDialog.ErrorControllerBuilder(retryTextRes = retryText, onRetry = onRetry))
            }
        }
    }
}
