package com.tellefen.android.tests.ui.navigation

import androidx.compose.material.V1_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterLambdas
import com.tellefen.android.subscription.ui.navigation.SubscriptionLambdas
import composehelpers.ComposerOutlines
import uistate.isLoading
import uistate.isSuccess

/**
 * Renders the test series screen from the view model's state: a progress indicator while loading,
 * tabs and a pager on success, and the error controller in every case.
 */
class TestSeriesContent(@JvmField val fragment: TestSeriesFragment) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        // The body is replaced by composer.w() only when the low two bits of changed are exactly
        // 0b10 and composer.s() holds. Any other value runs the full body.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val testSeriesState = androidx.compose.runtime.v_2.b(fragment.viewModel.testSeries.state, composer)
            val loading = isLoading(testSeriesState.value)
            val empty = j_2.a_2.a
            val modifier = androidx.compose.ui.h_2.a_2.a
            if (loading) {
                // Centered progress indicator while the test series loads
                composer.L(242020754)
                val fillMaxSize = androidx.compose.foundation.layout.B0_2.c
                val horizontalAlignment = androidx.compose.ui.b_2.a_2.n
                val measurePolicy = androidx.compose.foundation.layout.r_2.a(
                    androidx.compose.foundation.layout.e_2.e,
                    horizontalAlignment, composer, 54
                )
                val compositeKeyHash = composer.F()
                val localMap = composer.A()
                val materializedModifier = androidx.compose.ui.g_2.c(composer, fillMaxSize)
                val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
                // Neither call below returns normally, so the node-building steps run only when
                // composer.u() is a d_2.
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    // q() always throws
                    androidx.compose.runtime.r0_2.q()
                    throw NullPointerException()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(nodeFactory)
                } else {
                    composer.B()
                }
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                // The hash is written when composer.l() is true or the stored value differs, so an
                // unchanged hash is not rewritten.
                if (composer.l() || composer.f() != compositeKeyHash) {
                    ComposerOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materializedModifier)
                V1_2.b(0.0f, 0, 0, 31, 0L, 0L, composer, null)
                composer.J()
                composer.D()
            } else if (isSuccess(testSeriesState.value)) {
                // Section tabs above a pager with one page per section
                composer.L(242524814)
                // Null data is treated as no sections rather than failing.
                val sections = testSeriesState.value.data ?: emptyList()
                composer.L(-1100556220)
                val sectionsChanged = composer.k(sections)
                var pageCount = composer.f()
                // The page-count provider is rebuilt only when sections changed or the stored
                // value is the empty marker. Otherwise the stored provider is reused.
                if (sectionsChanged || pageCount === empty) {
                    pageCount = ChapterLambdas(9, sections)
                    composer.E(pageCount)
                }
                val pageCountProvider = pageCount as () -> Int
                composer.D()
                val pagerState = androidx.compose.foundation.pager.V_2.b(0, pageCountProvider, composer, 0, 3)
                var scopeHolder = composer.f()
                // The holder has no key, so it is created on the first pass only and reused after
                // that. The tabs get the same coroutine scope every time.
                if (scopeHolder === empty) {
                    val scope = androidx.compose.runtime.S_2.f(composer)
                    val canceller = androidx.compose.runtime.B_2(scope)
                    composer.E(canceller)
                    scopeHolder = canceller
                }
                val coroutineScope = (scopeHolder as androidx.compose.runtime.B_2).a
                val fillMaxSize = androidx.compose.foundation.layout.B0_2.c
                val measurePolicy = androidx.compose.foundation.layout.r_2.a(
                    androidx.compose.foundation.layout.e_2.c,
                    androidx.compose.ui.b_2.a_2.m, composer, 0
                )
                val compositeKeyHash = composer.F()
                val localMap = composer.A()
                val materializedModifier = androidx.compose.ui.g_2.c(composer, fillMaxSize)
                val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    // q() always throws
                    androidx.compose.runtime.r0_2.q()
                    throw NullPointerException()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(nodeFactory)
                } else {
                    composer.B()
                }
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                if (composer.l() || composer.f() != compositeKeyHash) {
                    ComposerOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materializedModifier)
                val cornerSize = 4f
                val tabShape = w.i.a(cornerSize)
                val fullWidth = androidx.compose.foundation.layout.B0_2.d(modifier, 1.0f)
                // The same 16f goes into three positions, with 0.0f in the fourth.
                val padding = 16f
                androidx.compose.material.O_2.a(
                    androidx.compose.foundation.layout.p0_2.j(fullWidth, padding, padding, padding, 0.0f, 8),
                    tabShape, 0L, null, cornerSize,
                    androidx.compose.runtime.internal.b_2.c(2025891920, TestSeriesTabs(pagerState, sections, coroutineScope), composer),
                    composer, 1769472,
                    28
                )
                androidx.compose.foundation.pager.p_2.a(
                    pagerState, fillMaxSize, null, null, 0, 0.0f, androidx.compose.ui.b_2.a_2.j,
                    null, false, false, null, null, null,
                    androidx.compose.runtime.internal.b_2.c(1702790735, TestSeriesPage(sections, fragment), composer),
                    composer, 1572912, 3072,
                    8124
                )
                composer.J()
                composer.D()
            } else {
                composer.L(246888715)
                composer.D()
            }
            // This runs after all three branches, so the error controller always gets the current
            // state, including while loading or on success.
            val errorModifier = androidx.compose.foundation.layout.p0_2.f(androidx.compose.foundation.layout.B0_2.c, 16f)
            val state = testSeriesState.value
            val retryText: Int? = 2131951666
            composer.L(-1100403057)
            val fragmentChanged = composer.k(fragment)
            var retry = composer.f()
            // The retry lambda is rebuilt only when the fragment instance changes or nothing is
            // stored yet.
            if (fragmentChanged || retry === empty) {
                retry = SubscriptionLambdas(4, fragment)
                composer.E(retry)
            }
            val onRetry = retry as () -> Unit
            composer.D()
            ErrorController(
                errorModifier, state,
                DesignDialog.ErrorControllerBuilder(null, null, retryText, null, onRetry, 479),
                composer, 518, 0
            )
        }
    }
}
