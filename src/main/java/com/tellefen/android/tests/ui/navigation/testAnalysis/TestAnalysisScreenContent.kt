/*
 * Root of the analysis screen. It remembers a coroutine scope and the NavController found from
 * composeView, observes fragment.viewModel.groups as state, and builds a pager state whose page
 * count comes from that state through StateValueLambda. The top bar (TestScreenLambda) and the
 * body (TestAnalysisPagerScreen) are given the same pagerState and groupsState objects, so both
 * read one pager position and one result state.
 */
package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.ui.platform.ComposeView
import com.tellefen.android.pastyearquestion.ui.navigation.StateValueLambda

class TestAnalysisScreenContent(
    private val fragment: TestAnalysisGroupFragment,
    private val composeView: ComposeView
) : Function2<j_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val empty = androidx.compose.runtime.Composer.Empty
            // Coroutine scope kept across recompositions
            var scopeHolder = composer.rememberedValue()
            // The scope is created only when nothing is remembered yet. It is stored wrapped by
            // scopeCanceller and unwrapped by coroutineScope on every pass.
            if (scopeHolder === empty) {
                val scope = composehelpers.ComposerCalls.createCompositionCoroutineScope(composer)
                val holder = composehelpers.ComposerCalls.scopeCanceller(scope)
                composer.updateRememberedValue(holder)
                scopeHolder = holder
            }
            val coroutineScope = composehelpers.ComposerCalls.coroutineScope(scopeHolder)
            val groupsState =
                composehelpers.ComposerCalls.value(composer) { (fragment.viewModel.groups).observeAsState() }
            composer.startReplaceGroup(5267626)
            val stateChanged = composer.changedInstance(groupsState)
            var pageCount = composer.rememberedValue()
            // The page-count provider is rebuilt whenever groupsState is a new instance, so
            // rememberPagerState reads the count from the current state object.
            if (stateChanged || pageCount === empty) {
                pageCount = StateValueLambda(groupsState, 13)
                composer.updateRememberedValue(pageCount)
            }
            val pageCountProvider = pageCount as Function0<Int>
            composer.endReplaceGroup()
            // The pager starts at page 0 with offset 0f, and its count is read lazily through
            // pageCountProvider rather than fixed here.
            val pagerState = composehelpers.ComposerCalls.value(composer) { androidx.compose.foundation.pager.rememberPagerState(0, 0f, pageCountProvider) }
            composer.startReplaceGroup(5269684)
            var navHolder = composer.rememberedValue()
            // findNavController runs only on the first pass and throws if composeView has no
            // NavController. Later passes reuse the stored controller.
            if (navHolder === empty) {
                navHolder = androidx.navigation.Navigation.findNavController(composeView)
                composer.updateRememberedValue(navHolder)
            }
            val navController = navHolder as androidx.navigation.NavController
            composer.endReplaceGroup()
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Scaffold(topBar = composehelpers.ComposerCalls.lambda(composer, 2100831276, TestScreenLambda(pagerState, fragment, groupsState, coroutineScope)), content = composehelpers.ComposerCalls.lambda(composer, 541253715, TestAnalysisPagerScreen(pagerState, groupsState, fragment, navController))) }
        }
    }
}
