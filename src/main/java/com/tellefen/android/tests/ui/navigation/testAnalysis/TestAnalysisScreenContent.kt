package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.foundation.pager.V_2
import androidx.compose.material.e2_2
import androidx.compose.runtime.B_2
import androidx.compose.runtime.Composer as j_2
import androidx.compose.runtime.MutableState as q0_2
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.O_2
import androidx.work.impl.D_2
import com.tellefen.android.pastyearquestion.ui.navigation.StateValueLambda

/**
 * Root content. It passes TestScreenLambda and TestAnalysisPagerScreen to e2_2.a, both sharing one
 * pagerState and one groupsState.
 */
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
            if (scopeHolder === empty) {
                val scope = composehelpers.ComposerCalls.createCompositionCoroutineScope(composer)
                val holder = B_2(scope)
                composer.updateRememberedValue(holder)
                scopeHolder = holder
            }
            val coroutineScope = (scopeHolder as B_2).a
            // viewModel.value must be a GroupViewModel; any other type throws ClassCastException
            // here.
            val groupsState: q0_2 =
                D_2.q((fragment.viewModel.value as TestAnalysisGroupFragment.GroupViewModel).groups, composer)
            composer.startReplaceGroup(5267626)
            val stateChanged = composer.changedInstance(groupsState)
            var pageCount = composer.rememberedValue()
            // The page-count provider is rebuilt only when groupsState changes, so the pager
            // always counts pages from the current state object.
            if (stateChanged || pageCount === empty) {
                pageCount = StateValueLambda(groupsState, 13)
                composer.updateRememberedValue(pageCount)
            }
            val pageCountProvider = pageCount as Function0<Int>
            composer.endReplaceGroup()
            // The pager starts at page 0 and takes its page count from pageCountProvider, never
            // from a fixed number.
            val pagerState = V_2.b(0, pageCountProvider, composer, 0, 3)
            composer.startReplaceGroup(5269684)
            var navHolder = composer.rememberedValue()
            // navController is built from composeView only while nothing is stored, so later
            // passes reuse the first instance.
            if (navHolder === empty) {
                navHolder = O_2.a(composeView)
                composer.updateRememberedValue(navHolder)
            }
            val navController = navHolder as androidx.navigation.i
            composer.endReplaceGroup()
            e2_2.a(
                null, null,
                composehelpers.ComposerCalls.lambda(composer, 2100831276, TestScreenLambda(pagerState, fragment, groupsState, coroutineScope)),
                null, null,
                null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                composehelpers.ComposerCalls.lambda(composer, 541253715, TestAnalysisPagerScreen(pagerState, groupsState, fragment, navController)),
                composer, 384, 12582912, 131067
            )
        }
    }
}
