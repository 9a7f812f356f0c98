package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.J_2
import androidx.compose.material.L_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.material.Z_2
import androidx.compose.material.a0_2
import androidx.compose.material.g0_2
import androidx.compose.material.h0_2
import androidx.compose.material.r2_2
import androidx.compose.material.s2_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.internal.b_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.g_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.i
import com.tellefen.android.auth.ui.navigation.loginSignup.UiActionLambda
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import graphics.ColorMath
import helpers.ComposeNodeHelpers
import ui.ResourceColors

class LastUnfinishedTestContent(
    val paper: PastYearQuestionSession?,
    val onCancel: () -> Unit,
    val navController: i
    ) : (Composer, Int) -> Unit {

    override operator fun invoke(composer: Composer, int: Int) {
        // The body runs unless the low two bits of int equal 2 and composer.s() returns true; then
        // composer.w() runs instead. `and` binds tighter than `!=`.
        if (int and 0x3 != 0x2 || !composer.s()) {
            // Column: title, content block and the row of buttons
            val modifier = p0_2.f(B0_2.d(Modifier.Companion.a, 1.0f), 16f)
            val spacing = 8f
            val columnPolicy = r_2.a(e_2.g(spacing), Alignment.Companion.m, composer, 6)
            val columnKeyHash = composer.F()
            val columnLocals = composer.A()
            val columnModifier = g_2.c(composer, modifier)
            val constructor = ComposeUiNode.Companion.b_4
            // The setters below need composer.u() to be an Applier; otherwise r0_2.q() runs and a
            // NullPointerException is thrown before anything is emitted.
            if (composer.u() !is Applier<*>) {
                r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            // t(constructor) runs only when l() is true, else B(); either way it comes before the
            // four setter calls.
            if (composer.l()) {
                composer.t(constructor)
            } else {
                composer.B()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.f
            Z0_2.b(setMeasurePolicy, composer, columnPolicy)
            val setLocals = ComposeUiNode.Companion.e_4
            Z0_2.b(setLocals, composer, columnLocals)
            val setKeyHash = ComposeUiNode.Companion.g
            // The key hash is written only when l() is true or f() differs from it, so an
            // unchanged hash costs no write.
            if (composer.l() || composer.f() != columnKeyHash) {
                ComposeNodeHelpers.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.d_4
            Z0_2.b(setModifier, composer, columnModifier)

            val titleStyle = (composer.y(T3_2.b) as S3_2).f
            R3_2.b("Last Unfinished Test", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 6, 0, 65534)

            // Medium content alpha, depending on the theme and the content colour
            val contentAlpha = g0_2.a_5
            val color = (composer.y(h0_2.a_5) as Color).a
            // With i() true, a light colour (luminance above 0.5, e.g. white at 1.0) picks 0.74;
            // with i() false, a dark one below 0.5 does. Exactly 0.5 always picks 0.6.
            val highContrast = if ((composer.y(a0_2.a_5) as Z_2).i()) ColorMath.luminance(color) > 0.5
            else ColorMath.luminance(color) < 0.5
            y_2.a(contentAlpha.b(if (highContrast) 0.74f else 0.6f),
                b_2.c(1492033271, ThemeLambda(0, paper), composer), composer, 56)

            // Row of buttons aligned to the end
            val rowModifier = HorizontalAlignElement(Alignment.Companion.o)
            val rowPolicy = w0_2.b(e_2.g(spacing), Alignment.Companion.j, composer, 6)
            val rowKeyHash = composer.F()
            val rowLocals = composer.A()
            val rowMaterialized = g_2.c(composer, rowModifier)
            if (composer.u() !is Applier<*>) {
                r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.t(constructor)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, rowPolicy)
            Z0_2.b(setLocals, composer, rowLocals)
            if (composer.l() || composer.f() != rowKeyHash) {
                ComposeNodeHelpers.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            Z0_2.b(setModifier, composer, rowMaterialized)

            val cancelColor = ResourceColors.colorFor(2131100575, composer)
            val resumeColor = ResourceColors.colorFor(2131100453, composer)
            val cancelColors = J_2.a(Color.c(0.12f, cancelColor), cancelColor, composer, 0, 12)
            val localShapes = s2_2.a_5
            val cancelShape = (composer.y(localShapes) as r2_2).a
            L_2.c(onCancel, null, false, cancelShape, cancelColors, null, TextButtonLambdas.cancelButtonLambda,
                composer, 805306368, 350)

            composer.L(-561136739)
            // `or` instead of `||` so that k(paper) is evaluated even when k(navController)
            // already returned true.
            val changedInstance = composer.k(navController) or composer.k(paper)
            var rememberedValue = composer.f()
            // The resume action is rebuilt only when an input changed or f() holds the
            // Composer.Companion.a sentinel; otherwise the stored one is reused.
            if (changedInstance || rememberedValue === Composer.Companion.a) {
                rememberedValue = UiActionLambda(navController, 3, paper)
                composer.E(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onResume = rememberedValue as () -> Unit
            composer.D()
            L_2.c(onResume, null, false, (composer.y(localShapes) as r2_2).a,
                J_2.a(Color.c(0.12f, resumeColor), resumeColor, composer, 0, 12), null,
                TextButtonLambdas.resumeTestButtonLambda, composer, 805306368, 350)
            // One J() per r() above, closed in reverse order of opening: row first, then column.
            composer.J()
            composer.J()
        } else composer.w()
    }
}
