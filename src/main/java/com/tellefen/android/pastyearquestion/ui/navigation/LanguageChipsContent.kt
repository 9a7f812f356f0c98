/*
 * Emits one chip for each entry of fragment.viewModel.keys inside a flow row, passing the shared
 * chipsGroup to every chip through W_2.a. A chip gets a 1 dp border in the theme's primary color
 * when its key equals fragment.viewModel.languageState.value; every other chip gets a null border.
 * Clicking a chip runs DispatchLambda(fragment, 3, language). Each chip's label is built from
 * ChipSecondaryLabelContent(language), which captures that chip's key.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.FlowRowScope as Z_2
import composehelpers.j
import composehelpers.i
import composehelpers.ChipCalls as W_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ChipColors as n0_2
import composehelpers.ComposerCalls
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.f
import composehelpers.k
import composehelpers.s
import composehelpers.w
import androidx.compose.runtime.j_2
import com.tellefen.android.pastyearquestion.ui.components.DispatchLambda

class LanguageChipsContent(
    @JvmField val fragment: PrepareTestOrPracticeFragment,
    @JvmField val chipsGroup: n0_2,
) : (Z_2, j_2, Int) -> Unit {

    override fun invoke(p1: Z_2, p2: j_2, p3: Int) {
        // This check looks at bits 0 and 4 of p3: the body is skipped only when they equal 16 and
        // p2.s() is true; otherwise every key is emitted.
        if ((p3 and 17) != 16 || !p2.s()) {
            val fragment = fragment
            val languages = fragment.viewModel.keys

            for (language in languages) {
                p2.L(-1557133452)
                // Uses or rather than ||, so both p2.k(fragment) and p2.K(language) are evaluated
                // every time. The lambda is rebuilt when either reports a change or the slot is
                // empty.
                val cachedLambda = p2.k(fragment) or p2.K(language)
                var lambda = p2.f()
                if (cachedLambda || lambda === androidx.compose.runtime.Composer.Empty) {
                    lambda = DispatchLambda(
                        fragment,
                        3,
                        language
                    )
                    p2.E(lambda)
                }
                val onClickAction = lambda as () -> Unit
                p2.D()

                p2.L(-1557130119)

                // Selection uses ==, so it follows equals on the key type; if keys contains two
                // equal entries, both chips get the border.
                val border = if (fragment.viewModel.languageState.value == language) {
                    BorderStroke(androidx.compose.ui.unit.Dp(1f), ComposerCalls.value(p2) { androidx.compose.material.MaterialTheme.colors.primary })
                } else {
                    null
                }
                p2.D()

                // The label lambda is wrapped under the fixed key 130018652 and captures this
                // iteration's language.
                val chipLabelLambda = ComposerCalls.lambda<Any>(p2, 130018652, ChipSecondaryLabelContent(language))

                // W_2.a receives onClickAction first and the label last; the chip is created with
                // false as its third argument and nulls for the unused slots.
                W_2.a(
                    onClickAction,
                    null,
                    false,
                    null,
                    null,
                    border,
                    chipsGroup,
                    null,
                    chipLabelLambda,
                    p2,
                    100663296,
                    158
                )
            }
        } else {
            p2.w()
        }
        return Unit
    }
}
