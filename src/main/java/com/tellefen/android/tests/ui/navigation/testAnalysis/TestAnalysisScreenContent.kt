package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.foundation.pager.V_2
import androidx.compose.material.e2_2
import androidx.compose.runtime.B_2
import androidx.compose.runtime.S_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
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
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val empty = j_2.a_2.a
            // Coroutine scope kept across recompositions
            var scopeHolder = composer.f()
            if (scopeHolder === empty) {
                val scope = S_2.f(composer)
                val holder = B_2(scope)
                composer.E(holder)
                scopeHolder = holder
            }
            val coroutineScope = (scopeHolder as B_2).a
            // viewModel.value must be a GroupViewModel; any other type throws ClassCastException
            // here.
            val groupsState: q0_2 =
                D_2.q((fragment.viewModel.value as TestAnalysisGroupFragment.GroupViewModel).groups, composer)
            composer.L(5267626)
            val stateChanged = composer.K(groupsState)
            var pageCount = composer.f()
            // The page-count provider is rebuilt only when groupsState changes, so the pager
            // always counts pages from the current state object.
            if (stateChanged || pageCount === empty) {
                pageCount = StateValueLambda(groupsState, 13)
                composer.E(pageCount)
            }
            val pageCountProvider = pageCount as Function0<Int>
            composer.D()
            // The pager starts at page 0 and takes its page count from pageCountProvider, never
            // from a fixed number.
            val pagerState = V_2.b(0, pageCountProvider, composer, 0, 3)
            composer.L(5269684)
            var navHolder = composer.f()
            // navController is built from composeView only while nothing is stored, so later
            // passes reuse the first instance.
            if (navHolder === empty) {
                navHolder = O_2.a(composeView)
                composer.E(navHolder)
            }
            val navController = navHolder as androidx.navigation.i
            composer.D()
            e2_2.a(
                null, null,
                androidx.compose.runtime.internal.b_2.c(
                    2100831276,
                    TestScreenLambda(pagerState, fragment, groupsState, coroutineScope),
                    composer
                ),
                null, null,
                null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                androidx.compose.runtime.internal.b_2.c(
                    541253715,
                    TestAnalysisPagerScreen(pagerState, groupsState, fragment, navController),
                    composer
                ),
                composer, 384, 12582912, 131067
            )
        }
    }
}
