package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.Z_2
import composehelpers.j
import composehelpers.i
import androidx.compose.material.W_2
import androidx.compose.material.a0_2
import androidx.compose.material.n0_2
import androidx.compose.runtime.internal.b_2
import androidx.compose.runtime.Composer as j_2
import com.tellefen.android.pastyearquestion.ui.components.DispatchLambda

/**
 * Draws one chip per language, in list order. Only the selected language gets a border.
 */
class LanguageChipsContent(
    @JvmField val fragment: PrepareTestOrPracticeFragment,
    @JvmField val chipsGroup: n0_2,
) : J7.q_2<Z_2, j_2, Int, z7.y_2> {

    override fun c(p1: Z_2, p2: j_2, p3: Int): z7.y_2 {
        if ((p3 and 17) != 16 || !p2.s()) {
            val fragment = fragment
            val languages = fragment.viewModel.keys

            for (language in languages) {
                p2.L(-1557133452)
                // `or` evaluates both calls every time. With `||`, p2.K(language) would be skipped
                // whenever the fragment check is true.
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
                val onClickAction = lambda as J7.a_2<z7.y_2>
                p2.D()

                // This second group wraps only the border choice, and it must be closed by p2.D()
                // before the chip is drawn.
                p2.L(-1557130119)

                // The comparison uses equals. If the list holds two equal languages, both chips
                // get a border.
                val border = if (fragment.viewModel.languageState.value == language) {
                    androidx.compose.foundation.k_2.b(1f, (p2.y(a0_2.a_5) as androidx.compose.material.Colors).g())
                } else {
                    null
                }
                p2.D()

                val chipLabelLambda = b_2.c(130018652, ChipSecondaryLabelContent(language), p2)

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
        return z7.y_2.a
    }
}
