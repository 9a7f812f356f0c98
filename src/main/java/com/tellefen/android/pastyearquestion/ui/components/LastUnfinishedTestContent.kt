package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.material.J_2
import androidx.compose.material.Typography as S3_2
import androidx.compose.material.Colors as Z_2
import androidx.compose.material.a0_2
import androidx.compose.material.r2_2
import androidx.compose.material.s2_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.b_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavController as i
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
        if (int and 0x3 != 0x2 || !composer.skipping) {
            // Column: title, content block and the row of buttons
            val modifier = ((Modifier.Companion.a).fillMaxWidth(1.0f)).padding(androidx.compose.ui.unit.Dp((16f).toFloat()))
            val spacing = 8f
            val columnPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), Alignment.Companion.m)
            val columnKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = (composer).materialize(modifier)
            val constructor = ComposeUiNode.Companion.b_4
            // The setters below need composer.u() to be an Applier; otherwise r0_2.q() runs and a
            // NullPointerException is thrown before anything is emitted.
            if (composer.applier !is Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // t(constructor) runs only when l() is true, else B(); either way it comes before the
            // four setter calls.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.f
            composehelpers.ComposerCalls.set(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.e_4
            composehelpers.ComposerCalls.set(composer, columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.Companion.g
            // The key hash is written only when l() is true or f() differs from it, so an
            // unchanged hash costs no write.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeNodeHelpers.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.d_4
            composehelpers.ComposerCalls.set(composer, columnModifier, setModifier)

            val titleStyle = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).h6
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Last Unfinished Test", style = titleStyle) }

            // Medium content alpha, depending on the theme and the content colour
            val contentAlpha = androidx.compose.material.LocalContentAlpha
            val color = (composehelpers.ComposerCalls.consume(composer,androidx.compose.material.LocalContentColor) as Color).a
            // With i() true, a light colour (luminance above 0.5, e.g. white at 1.0) picks 0.74;
            // with i() false, a dark one below 0.5 does. Exactly 0.5 always picks 0.6.
            val highContrast = if ((composehelpers.ComposerCalls.consume(composer,a0_2.a_5) as Z_2).i()) ColorMath.luminance(color) > 0.5
            else ColorMath.luminance(color) < 0.5
            composehelpers.ComposerCalls.run(composer) { androidx.compose.runtime.CompositionLocalProvider(contentAlpha.b(if (highContrast) 0.74f else 0.6f), content = composehelpers.ComposerCalls.slot(b_2.c(1492033271, ThemeLambda(0, paper), composer))) }

            // Row of buttons aligned to the end
            val rowModifier = HorizontalAlignElement(Alignment.Companion.o)
            val rowPolicy = composehelpers.ComposerCalls.rowMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), Alignment.Companion.j)
            val rowKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = (composer).materialize(rowModifier)
            if (composer.applier !is Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, rowPolicy, setMeasurePolicy)
            composehelpers.ComposerCalls.set(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeNodeHelpers.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            composehelpers.ComposerCalls.set(composer, rowMaterialized, setModifier)

            val cancelColor = ResourceColors.colorFor(2131100575, composer)
            val resumeColor = ResourceColors.colorFor(2131100453, composer)
            val cancelColors = J_2.a(Color.c(0.12f, cancelColor), cancelColor, composer, 0, 12)
            val localShapes = s2_2.a_5
            val cancelShape = (composehelpers.ComposerCalls.consume(composer,localShapes) as r2_2).a
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.TextButton(onClick = { (onCancel).invoke() }, content = composehelpers.ComposerCalls.slot(TextButtonLambdas.cancelButtonLambda)) }

            composer.startReplaceGroup(-561136739)
            // `or` instead of `||` so that k(paper) is evaluated even when k(navController)
            // already returned true.
            val changedInstance = composer.changed(navController) or composer.changed(paper)
            var rememberedValue = composer.rememberedValue()
            // The resume action is rebuilt only when an input changed or f() holds the
            // Composer.Companion.a sentinel; otherwise the stored one is reused.
            if (changedInstance || rememberedValue === Composer.Companion.a) {
                rememberedValue = UiActionLambda(navController, 3, paper)
                composer.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onResume = rememberedValue as () -> Unit
            composer.endReplaceGroup()
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.TextButton(onClick = { (onResume).invoke() }, content = composehelpers.ComposerCalls.slot(TextButtonLambdas.resumeTestButtonLambda)) }
            // One J() per r() above, closed in reverse order of opening: row first, then column.
            composer.endNode()
            composer.endNode()
        } else composer.skipToGroupEnd()
    }
}
