/*
 * Renders one test-series group as a full-width column with 12dp gaps: a one-line h6 title inset
 * 16dp horizontally, then a LazyRow spaced 8dp with the same 16dp inset. The row content is a
 * LoginSignupLambda built from the group and fragment, kept through rememberedValue and
 * updateRememberedValue and rebuilt when either changes. The column node is opened with
 * startReusableNode, given its measure policy, locals, key hash and modifier, filled with the two
 * children and closed by endNode.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.c_2
import androidx.compose.material.S3_2
import androidx.compose.runtime.j_2
import composehelpers.ComposerOutlines
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginSignupLambda
import com.tellefen.android.tests.models.TestSeriesSection

class SeriesListContent(
    val items: List<TestSeriesSection.TestSeriesGroup>,
    val fragment: TestSeriesFragment,
) : Function4<c_2, Int, j_2, Int, Unit> {

    override fun invoke(
        item: c_2,
        key: Int,
        composer: j_2,
        flags: Int,
    ) {
        // Only the index field (0x30) is filled, 32 if composer.changed(key) else 16; the
        // item-scope bits are left as passed.
        val args = if ((flags and 0x30) == 0) {
            flags or (if (composer.changed(key)) 32 else 16)
        } else {
            flags
        }
        // Example: key unchanged gives 16; with 0x80 set and bit 1 clear, args and 0x91 equals
        // 0x90, and a skipping composer jumps to skipToGroupEnd below.
        if ((args and 0x91) != 0x90 || !composer.skipping) {
            // key is used as the list index, so it must lie within items.
            val group = this.items[key]

            val modifierCompanion = androidx.compose.ui.Modifier
            val container = (modifierCompanion).fillMaxWidth(1.0f)

            val measurePolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(12f)), androidx.compose.ui.Alignment.Start)

            val compositeKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            val materialized = (composer).materialize(container)

            val factory = composehelpers.ComposerCalls.Constructor

            // With an applier that is not an Applier, invalidApplier() is called and null!! throws
            // before any node work.
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
                throw null!!
            }

            composer.startReusableNode()
            // A new node is created from ComposerCalls.Constructor while inserting; otherwise the
            // existing one is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, measurePolicy, composehelpers.ComposerCalls.SetMeasurePolicy)
            composehelpers.ComposerCalls.set(composer, localMap, composehelpers.ComposerCalls.SetResolvedCompositionLocals)

            val setCompositeKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
            // The key hash is rewritten only while inserting or when the stored value differs from
            // it.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposerOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            composehelpers.ComposerCalls.set(composer, materialized, composehelpers.ComposerCalls.SetModifier)

            val title = group.title
            val titleModifier = (modifierCompanion).fillMaxWidth(1.0f)
            val horizontalPadding = 16f

            // The title is a single line using ComposerCalls.overflow(2), styled with h6 from the
            // typography read through LocalTypography.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = title, modifier = (titleModifier).padding(horizontal = androidx.compose.ui.unit.Dp((horizontalPadding).toFloat()), vertical = androidx.compose.ui.unit.Dp(0.0f)), overflow = composehelpers.ComposerCalls.overflow(2), maxLines = 1, style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).h6) }

            val container2 = (modifierCompanion).fillMaxWidth(1.0f)
            val arrangement2 = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f))
            val contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = androidx.compose.ui.unit.Dp((horizontalPadding).toFloat()), vertical = androidx.compose.ui.unit.Dp(0.0f))

            composer.startReplaceGroup(-521967627)

            val groupChanged = composer.changed(group)
            val fragment = this.fragment
            val invalid = groupChanged or composer.changed(fragment)
            var rememberedValue = composer.rememberedValue()

            // LoginSignupLambda(group, 10, fragment) is rebuilt when group or fragment changes or
            // nothing is stored, so a new group gets a new row content.
            if (invalid || rememberedValue === androidx.compose.runtime.Composer.Empty) {
                rememberedValue = LoginSignupLambda(
                    group,
                    10,
                    fragment,
                )
                composer.updateRememberedValue(rememberedValue)
            }

            @Suppress("UNCHECKED_CAST")
            val content = rememberedValue as Function1<Any?, Unit>
            composer.endReplaceGroup()
            // The row shares the title's 16dp horizontal inset through contentPadding and spaces
            // items by 8dp.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.foundation.lazy.LazyRow(modifier = container2, contentPadding = contentPadding, horizontalArrangement = arrangement2, content = content) }

            // endNode closes the node opened by startReusableNode; the early return leaves
            // skipToGroupEnd for the skipped path only.
            composer.endNode()
            return
        }

        composer.skipToGroupEnd()
    }
}
