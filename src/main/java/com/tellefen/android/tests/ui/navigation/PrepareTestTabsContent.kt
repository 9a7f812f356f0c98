/*
 * Stacks a tab row over a horizontal pager in one column node, both driven by the same pagerState.
 * The tab row takes its current page from pagerState.j(), an indicator built on pagerState, a
 * shared divider and PrepareTestPagerContent, which builds the tabs from the title list. The pager
 * renders each page with PrepareTestPageContent from the same titles, so tab i and page i both use
 * tabs.value[i].
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.pager.b_2
import androidx.compose.material.s3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u1_2
import app.callbacks.MultiCallback
import com.tellefen.android.tests.models.TestStructure
import kotlinx.coroutines.internal.f_2
import composehelpers.A
import composehelpers.B
import composehelpers.F
import composehelpers.J
import composehelpers.a_2
import composehelpers.f
import composehelpers.j
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.a
import composehelpers.m

class PrepareTestTabsContent(
    val pagerState: b_2,
    val tabs: u1_2<List<String>>,
    val scope: f_2,
    val fragment: PrepareTestFragment,
    val testSeries: TestStructure,
) : Function2<j_2, Int, Unit> {

    override fun invoke(
        composer: j_2,
        `$changed`: Int,
    ) {
        // The column is built unless the low two bits of $changed equal 2 and composer.s() returns
        // true, in which case only composer.w() runs.
        if ((`$changed` and 0x3) != 2 || !composer.s()) {
            val modifierCompanion = androidx.compose.ui.h_2.a_2.a
            val fillModifier = B0_2.c
            // Column holding the tab row above the pager
            val measurePolicy = r_2.a(
                e_2.c,
                androidx.compose.ui.b_2.a_2.m,
                composer,
                0,
            )
            // The key hash, composition locals and fillModifier passed through g_2.c are gathered
            // before the node is created or reused, then written in order below.
            val compositeKeyHash = composer.F()
            val composition = composer.A()
            val modifier = androidx.compose.ui.g_2.c(
                composer,
                fillModifier,
            )
            val factory = androidx.compose.ui.node.g_2.a_2.b_4
            // If composer.u() is not a d_2, r0_2.q() is called and null!! throws, so no node is
            // created.
            if (composer.u() !is androidx.compose.runtime.d_2) {
                androidx.compose.runtime.r0_2.q()
                throw null!!
            }
            composer.r()
            if (composer.l()) {
                composer.t(
                    factory,
                )
            } else {
                composer.B()
            }
            Z0_2.b(
                androidx.compose.ui.node.g_2.a_2.f,
                composer,
                measurePolicy,
            )
            Z0_2.b(
                androidx.compose.ui.node.g_2.a_2.e_4,
                composer,
                composition,
            )
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash goes through MultiCallback.startKeyedGroup only when composer.l() is
            // true or composer.f() differs from it.
            if (composer.l() || composer.f() != compositeKeyHash) {
                MultiCallback.startKeyedGroup(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    setCompositeKeyHash,
                )
            }
            Z0_2.b(
                androidx.compose.ui.node.g_2.a_2.d_4,
                composer,
                modifier,
            )
            val pagerState = this.pagerState
            // The tab row's selection is taken from the pager state on each pass and not stored
            // separately.
            val currentPage = pagerState.j()
            val indicator: Any = androidx.compose.runtime.internal.b_2.c(-187409940, TabIndicatorContent2(pagerState), composer)
            val divider = PrepareTestComposables.tabDivider
            val scope = this.scope
            val tabs = this.tabs
            // s3_2.a gets the page index, TabIndicatorContent2 on the same pagerState, the shared
            // PrepareTestComposables.tabDivider and PrepareTestPagerContent, which receives the
            // titles, the pager state and scope in that order.
            s3_2.a(
                currentPage,
                null,
                0L,
                0L,
                0,
                indicator,
                divider,
                androidx.compose.runtime.internal.b_2.c(1893436396, PrepareTestPagerContent(tabs, pagerState, scope), composer),
                composer,
                14376960,
                14,
            )
            // The pager sits below the tab row, padded via MultiCallback.applyHorizontalPadding
            // from the bare modifier rather than the fill modifier, with alignment b_2.a_2.j.
            val pagerModifier = MultiCallback.applyHorizontalPadding(modifierCompanion)
            val alignment = androidx.compose.ui.b_2.a_2.j
            // PrepareTestPageContent receives the same pagerState and tabs, so page i renders by
            // the title of tab i.
            androidx.compose.foundation.pager.p_2.a(
                pagerState,
                pagerModifier,
                null,
                null,
                0,
                0.0f,
                alignment,
                null,
                false,
                false,
                null,
                null,
                null,
                androidx.compose.runtime.internal.b_2.c(1497072942, PrepareTestPageContent(pagerState, this.fragment, this.testSeries, tabs), composer),
                composer,
                1572864,
                3072,
                8124,
            )
            // composer.J() ends the column after both children; it runs only on the branch that
            // called composer.r().
            composer.J()
        } else {
            composer.w()
        }
    }
}
