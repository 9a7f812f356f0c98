package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.B0_2
import androidx.compose.ui.materialize
import androidx.compose.material.B1_2
import androidx.compose.material.Typography as S3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.Composer as j_2
import androidx.compose.runtime.MutableState as q0_2
import androidx.compose.ui.Modifier as h_2
import composehelpers.UiNodeCalls as g_2
import com.tellefen.android.core.extensions.formatHoursMinutesSeconds
import com.tellefen.android.pastyearquestion.ui.dialogs.StateUpdateAction

class EditTimeContent(
    @JvmField val menuExpanded: q0_2<Boolean>,
    @JvmField val fragment: PrepareTestOrPracticeFragment,
) : J7.p_2<j_2, Int, z7.y_2> {

    /**
     * Draws a clickable row with the formatted allotted time and an edit icon. Clicking it runs
     * StateUpdateAction on menuExpanded.
     */
    override fun invoke(p1: j_2, p2: Int): z7.y_2 {
        if ((p2 and 3) != 2 || !p1.s()) {
            val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            val horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((4f).toFloat()))
            val fillMaxWidthModifier = androidx.compose.ui.Modifier

            p1.L(789293067)

            // The click lambda is rebuilt only when p1.K(menuExpanded) is true or the slot is
            // still empty. Otherwise the stored one is reused, so its identity stays stable across
            // runs.
            val cachedLambda = p1.K(menuExpanded)
            var lambda = p1.f()
            if (cachedLambda || lambda === androidx.compose.runtime.Composer.Empty) {
                lambda = StateUpdateAction(menuExpanded, 3)
                p1.E(lambda)
            }
            val onClick = lambda as J7.a_2<z7.y_2>

            // Each p1.L call must be matched by p1.D before the next group starts.
            p1.D()

            val clickableModifier = androidx.compose.foundation.z_2.b(
                fillMaxWidthModifier,
                false,
                null,
                onClick,
                7
            )

            val rowMeasurePolicy = composehelpers.ComposerCalls.rowMeasurePolicy(p1, horizontalArrangement, verticalAlignment)
            val compositeKey = p1.F()
            val localMap = p1.A()
            val composedModifier = (p1).materialize(clickableModifier)
            val layoutNode = g_2.a_2.b_4
            if (p1.u() !is androidx.compose.runtime.Applier<*><*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            // This order must hold: p1.r(), then p1.t or p1.B, then the Z0_2.b writes. The block
            // stays open through the text and icon and is closed by p1.J() at the end.
            p1.r()
            if (p1.l()) {
                p1.t(layoutNode)
            } else {
                p1.B()
            }

            composehelpers.ComposerCalls.set(p1, rowMeasurePolicy, g_2.a_2.f)
            composehelpers.ComposerCalls.set(p1, localMap, g_2.a_2.e_4)

            val setCompositeKeyHash = g_2.a_2.g
            // The composite key hash is written only on the p1.l() path, or when the stored slot
            // value differs from compositeKey.
            if (p1.l() || p1.f() != compositeKey) {
                B5.c_2.v(compositeKey, p1, compositeKey, setCompositeKeyHash)
            }

            composehelpers.ComposerCalls.set(p1, composedModifier, g_2.a_2.d_4)

            composehelpers.ComposerCalls.run(p1) { androidx.compose.material.Text(text = formatHoursMinutesSeconds(fragment.viewModel.session().maxTime), textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline, style = (p1.y(composehelpers.ComposerCalls.LocalTypography) as S3_2).body1) }

            // Filled.Edit icon, built once and cached
            var vectorValue = y.i.a
            // y.i.a is static, so the path below is built at most once per process while the field
            // stays set. Every later composition reuses that vector.
            if (vectorValue == null) {
                val builder = androidx.compose.ui.graphics.vector.d_2.a_2(
                    "Filled.Edit",
                    24.0f,
                    24.0f,
                    24.0f,
                    24.0f,
                    0L,
                    0,
                    false,
                    96
                )
                val defaultFillType = androidx.compose.ui.graphics.vector.l_2.a
                val fill = androidx.compose.ui.graphics.c0_2(androidx.compose.ui.graphics.Color.b)

                val pathBuilder = androidx.compose.ui.graphics.vector.e_2()
                // Coordinates are in the 24x24 viewport declared above. The second subpath starts
                // at (20.71, 7.04).
                pathBuilder.h(3f, 17.25f)
                pathBuilder.k(21f)
                pathBuilder.e(3.75f)
                pathBuilder.f(17.81f, 9.94f)
                pathBuilder.g(-3.75f, -3.75f)
                pathBuilder.f(3f, 17.25f)
                pathBuilder.a()
                pathBuilder.h(20.71f, 7.04f)
                pathBuilder.c(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                pathBuilder.g(-2.34f, -2.34f)
                pathBuilder.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                pathBuilder.g(-1.83f, 1.83f)
                pathBuilder.g(3.75f, 3.75f)
                pathBuilder.g(1.83f, -1.83f)
                pathBuilder.a()

                androidx.compose.ui.graphics.vector.d_2.a_2.a(
                    builder,
                    pathBuilder.a,
                    fill
                )

                vectorValue = builder.b()
                y.i.a = vectorValue
            }

            B1_2.b(
                vectorValue,
                "Edit Time",
                B0_2.l(fillMaxWidthModifier, 14f),
                0L,
                p1, 432, 8
            )

            p1.J()
        } else {
            p1.w()
        }
        return z7.y_2.a
    }
}
