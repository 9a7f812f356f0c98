/*
 * Composes one entry of a lazy list of navigation items, picked by index from the list given to
 * the constructor. An entry whose model has no children becomes a single row wired to
 * ToggleExpandedAction, whose padding, shape, background and text colour follow its isEnabled
 * value. An entry with children becomes a column holding a header row, with the title and a
 * control built from ExpandIconContent, followed by the content from GroupChildrenContent, which
 * is passed together with item.isExpanded.value. Each click action is kept in the composer and
 * rebuilt only when the item changes, and every node and group that is opened is closed in reverse
 * order.
 */
package com.tellefen.android.theory.ui

import androidx.compose.foundation.layout.A0_2
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.lazy.c_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.A1_2
import androidx.compose.material.a0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.graphics.U_2
import composeutils.ComposeHelpers
import androidx.compose.foundation.layout.b
import androidx.compose.ui.graphics.Color
import composehelpers.c
import composehelpers.g

/**
 * enabledShape is applied to enabled leaf rows and is passed on to GroupChildrenContent, and
 * fragment is used only for the children content.
 */
class NoteItemContent(private val items: List<ViewNotesFragment.NavItem>, private val enabledShape: RoundedCornerShape, private val fragment : ViewNotesFragment.NavFragment) : Function4<c_2, Int, j_2, Int, Unit> {

