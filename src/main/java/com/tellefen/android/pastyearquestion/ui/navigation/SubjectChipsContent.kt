package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.Z_2
import composehelpers.j
import composehelpers.i
import androidx.compose.material.W_2
import androidx.compose.material.a0_2
import androidx.compose.material.n0_2
import androidx.compose.runtime.internal.b_2
import androidx.compose.runtime.Composer as j_2
import com.tellefen.android.auth.ui.navigation.loginSignup.UiActionLambda

/**
 * Draws one chip per subject, in list order. Only the selected subject gets a border.
 */
class SubjectChipsContent(
    @JvmField val fragment: PrepareTestOrPracticeFragment,
    @JvmField val chipsGroup: n0_2,
) : J7.q_2<Z_2, j_2, Int, z7.y_2> {

    override fun c(p1: Z_2, p2: j_2, p3: Int): z7.y_2 {
        if ((p3 and 17) != 16 || !p2.s()) {
            val fragment = fragment
            val subjects = fragment.viewModel.subjects

            for (subject in subjects) {
                p2.L(-1557185389)

                // `or` is not short-circuiting, so p2.K(subject) is called on every pass even when
                // p2.k(fragment) is true. Switching to `||` would skip that call.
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
                val onClick = lambda as J7.a_2<z7.y_2>

                p2.D()

                p2.L(-1557182088)

                // The comparison uses equals. If the list holds two equal subjects, both chips get
                // a border.
                val isSelected = fragment.viewModel.subjectState.value == subject
                val borderStroke = if (isSelected) {
                    androidx.compose.foundation.k_2.b(1f, (p2.y(a0_2.a_5) as androidx.compose.material.Colors).g())
                } else {
                    null
                }

                p2.D()

                // Called inside the loop, so a label lambda is built for each subject.
                val chipLabelLambda = b_2.c(272298493, ChipLabelContent(subject), p2)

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
        return z7.y_2.a
    }
}
