/*
 * Emits one chip for each entry of fragment.viewModel.subjects, laid out in a flow row, with the
 * shared chipsGroup passed to each chip through W_2.a. The chip whose subject equals
 * subjectState.value gets a 1 dp primary-colored border, and the others get none. Clicking a chip
 * builds its action as UiActionLambda(fragment, 9, subject), which is cached per subject. The
 * label comes from ChipLabelContent(subject), wrapped under the key 272298493.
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
import com.tellefen.android.auth.ui.navigation.loginSignup.UiActionLambda

class SubjectChipsContent(
    @JvmField val fragment: PrepareTestOrPracticeFragment,
    @JvmField val chipsGroup: n0_2,
) : (Z_2, j_2, Int) -> Unit {

    override fun invoke(p1: Z_2, p2: j_2, p3: Int) {
        // Skipped only when bits 0 and 4 of p3 equal 16 and p2.s() is true; p2.w() then replaces
        // the whole loop.
        if ((p3 and 17) != 16 || !p2.s()) {
            val fragment = fragment
            val subjects = fragment.viewModel.subjects

            for (subject in subjects) {
                // The group under key -1557185389 covers only the click-lambda lookup and ends at
                // p2.D() below.
                p2.L(-1557185389)

                // or evaluates both checks every time; a change to either fragment or subject, or
                // an empty slot, rebuilds the lambda.
                val cachedLambda = p2.k(fragment) or p2.K(subject)
                var lambda = p2.f()
                if (cachedLambda || lambda === androidx.compose.runtime.Composer.Empty) {
                    lambda = UiActionLambda(
                        fragment,
                        9,
                        subject
                    )
                    p2.E(lambda)
                }
                val onClick = lambda as () -> Unit

                p2.D()

                // This second group wraps only the border computation, so the read of
                // subjectState.value sits inside its own group.
                p2.L(-1557182088)

                // Compared with ==: when subjectState.value matches no subject, every chip is
                // drawn without a border.
                val isSelected = fragment.viewModel.subjectState.value == subject
                val borderStroke = if (isSelected) {
                    BorderStroke(androidx.compose.ui.unit.Dp(1f), ComposerCalls.value(p2) { androidx.compose.material.MaterialTheme.colors.primary })
                } else {
                    null
                }

                p2.D()

                // Each chip gets its own label lambda capturing that subject, all wrapped under
                // the same key 272298493.
                val chipLabelLambda = ComposerCalls.lambda<Any>(p2, 272298493, ChipLabelContent(subject))

                W_2.a(
                    onClick,
                    null,
                    false,
                    null,
                    null,
                    borderStroke,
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
