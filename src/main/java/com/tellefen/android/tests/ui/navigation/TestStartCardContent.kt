/*
 * Composes a test summary card as one column layout node holding a PREMIUM or FREE badge, the
 * title, a bookmark row under a theme-dependent content alpha, and a right-aligned Start Test
 * link. The node is opened, given its measure policy, composition locals, key hash and modifier,
 * filled with the four children in order, then closed.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.S3_2
import composehelpers.ComposerOutlines
import com.tellefen.android.auth.AuthLazyValueFactory
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkTextContent
import com.tellefen.android.tests.models.TestInfo
import app.keys.NavigationHelper
import shape.Shapes as ShapeFactory

class TestStartCardContent(
    val summary: TestInfo,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // Skips the whole card only when the low bits of changed are 2, e.g. changed = 2 or 6, and
        // the composer reports it may skip.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        val modifier = ((androidx.compose.ui.Modifier).fillMaxWidth(1.0f)).padding(androidx.compose.ui.unit.Dp(16f))

        val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(6.0f))

        // Children are stacked vertically with 6dp gaps and aligned to the start edge.
        val measurePolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, arrangement, androidx.compose.ui.Alignment.Start)

        val compositeKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
        val localMap = composer.currentCompositionLocalMap

        val materializedModifier = (composer).materialize(modifier)

        val factory = composehelpers.ComposerCalls.Constructor

        // Emit the column layout node
        if (composer.applier !is androidx.compose.runtime.Applier<*>) composehelpers.ComposerCalls.invalidApplier()
        composer.startReusableNode()

        // On first composition a new node is built from the factory; on recomposition the existing
        // node is reused.
        if (composer.inserting) composer.createNode(factory) else composer.useNode()

        val setMeasurePolicy = composehelpers.ComposerCalls.SetMeasurePolicy
        composehelpers.ComposerCalls.set(composer, measurePolicy, setMeasurePolicy)

        val setLocalMap = composehelpers.ComposerCalls.SetResolvedCompositionLocals
        composehelpers.ComposerCalls.set(composer, localMap, setLocalMap)

        val setCompositeKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash

        // The hash is written only when the node is new or the remembered hash differs from the
        // current one.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) ComposerOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)

        val setModifier = composehelpers.ComposerCalls.SetModifier
        composehelpers.ComposerCalls.set(composer, materializedModifier, setModifier)

        val fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
        val typography = composehelpers.ComposerCalls.LocalTypography

        val text = if (summary.isPremium) "PREMIUM" else "FREE"

        // Both branches build base, 80% alpha, base, so the badge fades in the middle; only the
        // base colour depends on premium.
        val gradientColors = if (summary.isPremium) {
            val baseColor = androidx.compose.ui.graphics.Color(0xFFE6A100)
            val fadedColor = baseColor.copy(alpha = 0.8f)
            listOf(
                composehelpers.ComposerCalls.color(baseColor),
                composehelpers.ComposerCalls.color(fadedColor),
                composehelpers.ComposerCalls.color(baseColor)
            )
        } else {
            val baseColor = androidx.compose.ui.graphics.Color(0xFF2E7D32)
            val fadedColor = baseColor.copy(alpha = 0.8f)
            listOf(
                composehelpers.ComposerCalls.color(baseColor),
                composehelpers.ComposerCalls.color(fadedColor),
                composehelpers.ComposerCalls.color(baseColor)
            )
        }
        val gradientBrush = androidx.compose.ui.graphics.Brush.horizontalGradient(gradientColors)
        val shape = ShapeFactory.roundedCorner(2)

        // Background comes before padding, so the gradient also fills the 6dp horizontal padding
        // around the label.
        val badgeModifier = androidx.compose.ui.Modifier.background(gradientBrush, shape)
            .padding(horizontal = androidx.compose.ui.unit.Dp(6.0f))

        val badgeColor = androidx.compose.ui.graphics.Color.White

        // The typography local must hold an S3_2; any other value throws on this cast.
        val badgeStyle = (composehelpers.ComposerCalls.consume(composer,typography) as S3_2).caption

        composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = text, modifier = badgeModifier, color = composehelpers.ComposerCalls.color(badgeColor), fontWeight = fontWeight, style = badgeStyle) }

        val titleStyle = (composehelpers.ComposerCalls.consume(composer,typography) as S3_2).body1

        composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = summary.title, style = titleStyle) }

        val contentAlpha = androidx.compose.material.LocalContentAlpha
        val contentColor = (composehelpers.ComposerCalls.consume(composer,androidx.compose.material.LocalContentColor) as androidx.compose.ui.graphics.Color)
        val colors =
            composehelpers.ComposerCalls.value(composer) { androidx.compose.material.MaterialTheme.colors }

        // Higher alpha when the content colour contrasts weakly with the theme
        val useHighContrast = if (colors.isLight) {
            // Example: on a light theme a content colour of luminance 0.8 gives true and alpha
            // 0.74, while 0.3 gives false and 0.6; a dark theme reverses the comparison.
            NavigationHelper.luminance(contentColor) > 0.5
        } else {
            NavigationHelper.luminance(contentColor) < 0.5
        }

        val alpha = if (useHighContrast) 0.74f else 0.6f

        // The alpha override reaches only the bookmark content; the Start Test text after it sees
        // the outer value.
        composehelpers.ComposerCalls.run(composer) { androidx.compose.runtime.CompositionLocalProvider(contentAlpha.provides(alpha), content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, 270301690, BookmarkTextContent(6, summary)))) }

        val alignment = androidx.compose.ui.Alignment.End
        // Filling the width then wrapping to End right-aligns the text; clickable is added after,
        // so only the text's own width reacts to taps.
        val alignElement = androidx.compose.ui.Modifier.fillMaxWidth().wrapContentWidth(alignment)

        composer.startReplaceGroup(-1795981187)
        var rememberedClick = composer.rememberedValue()
        // The click handler is built only on the first composition at this spot and reused
        // afterwards, so recompositions keep the same instance.
        if (rememberedClick == androidx.compose.runtime.Composer.Empty) {
            rememberedClick = AuthLazyValueFactory(10)
            composer.updateRememberedValue(rememberedClick)
        }
        val onClick = rememberedClick as () -> Unit
        composer.endReplaceGroup()

        composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Start Test", modifier = alignElement.clickable(onClick = onClick), color = composehelpers.ComposerCalls.color(colors.primary), fontWeight = fontWeight, style = (composehelpers.ComposerCalls.consume(composer,typography) as S3_2).body2) }

        // Pairs with startReusableNode; all four children are emitted between the two calls.
        composer.endNode()
    }
}
