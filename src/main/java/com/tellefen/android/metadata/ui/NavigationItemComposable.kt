/*
 * Composes one entry of the drawer's lazy list from the item at the given index. An item with a
 * tag gets a column holding the tag as an h6 header and a clickable row beneath it. An item
 * without a tag gets only the row, with different padding and a different click handler class. In
 * both cases the row shows a 40 dp icon loaded for the item's route, followed by its label, and
 * every node started is closed by endNode before the replace groups end.
 */
package com.tellefen.android.metadata.ui

import composeutils.NodeUpdates as MultiCallback
import androidx.compose.foundation.clickable
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import app.images.FlyKt
import com.tellefen.android.design.navigation.NavigationActivity.NavItem
import composehelpers.RowScopes as A0_2
import androidx.compose.material.S3_2
import androidx.compose.runtime.j_2
import composeutils.UiNodes as g_2

/**
 * One drawer entry: an optional section header above a clickable row with icon and label.
 */
class NavigationItemComposable(private val items: List<NavItem>) :
    Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, j_2, Int, Unit> {
    /**
     * Inside this method the parameter named items is the LazyItemScope, and the list of NavItem
     * is reached only as this.items.
     */
    override fun invoke(items: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: j_2, changed: Int) {
        var skippable: Int = changed
        // When the caller has not supplied a state for the scope (bits 1 and 2 clear), the
        // composer is asked, and 4 marks it changed while 2 marks it unchanged. The index uses
        // bits 4 and 5 the same way, with 32 and 16.
        if ((changed and 6) == 0) {
            skippable = changed or (if (composer.changedInstance(items)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            skippable = skippable or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs bits 1, 4 and 7 set and bit 0 clear, as in 2 + 16 + 128 = 146. Bit 7 can
        // only come from the incoming changed, since nothing here sets it.
        if ((skippable and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie in 0 until items.size, or get throws IndexOutOfBoundsException.
            val item: NavItem = this.items.get(index)
            composer.startReplaceGroup(-66835815)
            val tag: String? = item.tag
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            val empty = androidx.compose.runtime.Composer.Empty
            val modifier = androidx.compose.ui.Modifier
            // A null route becomes an empty string before it is passed to rememberFlyImage.
            val route: String = item.route.orEmpty()
            // A non-null tag selects the header layout. The two branches use different replace
            // group keys, so their slots never mix.
            if (tag != null) {
                composer.startReplaceGroup(-66844992)
                val fullWidth = (modifier).fillMaxWidth(1.0f)
                val spacing = 8f
                // The column's children, the header text and the row, are spaced 8 dp apart and
                // aligned to the start.
                val columnPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), androidx.compose.ui.Alignment.Start)
                val columnKeyHash: Int = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = (composer).materialize(fullWidth)
                val createNode = g_2.a_2.b_4
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    composehelpers.ComposerCalls.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(createNode) else composer.useNode()
                val setMeasurePolicy = g_2.a_2.f
                composehelpers.ComposerCalls.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = g_2.a_2.e_4
                composehelpers.ComposerCalls.set(composer, columnLocals, setLocals)
                val setKeyHash = g_2.a_2.g
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) MultiCallback.startKeyedGroup(columnKeyHash, composer, columnKeyHash, setKeyHash)
                val setModifier = g_2.a_2.d_4
                composehelpers.ComposerCalls.set(composer, columnModifier, setModifier)

                // Section header above the item
                val header: String = item.tag!!
                val headerStyle = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).h6
                // The header is inset 8 dp horizontally and 8 dp on top, in the theme's h6 style.
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = header, modifier = ((modifier).padding(horizontal = androidx.compose.ui.unit.Dp((spacing).toFloat()), vertical = androidx.compose.ui.unit.Dp(0.0f))).padding(androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp((spacing).toFloat()), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(0.0f)), style = headerStyle) }

                val rowWidth = (modifier).fillMaxWidth(1.0f)
                // The click handler is remembered and rebuilt only when the item differs by
                // equality from the stored one or nothing is stored yet.
                composer.startReplaceGroup(1889972957)
                val itemChanged = composer.changed(item)
                var remembered = composer.rememberedValue()
                if (itemChanged || remembered === empty) {
                    remembered = NavigationItemRunnable(item)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                composer.endReplaceGroup()
                // The click area covers the full width, and the 8 dp horizontal padding sits
                // inside it, with no vertical padding in this branch.
                val rowModifier = ((rowWidth).clickable(onClick = onClick)).padding(horizontal = androidx.compose.ui.unit.Dp((spacing).toFloat()), vertical = androidx.compose.ui.unit.Dp(0.0f))
                val rowPolicy = composehelpers.ComposerCalls.rowMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), centerVertically)
                val rowKeyHash: Int = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = (composer).materialize(rowModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    composehelpers.ComposerCalls.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(createNode) else composer.useNode()
                composehelpers.ComposerCalls.set(composer, rowPolicy, setMeasurePolicy)
                composehelpers.ComposerCalls.set(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) MultiCallback.startKeyedGroup(rowKeyHash, composer, rowKeyHash, setKeyHash)
                composehelpers.ComposerCalls.set(composer, rowMaterialized, setModifier)

                val iconSize = 40f
                // The icon box is 40 dp square with 2 dp padding, which leaves 36 dp for the image
                // loaded for the route at size 40.
                composehelpers.Images.h(FlyKt.rememberFlyImage(route, iconSize, composer), (((modifier).width(androidx.compose.ui.unit.Dp((iconSize).toFloat()))).height(androidx.compose.ui.unit.Dp((iconSize).toFloat()))).padding(androidx.compose.ui.unit.Dp(2f)), null, null,
                    null, null, null, 0.0f, null, null, null, null, 0, composer, 48, 0, 16380)
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = item.label.orEmpty()) }
                composer.endNode()
                // Two endNode calls close the row and then the column, in reverse order of their
                // starts.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-65247283)
                val fullWidth = (modifier).fillMaxWidth(1.0f)
                composer.startReplaceGroup(136447038)
                val itemChanged = composer.changed(item)
                var remembered = composer.rememberedValue()
                if (itemChanged || remembered === empty) {
                    // Untagged items use NavigationItemClickRunnable rather than
                    // NavigationItemRunnable, and both are remembered per item in the same way.
                    remembered = NavigationItemClickRunnable(item)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                composer.endReplaceGroup()
                val clickable = (fullWidth).clickable(onClick = onClick)
                val spacing = 8f
                // The padding here is 8 dp horizontal and 4 dp vertical, applied inside the
                // clickable area.
                val rowModifier = (clickable).padding(androidx.compose.ui.unit.Dp((spacing).toFloat()), androidx.compose.ui.unit.Dp(4f))
                val rowPolicy = composehelpers.ComposerCalls.rowMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), centerVertically)
                val rowKeyHash: Int = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = (composer).materialize(rowModifier)
                val createNode = g_2.a_2.b_4
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    composehelpers.ComposerCalls.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(createNode) else composer.useNode()
                composehelpers.ComposerCalls.set(composer, rowPolicy, g_2.a_2.f)
                composehelpers.ComposerCalls.set(composer, rowLocals, g_2.a_2.e_4)
                val setKeyHash = g_2.a_2.g
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) MultiCallback.startKeyedGroup(rowKeyHash, composer, rowKeyHash, setKeyHash)
                composehelpers.ComposerCalls.set(composer, rowMaterialized, g_2.a_2.d_4)

                val rowScope = A0_2.a
                val iconSize = 40f
                composehelpers.Images.h(FlyKt.rememberFlyImage(route, iconSize, composer), (((modifier).width(androidx.compose.ui.unit.Dp((iconSize).toFloat()))).height(androidx.compose.ui.unit.Dp((iconSize).toFloat()))).padding(androidx.compose.ui.unit.Dp(2f)), null, null,
                    null, null, null, 0.0f, null, null, null, null, 0, composer, 48, 0, 16380)
                // Unlike the tagged branch, the label here gets a modifier built from rowScope.
                val labelModifier = rowScope.a(modifier, 1.0f, true)
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = item.label.orEmpty(), modifier = labelModifier) }
                // Only one node is opened in this branch, so a single endNode closes it.
                composer.endNode()
                composer.endReplaceGroup()
            }
            // Closes the outer replace group opened before the branch, in both cases.
            composer.endReplaceGroup()
        }
    }
}