    override fun invoke(lazyListScope: c_2, index: Int, composer: j_2, changed: Int) {
        // i collects the changed bits: when the caller left a parameter's bits at zero, 4 or 2 for
        // the scope and 32 or 16 for the index are added, depending on whether that argument
        // changed.
        var i = changed
        if ((changed and 6) == 0) {
            i = changed or (if (composer.changedInstance(lazyListScope)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            i = i or (if (composer.changed(index)) 32 else 16)
        }
        val i2 = i
        // Example: changed = 0 with both arguments unchanged gives i = 2 or 16 = 18, and 18 and
        // 147 is 18, not 146, so the entry is composed; the skip needs bits 2, 16 and 128 set and
        // bit 1 clear.
        if ((i2 and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // List.get throws IndexOutOfBoundsException for an index outside items.
            val item = items.get(index)
            composer.startReplaceGroup(-643879819)
            // From here on, items names the entry's child list and shadows the constructor's list.
            val items = item.model.items
            val startAlignment = androidx.compose.ui.Alignment.Start
            val modifierCompanion = androidx.compose.ui.Modifier
            val emptyValue = androidx.compose.runtime.Composer.Empty
            // A null child list and an empty one both take the single-row branch.
            if (items == null || items.isEmpty()) {
                // Single note entry without children
                composer.startReplaceGroup(-643965132)
                val minHeightModifier = B0_2.b((modifierCompanion).fillMaxWidth(1.0f), 0.0f, 45, 1)
                val enabled = item.isEnabled
                // An enabled row is inset 8dp on the start side and has no inset otherwise; top,
                // end and bottom are always 0dp.
                val paddedModifier = (minHeightModifier).padding(androidx.compose.ui.unit.Dp((if (enabled.value) 8 else 0).toFloat()), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(0.0f))
                val booleanValue = enabled.value
                val rectangleShape = U_2.a
                // The shape uses the same enabled test as the background below, so an enabled row
                // uses enabledShape in both places and other rows use rectangleShape in both.
                val clippedModifier = androidx.compose.material.pullrefresh.q_2.k(paddedModifier, if (booleanValue) enabledShape else rectangleShape)
                composer.startReplaceGroup(-1267686048)
                val itemChanged = composer.changed(item)
                var cachedClick = composer.rememberedValue()
                // The click action is recreated only when changed(item) is true or nothing has
                // been remembered yet (Composer.Empty), so recompositions with the same item reuse
                // one ToggleExpandedAction.
                if (itemChanged || cachedClick == emptyValue) {
                    cachedClick = ToggleExpandedAction(item)
                    composer.updateRememberedValue(cachedClick)
                }
                val onClick = cachedClick as Function0<Unit>
                composer.endReplaceGroup()
                val clickableModifier = androidx.compose.foundation.z_2.b(clippedModifier, false, null, onClick, 7)
                composer.startReplaceGroup(-1267672967)
                // Enabled rows get Color.c applied to 0.12f and the g() colour of the Colors read
                // from a0_2.a_5; other rows get Color.h, which is the value of Color.Transparent.
                val backgroundColor = if (enabled.value) {
                    androidx.compose.ui.graphics.Color.c(
                        0.12f,
                        (composehelpers.ComposerCalls.consume(composer,a0_2.a_5) as androidx.compose.material.Colors).g()
                    )
                } else {
                    androidx.compose.ui.graphics.Color.h
                }
                composer.endReplaceGroup()
                // The two-Dp padding overload takes horizontal, then vertical, which puts 16dp at
                // the sides and 8dp at top and bottom inside the background.
                val backgroundModifier = (androidx.compose.foundation.h_2.b(clickableModifier, backgroundColor, if (enabled.value) { enabledShape } else { rectangleShape })).padding(androidx.compose.ui.unit.Dp(16f), androidx.compose.ui.unit.Dp(8f))
                // Arrangement.Center with start alignment centres the column's content vertically
                // and aligns it to the start edge.
                val measurePolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.Center, startAlignment)
                val compositeKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val localMap = composer.currentCompositionLocalMap
                val materialized = (composer).materialize(backgroundModifier)
                val constructor = composehelpers.ComposerCalls.Constructor
                // If the applier is not an Applier, invalidApplier() runs and a
                // NullPointerException is thrown, so no node is started.
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    composehelpers.ComposerCalls.invalidApplier()
                    throw NullPointerException()
                }
                // A new node is created only while inserting, and on recomposition the existing
                // node is reused; in both cases the setters below update it before any children
                // are added.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                composehelpers.ComposerCalls.set(composer, measurePolicy, composehelpers.ComposerCalls.SetMeasurePolicy)
                composehelpers.ComposerCalls.set(composer, localMap, composehelpers.ComposerCalls.SetResolvedCompositionLocals)
                val setKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
                // The key hash is written when inserting or when the remembered value differs from
                // it, which avoids a redundant write when nothing changed.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                composehelpers.ComposerCalls.set(composer, materialized, composehelpers.ComposerCalls.SetModifier)
                val title = item.model.title
                composer.startReplaceGroup(-2050568193)
                // The title uses the same g() colour when enabled, and otherwise Color.i, which is
                // the value of Color.Unspecified.
                val textColor = if (enabled.value) {
                    (composehelpers.ComposerCalls.consume(composer,a0_2.a_5) as androidx.compose.material.Colors).g()
                } else {
                    androidx.compose.ui.graphics.Color.i
                }
                composer.endReplaceGroup()
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = title, modifier = (modifierCompanion).fillMaxWidth(1.0f), color = composehelpers.ComposerCalls.color(textColor)) }
                // Closes the node opened by startReusableNode; it has to come before
                // endReplaceGroup so that nodes and groups nest in reverse order of opening.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // Group header with expandable list of child notes
                composer.startReplaceGroup(-642217290)
                val fillWidthModifier = (modifierCompanion).fillMaxWidth(1.0f)
                val columnPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.Top, startAlignment)
                val columnKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val columnLocalMap = composer.currentCompositionLocalMap
                // materialize resolves the modifier against the composer before SetModifier stores
                // it on the node.
                val columnMaterialized = (composer).materialize(fillWidthModifier)
                val constructor = composehelpers.ComposerCalls.Constructor
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    composehelpers.ComposerCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = composehelpers.ComposerCalls.SetMeasurePolicy
                composehelpers.ComposerCalls.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = composehelpers.ComposerCalls.SetResolvedCompositionLocals
                composehelpers.ComposerCalls.set(composer, columnLocalMap, setLocalMap)
                val setKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeHelpers.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = composehelpers.ComposerCalls.SetModifier
                composehelpers.ComposerCalls.set(composer, columnMaterialized, setModifier)
                // Passed to s_2.c below together with item.isExpanded.value and the children
                // content.
                val columnScope = androidx.compose.foundation.layout.v_2.a
                val headerModifier = (modifierCompanion).fillMaxWidth(1.0f)
                composer.startReplaceGroup(-2050551297)
                val headerChanged = composer.changed(item)
                var cachedHeaderClick = composer.rememberedValue()
                // This follows the same caching rule as the leaf row: GroupHeaderClickAction is
                // rebuilt only when changed(item) is true or nothing has been remembered yet.
                if (headerChanged || cachedHeaderClick == emptyValue) {
                    cachedHeaderClick = GroupHeaderClickAction(item)
                    composer.updateRememberedValue(cachedHeaderClick)
                }
                val onHeaderClick = cachedHeaderClick as Function0<Unit>
                composer.endReplaceGroup()
                // z_2.b receives the full-width modifier and the header action before the 16dp
                // horizontal and 8dp vertical padding is appended.
                val rowModifier = (androidx.compose.foundation.z_2.b(headerModifier, false, null, onHeaderClick, 7)).padding(androidx.compose.ui.unit.Dp(16f), androidx.compose.ui.unit.Dp(8f))
                val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                // Arrangement.Start with CenterVertically places the title and the expand control
                // side by side and centres them vertically.
                val rowPolicy = composehelpers.ComposerCalls.rowMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.Start, centerVertically)
                val rowKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = (composer).materialize(rowModifier)
                // The row reuses the column's constructor and setter values, and its node is
                // guarded by the same applier check.
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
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
                composehelpers.ComposerCalls.set(composer, rowLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeHelpers.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                composehelpers.ComposerCalls.set(composer, rowMaterialized, setModifier)
                val rowScope = A0_2.a
                // rowScope.a receives 1.0f and true for the title's modifier, and the expand
                // control follows the title in the same row.
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = item.model.title, modifier = rowScope.a(modifierCompanion, 1.0f, true)) }
                composer.startReplaceGroup(-1466400738)
                val iconChanged = composer.changed(item)
                var cachedIconClick = composer.rememberedValue()
                // ExpandIconClickAction is cached apart from the header action, in its own group,
                // and is rebuilt under the same rule.
                if (iconChanged || cachedIconClick == emptyValue) {
                    cachedIconClick = ExpandIconClickAction(item)
                    composer.updateRememberedValue(cachedIconClick)
                }
                val onIconClick = cachedIconClick as Function0<Unit>
                composer.endReplaceGroup()
                // A1_2.a receives the icon action and content built from ExpandIconContent(item),
                // so the icon carries an action separate from the header's.
                A1_2.a(
                    onIconClick,
                    null,
                    false,
                    null,
                    composehelpers.ComposerCalls.lambda(composer, 1884810507, ExpandIconContent(item)),
                    composer,
                    24576,
                    14
                )
                // Closes the header row, so everything after it is a child of the outer column
                // rather than of the row.
                composer.endNode()
                // item.isExpanded.value is read at composition time, and GroupChildrenContent
                // receives the fragment and enabledShape for the child entries.
                androidx.compose.animation.s_2.c(
                    columnScope,
                    item.isExpanded.value,
                    null,
                    null,
                    null,
                    null,
                    composehelpers.ComposerCalls.lambda(composer, 850343907, GroupChildrenContent(item, fragment, enabledShape)),
                    composer,
                    1572870,
                    30
                )
                // Closes the outer column; the two endNode calls in this branch match its two
                // startReusableNode calls.
                composer.endNode()
                composer.endReplaceGroup()
            }
            // Closes the group started right after the item was read, which encloses whichever
            // branch group ran inside it.
            composer.endReplaceGroup()
        }
    }

}

/** The background of a row that is not the open note (x_2.h in the decompiled row): none. */
private val Color.Companion.h: Long get() = Color.Transparent.value.toLong()

/** The text colour of a row that is not the open note (x_2.i): unspecified, so the content colour. */
private val Color.Companion.i: Long get() = Color.Unspecified.value.toLong()
