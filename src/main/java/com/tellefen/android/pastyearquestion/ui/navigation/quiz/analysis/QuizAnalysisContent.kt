/*
 * Builds the analysis card's body by emitting layout nodes directly: an outer column spaced 8dp
 * holds a header row with a title and a tinted score badge, the performance summary, two rows of
 * two labelled statistics and an end-aligned text button. Every node follows the same steps of
 * start, create or reuse, set measure policy, locals, key hash and modifier, then a matching
 * endNode, so the start and end calls must stay paired in this exact nesting. Statistic values
 * come from result.performance through four subtitle classes, each shown under a title at medium
 * content alpha.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.material.TextButton
import androidx.compose.material.S3_2
import androidx.compose.material.Z_2
import androidx.compose.material.ContentAlpha
import androidx.compose.ui.graphics.x_2
import androidx.work.impl.z_2
import com.tellefen.android.pastyearquestion.models.QuizDetail
import com.tellefen.android.pastyearquestion.ui.components.PerformanceSummary
import androidx.compose.ui.draw.clip

class QuizAnalysisContent(
    @JvmField val result: QuizDetail,
    @JvmField val fragment: QuizAnalysisFragment
) : J7.p_2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as androidx.compose.runtime.Composer

        // Low two bits equal to 2 allow a skip; only then, and only while the composer is
        // skipping, is the whole body skipped without opening any of the nodes below.
        if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Outer layout node holding every section
            val smallSpace = 8f
            // spacedBy puts 8dp between consecutive children only, with no gap before the first
            // child or after the last.
            val columnArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((smallSpace).toFloat()))
            val emptyModifier = androidx.compose.ui.Modifier
            val columnAlignment = androidx.compose.ui.Alignment.Start
            val columnPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, columnArrangement, columnAlignment)
            val columnKey = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val columnLocals = composer.currentCompositionLocalMap
            // The empty Modifier is materialized against this composer before the node opens, so
            // any composed modifier elements resolve with the current locals; every node below
            // does the same with its own modifier.
            val columnModifier = (composer).materialize(emptyModifier)
            val nodeFactory = composehelpers.ComposerCalls.Constructor
            // Emission goes through invalidApplier if the composer's applier is not an Applier;
            // the same guard comes before every node below.
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            // While inserting, a fresh node is built from nodeFactory; otherwise the node already
            // at this position is reused, which is why the same node order must be kept on every
            // pass.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = composehelpers.ComposerCalls.SetMeasurePolicy
            composehelpers.ComposerCalls.set(composer, columnPolicy, setPolicy)
            val setLocals = composehelpers.ComposerCalls.SetResolvedCompositionLocals
            composehelpers.ComposerCalls.set(composer, columnLocals, setLocals)
            val setKey = composehelpers.ComposerCalls.SetCompositeKeyHash
            // The key hash is written only for a new node or when the remembered value differs
            // from the current hash, so an unchanged node skips the write.
            if (composer.inserting || composer.rememberedValue() != columnKey) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(columnKey, composer, columnKey, setKey)
            }
            val setModifier = composehelpers.ComposerCalls.SetModifier
            composehelpers.ComposerCalls.set(composer, columnModifier, setModifier)

            // Header: title text and a tinted badge
            val rowArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween
            val fullWidth = (emptyModifier).fillMaxWidth(1.0f)
            val largeSpace = 16f
            // The two paddings stack: the first adds 16dp on top, the second adds 16dp on the left
            // and right, and nothing is added at the bottom.
            val headerModifier = ((fullWidth).padding(androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp((largeSpace).toFloat()), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(0.0f))).padding(horizontal = androidx.compose.ui.unit.Dp((largeSpace).toFloat()), vertical = androidx.compose.ui.unit.Dp(0.0f))
            // SpaceBetween pushes the title to the start and the badge to the end, and
            // CenterVertically lines up their centres although the badge text carries 8dp of
            // vertical padding.
            val headerPolicy = composehelpers.ComposerCalls.rowMeasurePolicy(composer, rowArrangement, androidx.compose.ui.Alignment.CenterVertically)
            val headerKey = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val headerLocals = composer.currentCompositionLocalMap
            val headerNodeModifier = (composer).materialize(headerModifier)
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, headerPolicy, setPolicy)
            composehelpers.ComposerCalls.set(composer, headerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != headerKey) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(headerKey, composer, headerKey, setKey)
            }
            composehelpers.ComposerCalls.set(composer, headerNodeModifier, setModifier)
            // The header title is looked up from a string resource during composition, so it
            // follows the current configuration.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = composehelpers.ComposerCalls.value(composer) { androidx.compose.ui.res.stringResource(2131952052) }) }
            // Theme colors are read once here and reused for both the badge fill and the badge
            // text.
            val themeColors = composehelpers.ComposerCalls.value(composer) { androidx.compose.material.MaterialTheme.colors }
            // The fill is the secondary color at 12% alpha, a faint tint behind text drawn in the
            // full secondary color.
            val badgeColor = (themeColors.secondary).copy(alpha = 0.12f)
            val badgeShape = androidx.compose.foundation.shape.CircleShape
            // The background is drawn in the circle shape first and clip follows it, so the
            // badge's content is also cut to the same circle outline.
            val badgeModifier = (
                emptyModifier.background(badgeColor, badgeShape)).clip(badgeShape
            )
            // The badge is a row with start arrangement and top alignment whose only child is the
            // badge text.
            val badgePolicy = composehelpers.ComposerCalls.rowMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top)
            val badgeKey = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val badgeLocals = composer.currentCompositionLocalMap
            val badgeNodeModifier = (composer).materialize(badgeModifier)
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, badgePolicy, setPolicy)
            composehelpers.ComposerCalls.set(composer, badgeLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != badgeKey) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(badgeKey, composer, badgeKey, setKey)
            }
            composehelpers.ComposerCalls.set(composer, badgeNodeModifier, setModifier)
            // The badge shows totalScore minus score over totalCount; for totalScore 10, score 7
            // and totalCount 12 it reads 3/12.
            val badgeText = "${result.performance.totalScore - result.performance.score}/${result.performance.totalCount}"
            val textColor = themeColors.secondary
            // Padding of 16dp horizontally and 8dp vertically gives the bold text room inside the
            // circle-clipped background.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = badgeText, modifier = (emptyModifier).padding(androidx.compose.ui.unit.Dp((largeSpace).toFloat()), androidx.compose.ui.unit.Dp((smallSpace).toFloat())), color = composehelpers.ComposerCalls.color(textColor), fontWeight = androidx.compose.ui.text.font.FontWeight.Bold) }
            // The first endNode closes the badge row and the second closes the header row, so
            // PerformanceSummary is emitted as a direct child of the outer column.
            composer.endNode()
            composer.endNode()
            // PerformanceSummary receives only result.performance and sits between the header and
            // the statistic rows.
            PerformanceSummary(result.performance, composer, 0)

            // First row of statistics
            val firstRowModifier = ((emptyModifier).fillMaxWidth(1.0f)).padding(horizontal = androidx.compose.ui.unit.Dp((largeSpace).toFloat()), vertical = androidx.compose.ui.unit.Dp(0.0f))
            val rowStart = androidx.compose.foundation.layout.Arrangement.Start
            val rowAlignment = androidx.compose.ui.Alignment.Top
            val firstRowPolicy = composehelpers.ComposerCalls.rowMeasurePolicy(composer, rowStart, rowAlignment)
            val firstRowKey = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val firstRowLocals = composer.currentCompositionLocalMap
            val firstRowNodeModifier = (composer).materialize(firstRowModifier)
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, firstRowPolicy, setPolicy)
            composehelpers.ComposerCalls.set(composer, firstRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != firstRowKey) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(firstRowKey, composer, firstRowKey, setKey)
            }
            composehelpers.ComposerCalls.set(composer, firstRowNodeModifier, setModifier)
            // rowScope is only the plain Modifier, not a receiver scope, so the fractions below
            // are resolved against the width the row offers each child.
            val rowScope = emptyModifier
            // The start column takes half of the row's width; in a row 300dp wide it gets 150dp.
            val firstStartModifier = rowScope.fillMaxWidth(0.5f)
            val statArrangement = androidx.compose.foundation.layout.Arrangement.Top
            // Statistic columns stack a title and a subtitle from the top with start alignment,
            // reusing the outer column's alignment value.
            val firstStartPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, statArrangement, columnAlignment)
            val firstStartKey = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val firstStartLocals = composer.currentCompositionLocalMap
            val firstStartNodeModifier = (composer).materialize(firstStartModifier)
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, firstStartPolicy, setPolicy)
            composehelpers.ComposerCalls.set(composer, firstStartLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != firstStartKey) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(firstStartKey, composer, firstStartKey, setKey)
            }
            composehelpers.ComposerCalls.set(composer, firstStartNodeModifier, setModifier)
            val firstStartTitle = composehelpers.ComposerCalls.value(composer) { androidx.compose.ui.res.stringResource(2131952061) }
            val typographyLocal = composehelpers.ComposerCalls.LocalTypography
            // Each title uses the h6 style read from the typography local at this point in
            // composition.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = firstStartTitle, style = (composehelpers.ComposerCalls.consume(composer,typographyLocal) as S3_2).h6) }
            val alphaLocal = androidx.compose.material.LocalContentAlpha
            // The subtitle is given medium content alpha, so the TopStartSubtitle text is drawn
            // fainter than its title.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.runtime.CompositionLocalProvider(alphaLocal provides ContentAlpha.medium, content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, -1871290062, TopStartSubtitle(result)))) }
            // This closes the start column; the end column that follows is still inside the first
            // row.
            composer.endNode()
            // As the second child, this fills whatever width the row has left after the half-width
            // start column, so in a 300dp row it gets the remaining 150dp.
            val firstEndModifier = rowScope.fillMaxWidth(1f)
            val firstEndPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, statArrangement, columnAlignment)
            val firstEndKey = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val firstEndLocals = composer.currentCompositionLocalMap
            val firstEndNodeModifier = (composer).materialize(firstEndModifier)
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, firstEndPolicy, setPolicy)
            composehelpers.ComposerCalls.set(composer, firstEndLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != firstEndKey) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(firstEndKey, composer, firstEndKey, setKey)
            }
            composehelpers.ComposerCalls.set(composer, firstEndNodeModifier, setModifier)
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = composehelpers.ComposerCalls.value(composer) { androidx.compose.ui.res.stringResource(2131952003) }, style = (composehelpers.ComposerCalls.consume(composer,typographyLocal) as S3_2).h6) }
            // TopEndSubtitle supplies the end column's value with the same medium alpha.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.runtime.CompositionLocalProvider(alphaLocal provides ContentAlpha.medium, content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, 1296319017, TopEndSubtitle(result)))) }
            composer.endNode()
            // The two endNode calls close the end column and then the first row, returning to the
            // outer column.
            composer.endNode()

            // Second row of statistics
            val secondRowModifier = ((emptyModifier).fillMaxWidth(1.0f)).padding(horizontal = androidx.compose.ui.unit.Dp((largeSpace).toFloat()), vertical = androidx.compose.ui.unit.Dp(0.0f))
            // The second row repeats the first row's layout: the same modifier shape, start
            // arrangement and top alignment, with two columns split into a half and the rest.
            val secondRowPolicy = composehelpers.ComposerCalls.rowMeasurePolicy(composer, rowStart, rowAlignment)
            val secondRowKey = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val secondRowLocals = composer.currentCompositionLocalMap
            val secondRowNodeModifier = (composer).materialize(secondRowModifier)
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, secondRowPolicy, setPolicy)
            composehelpers.ComposerCalls.set(composer, secondRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != secondRowKey) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(secondRowKey, composer, secondRowKey, setKey)
            }
            composehelpers.ComposerCalls.set(composer, secondRowNodeModifier, setModifier)
            val secondStartModifier = rowScope.fillMaxWidth(0.5f)
            val secondStartPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, statArrangement, columnAlignment)
            val secondStartKey = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val secondStartLocals = composer.currentCompositionLocalMap
            val secondStartNodeModifier = (composer).materialize(secondStartModifier)
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, secondStartPolicy, setPolicy)
            composehelpers.ComposerCalls.set(composer, secondStartLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != secondStartKey) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(secondStartKey, composer, secondStartKey, setKey)
            }
            composehelpers.ComposerCalls.set(composer, secondStartNodeModifier, setModifier)
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = composehelpers.ComposerCalls.value(composer) { androidx.compose.ui.res.stringResource(2131952023) }, style = (composehelpers.ComposerCalls.consume(composer,typographyLocal) as S3_2).h6) }
            // ScoreSubtitle fills the start column with the performance subTitle over
            // subTitleTotal.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.runtime.CompositionLocalProvider(alphaLocal provides ContentAlpha.medium, content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, 381552691, ScoreSubtitle(result)))) }
            composer.endNode()
            val secondEndModifier = rowScope.fillMaxWidth(1f)
            val secondEndPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, statArrangement, columnAlignment)
            val secondEndKey = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val secondEndLocals = composer.currentCompositionLocalMap
            val secondEndNodeModifier = (composer).materialize(secondEndModifier)
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, secondEndPolicy, setPolicy)
            composehelpers.ComposerCalls.set(composer, secondEndLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != secondEndKey) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(secondEndKey, composer, secondEndKey, setKey)
            }
            composehelpers.ComposerCalls.set(composer, secondEndNodeModifier, setModifier)
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = composehelpers.ComposerCalls.value(composer) { androidx.compose.ui.res.stringResource(2131952042) }, style = (composehelpers.ComposerCalls.consume(composer,typographyLocal) as S3_2).h6) }
            // PaperSubtitle fills the end column with the formatted score over maxScore.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.runtime.CompositionLocalProvider(alphaLocal provides ContentAlpha.medium, content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, -745805526, PaperSubtitle(result)))) }
            composer.endNode()
            // These close the second row's end column and then the second row itself.
            composer.endNode()

            // Action button aligned to the end
            composer.startReplaceGroup(-748138707)
            // The click handler is remembered in its own replace group and rebuilt only when the
            // fragment changes or nothing is stored yet, so a recomposition with the same fragment
            // passes the same handler to TextButton.
            val fragmentChanged = composer.changed(fragment)
            var onClick = composer.rememberedValue()
            if (fragmentChanged || onClick === androidx.compose.runtime.Composer.Empty) {
                onClick = z_2(24, fragment)
                composer.updateRememberedValue(onClick)
            }
            val onClickAction = onClick as () -> Unit
            composer.endReplaceGroup()
            val endAlignment = androidx.compose.ui.Alignment.End
            // fillMaxWidth followed by wrapContentWidth(End) lets the button keep its own width
            // while sitting at the end of the full row, and the 8dp end padding keeps it off the
            // edge.
            composehelpers.ComposerCalls.run(composer) { TextButton(
                onClickAction,
                (emptyModifier.fillMaxWidth(1f).wrapContentWidth(endAlignment)).padding(androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp((smallSpace).toFloat()), androidx.compose.ui.unit.Dp(0.0f)),
                content = AnalysisComposableSingletons.buttonContent,
            ) }
            // This closes the outer column opened at the top; with it, every startReusableNode
            // above has a matching endNode.
            composer.endNode()
        }
        return z7.y_2.a
    }
}
