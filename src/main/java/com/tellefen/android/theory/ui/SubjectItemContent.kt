/*
 * Composes one subject's card body as a padded, full-width column holding the title, the
 * description when it is non-empty, and an outlined button that opens the chapters. The column
 * node is emitted by hand between startReusableNode and endNode, so every child must be emitted
 * inside that pair. The description is dimmed through LocalContentAlpha by a choice based on theme
 * lightness and content color.
 */
package com.tellefen.android.theory.ui

import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.S3_2
import androidx.compose.material.Z_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u1_2
import app.keys.NavigationHelper
import exam.content.Subject
import composehelpers.ComposerOutlines as ComposeHelper
import theme.ButtonStyles

/** Card content for one subject: title, optional description and a button that opens its chapters. */
class SubjectItemContent(val subject: Subject, val fragment: SubjectsFragment) : (j_2, Int) -> Unit {

    /**
     * Covers the casts of remembered slot values to u1_2<String> and to () -> Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = androidx.compose.ui.Modifier
            // fillMaxWidth comes before padding, so the 16dp padding sits inside the full width
            // rather than widening it.
            val modifier = ((modifierCompanion).fillMaxWidth(1.0f)).padding(androidx.compose.ui.unit.Dp(16f))
            val measurePolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f)), androidx.compose.ui.Alignment.Start)
            // Emits the column layout node that holds the item's children.
            val compositeKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
            // Read before the node exists so these locals can be stored on it at the
            // SetResolvedCompositionLocals step.
            val localMap = composer.currentCompositionLocalMap
            val materialized = (composer).materialize(modifier)
            val constructor = composehelpers.ComposerCalls.Constructor
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            composer.startReusableNode()
            // The first composition creates a new node; later passes reuse the existing one along
            // with its state.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, measurePolicy, composehelpers.ComposerCalls.SetMeasurePolicy)
            composehelpers.ComposerCalls.set(composer, localMap, composehelpers.ComposerCalls.SetResolvedCompositionLocals)
            val setCompositeKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
            // The key hash is written only when inserting or when the remembered hash differs,
            // avoiding a redundant set on every pass.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            composehelpers.ComposerCalls.set(composer, materialized, composehelpers.ComposerCalls.SetModifier)
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = subject.title, style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).body1) }
            // The description state is built from DescriptionProvider while the slot holds
            // empty or the subject changed, then reused, like the click action below.
            composer.startReplaceGroup(-435334633)
            val subjectChanged = composer.changed(subject)
            var description = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // composer.changed(subject) runs before the Empty check on every pass, since it
            // records subject in its own slot; skipping it would misalign the slots that follow.
            if (subjectChanged || description === empty) {
                description = androidx.compose.runtime.derivedStateOf(DescriptionProvider(subject))
                composer.updateRememberedValue(description)
            }
            val descriptionState = description as u1_2<String>
            composer.endReplaceGroup()
            composer.startReplaceGroup(-435322767)
            // An empty string omits the section; for example, a subject with no theory_description
            // and a null description yields "" from DescriptionProvider.
            if (descriptionState.value.length > 0) {
                val contentAlpha = androidx.compose.material.LocalContentAlpha
                val contentColor = (composehelpers.ComposerCalls.consume(composer,androidx.compose.material.LocalContentColor) as androidx.compose.ui.graphics.Color)
                val isLight = (composehelpers.ComposerCalls.consume(composer,composehelpers.LayoutCalls.LocalColors) as Z_2).isLight
                // In a light theme, content luminance above 0.5 picks alpha 0.74 and anything
                // lower picks 0.6; a dark theme reverses the test, so luminance 0.2 there picks
                // 0.74.
                val useHighAlpha = if (isLight) {
                    NavigationHelper.luminance(contentColor) > 0.5
                } else {
                    NavigationHelper.luminance(contentColor) < 0.5
                }
                composehelpers.ComposerCalls.run(composer) { androidx.compose.runtime.CompositionLocalProvider(contentAlpha.provides(if (useHighAlpha) 0.74f else 0.6f), content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, -28386588, SectionTitleContent(descriptionState)))) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-435307016)
            // Kotlin's or does not short-circuit, so both changed checks run on every pass and
            // keep their slots in step.
            val argsChanged = composer.changed(fragment) or composer.changed(subject)
            var onClick = composer.rememberedValue()
            if (argsChanged || onClick === empty) {
                onClick = OpenChaptersAction(subject, fragment)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            composehelpers.LayoutCalls.outlinedButton(onClick as () -> Unit, (modifierCompanion).fillMaxWidth(1.0f), false, ButtonStyles.DEFAULT, null,
                SubjectsComposables.openChaptersButton, composer, 805306416, 476)
            // Closes the node opened by startReusableNode; the button must be emitted before this
            // so that it is a child of the column.
            composer.endNode()
        }
    }
}
