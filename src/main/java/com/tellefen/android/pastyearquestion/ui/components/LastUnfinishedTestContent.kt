/*
 * Builds the body of the last-unfinished-test card by driving the Composer directly, emitting a
 * column with a title, a session content block under an adjusted content alpha, and an end-aligned
 * row holding Cancel and Resume text buttons. The class itself is the composable lambda, so invoke
 * either skips or emits two nested layout nodes, the column and then the row inside it. Both nodes
 * are configured with the same four setters in the same order. The resume action is remembered and
 * rebuilt only when navController or paper changes, while onCancel is called directly.
 */
package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.S3_2
import androidx.compose.material.Z_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.i
import com.tellefen.android.auth.ui.navigation.loginSignup.UiActionLambda
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import graphics.ColorMath
import ui.ResourceColors

class LastUnfinishedTestContent(
    val paper: PastYearQuestionSession?,
    val onCancel: () -> Unit,
    val navController: i
    ) : (Composer, Int) -> Unit {

    override operator fun invoke(composer: Composer, int: Int) {
        // The body runs unless the low two bits of int equal 2 and the composer is skipping. For
        // example, int = 2 while skipping reuses the earlier output, and int = 3 always composes.
        if (int and 0x3 != 0x2 || !composer.skipping) {
            // Column: title, content block and the row of buttons
            val modifier = ((androidx.compose.ui.Modifier).fillMaxWidth(1.0f)).padding(androidx.compose.ui.unit.Dp(16f))
            // This spacing is shared by the column and row arrangements, so changing it affects
            // both gaps.
            val spacing = 8f
            val columnPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), androidx.compose.ui.Alignment.Start)
            val columnKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = (composer).materialize(modifier)
            val constructor = composehelpers.ComposerCalls.Constructor
            // Node emission needs an Applier; without one, invalidApplier is called and a
            // NullPointerException is thrown.
            if (composer.applier !is Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is created only on first insertion. On recomposition the existing node is
            // reused, which is why the setters below run on both paths.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = composehelpers.ComposerCalls.SetMeasurePolicy
            // The measure policy, locals, key hash and modifier setter objects are kept so the row
            // node can reuse them.
            composehelpers.ComposerCalls.set(composer, columnPolicy, setMeasurePolicy)
            val setLocals = composehelpers.ComposerCalls.SetResolvedCompositionLocals
            composehelpers.ComposerCalls.set(composer, columnLocals, setLocals)
            val setKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
            // The key hash is written only when inserting or when the remembered value differs,
            // which avoids a redundant update on each recomposition.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = composehelpers.ComposerCalls.SetModifier
            composehelpers.ComposerCalls.set(composer, columnModifier, setModifier)

            // The title uses the h6 style of the typography value consumed from LocalTypography.
            val titleStyle = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).h6
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Last Unfinished Test", style = titleStyle) }

            // Medium content alpha, depending on the theme and the content colour
            val contentAlpha = androidx.compose.material.LocalContentAlpha
            val color = (composehelpers.ComposerCalls.consume(composer,androidx.compose.material.LocalContentColor) as Color)
            // Which way the comparison against 0.5 goes depends on the theme. On a light theme, a
            // content colour with luminance 0.8 gives true and alpha 0.74, while luminance 0.2
            // gives false and alpha 0.6.
            val highContrast = if (composehelpers.ComposerCalls.value(composer) { androidx.compose.material.MaterialTheme.colors }.isLight) ColorMath.luminance(color) > 0.5
            else ColorMath.luminance(color) < 0.5
            // ThemeLambda receives paper and is composed inside the provider, so it sees the
            // chosen alpha.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.runtime.CompositionLocalProvider(contentAlpha.provides(if (highContrast) 0.74f else 0.6f), content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, 1492033271, ThemeLambda(0, paper)))) }

            // Row of buttons aligned to the end
            val rowModifier = composehelpers.LayoutScopes.align(androidx.compose.ui.Alignment.End)
            // The row is top-aligned and reuses the column's spacing.
            val rowPolicy = composehelpers.ComposerCalls.rowMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), androidx.compose.ui.Alignment.Top)
            val rowKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = (composer).materialize(rowModifier)
            if (composer.applier !is Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                // The row node is built with the column's constructor.
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, rowPolicy, setMeasurePolicy)
            composehelpers.ComposerCalls.set(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            composehelpers.ComposerCalls.set(composer, rowMaterialized, setModifier)

            // Both button colours are resolved from resources through ResourceColors using the
            // composer.
            val cancelColor = ResourceColors.colorFor(2131100575, composer)
            val resumeColor = ResourceColors.colorFor(2131100453, composer)
            // The cancel button gets the cancel colour at 12% alpha as its background and the full
            // colour for its text.
            val cancelColors = composehelpers.ComposerCalls.value(composer) { androidx.compose.material.ButtonDefaults.textButtonColors(backgroundColor = cancelColor.copy(alpha = 0.12f), contentColor = cancelColor) }
            val localShapes = androidx.compose.material.MaterialTheme
            val cancelShape = composehelpers.ComposerCalls.value(composer) { localShapes.shapes.small }
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.TextButton(onClick = { (onCancel).invoke() }, shape = cancelShape, colors = cancelColors, content = composehelpers.ComposerCalls.slot(TextButtonLambdas.cancelButtonLambda)) }

            // The replace group scopes the remembered resume action to its own slot group.
            composer.startReplaceGroup(-561136739)
            // A non-short-circuit or makes both changed calls run, so each argument is recorded on
            // every pass.
            val changedInstance = composer.changed(navController) or composer.changed(paper)
            var rememberedValue = composer.rememberedValue()
            // The action is rebuilt on first composition (Empty) or whenever navController or
            // paper changes; otherwise the cached instance is reused.
            if (changedInstance || rememberedValue === androidx.compose.runtime.Composer.Empty) {
                rememberedValue = UiActionLambda(navController, 3, paper)
                composer.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onResume = rememberedValue as () -> Unit
            composer.endReplaceGroup()
            // The resume button uses the default shape and colours, unlike the cancel button.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.TextButton(onClick = { (onResume).invoke() }, content = composehelpers.ComposerCalls.slot(TextButtonLambdas.resumeTestButtonLambda)) }
            // The first endNode closes the row and the second closes the column, matching the two
            // startReusableNode calls in reverse order.
            composer.endNode()
            composer.endNode()
        } else composer.skipToGroupEnd()
    }
}
