/*
 * Builds the tab row's tabs, one per title in pagerState.value, which here holds the title list
 * while pager is the pager state. A tab is selected when its index equals pager.j(). Each tab's
 * click handler is a SubjectLaunchAction made from scope, pager, the index and 1, kept through
 * composer.f and composer.E and rebuilt only when composer.k, K or h returns true for scope, pager
 * or index, or when f() returns the j_2.a_2.a sentinel. The label content wraps
 * LabelText(category).
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.pager.b_2
import androidx.compose.material.l3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u1_2
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.SubjectLaunchAction
import kotlinx.coroutines.internal.f_2
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.a
import composehelpers.a_2
import composehelpers.f
import composehelpers.h
import composehelpers.j
import composehelpers.k
import composehelpers.s
import composehelpers.w

class PrepareTestPagerContent(
    val pagerState: u1_2<List<String>>,
    val pager: b_2,
    val scope: f_2,
) : Function2<j_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: j_2,
        `$changed`: Int,
    ) {
        // The loop runs unless the low two bits of $changed equal 2 and composer.s() returns true;
        // in that case only composer.w() runs.
        if ((`$changed` and 0x3) != 2 || !composer.s()) {
            val categories = this.pagerState.value
            categories.forEachIndexed { index, category ->
                val selected = index == pager.j()
                composer.L(1225404939)
                // Uses or rather than ||, so all three checks run on each pass even when the first
                // already returns true.
                val invalid = composer.k(scope) or composer.K(pager) or composer.h(index)
                var rememberedValue = composer.f()
                if (invalid || rememberedValue === j_2.a_2.a) {
                    rememberedValue = SubjectLaunchAction(scope, pager, index, 1)
                    composer.E(rememberedValue)
                }
                val onClick = rememberedValue as Function0<Unit>
                composer.D()
                l3_2.a(
                    selected,
                    onClick,
                    null,
                    false,
                    androidx.compose.runtime.internal.b_2.c(238533432, LabelText(category), composer),
                    null,
                    null,
                    0L,
                    0L,
                    composer,
                    24576,
                    492,
                )
            }
        } else {
            composer.w()
        }
    }
}
