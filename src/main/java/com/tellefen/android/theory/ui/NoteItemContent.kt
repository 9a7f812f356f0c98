package com.tellefen.android.theory.ui

import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.lazy.c_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.A1_2
import androidx.compose.material.R3_2
import androidx.compose.material.a0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.graphics.U_2
import helpers.ComposeHelpers

/**
 * Row content for one lazy-list entry. `items` is read at the `index` argument, so it must cover
 * every index the list asks to draw.
 */
class NoteItemContent(private val items: List<ViewNotesFragment.NavItem>, private val enabledShape: RoundedCornerShape, private val fragment : ViewNotesFragment.NavFragment) : Function4<c_2, Int, j_2, Int, Unit> {

    override fun invoke(lazyListScope: c_2, index: Int, composer: j_2, changed: Int) {
        var i = changed
        // When both bits in 6 are clear, the first-argument state comes from
        // composer.K(lazyListScope): 4 if it returns true, else 2.
        if ((changed and 6) == 0) {
            i = changed or (if (composer.K(lazyListScope)) 4 else 2)
        }
        // Same for index with bits 48: 32 when composer.h(index) is true, else 16. For example,
        // changed 0 with K and h both false gives i = 2 | 16 = 18.
        if ((changed and 48) == 0) {
            i = i or (if (composer.h(index)) 32 else 16)
        }
        val i2 = i
        // The body is bypassed only when i masked with 147 equals 146 (bits 2, 16 and 128 set, bit
        // 1 clear) and composer.s() is true. 18 masked gives 18, so that example always draws.
        if ((i2 and 147) == 146 && composer.s()) {
            composer.w()
        } else {
            // Throws IndexOutOfBoundsException when index is past the end of items.
            val item = items.get(index)
            composer.L(-643879819)
            val items = item.model.items
            val startAlignment = androidx.compose.ui.b_2.a_2.m
            val modifierCompanion = androidx.compose.ui.h_2.a_2.a
            val emptyValue = j_2.a_2.a
            // A null child list and an empty one both take the single-row form. Only a non-empty
            // list gets the group header with children.
            if (items == null || items.isEmpty()) {
                // Single note entry without children
                composer.L(-643965132)
                val minHeightModifier = B0_2.b(B0_2.d(modifierCompanion, 1.0f), 0.0f, 45, 1)
                val enabled = item.isEnabled
                // Enabled rows get 8 of start padding, which insets the selected entry.
                val paddedModifier = p0_2.j(minHeightModifier, if (enabled.value) 8 else 0, 0.0f, 0.0f, 0.0f, 14)
                val booleanValue = enabled.value
                val rectangleShape = U_2.a
                // Clip and background must pick the same shape: enabledShape when enabled,
                // rectangle otherwise. The background call below repeats this choice.
                val clippedModifier = androidx.compose.material.pullrefresh.q_2.k(paddedModifier, if (booleanValue) enabledShape else rectangleShape)
                composer.L(-1267686048)
                // The stored click action is rebuilt only when item differs or nothing was stored
                // yet. Otherwise the old one is reused, so it may capture nothing but item.
                val itemChanged = composer.k(item)
                var cachedClick = composer.f()
                if (itemChanged || cachedClick == emptyValue) {
                    cachedClick = ToggleExpandedAction(item)
                    composer.E(cachedClick)
                }
                val onClick = cachedClick as Function0<Unit>
                composer.D()
                val clickableModifier = androidx.compose.foundation.z_2.b(clippedModifier, false, null, onClick, 7)
                composer.L(-1267672967)
                // Enabled rows use the theme colour at 0.12 alpha. Disabled rows use the fixed
                // x_2.h.
                val backgroundColor = if (enabled.value) {
                    androidx.compose.ui.graphics.x_2.c(
                        0.12f,
                        (composer.y(a0_2.a_5) as androidx.compose.material.Z_2).g()
                    )
                } else {
                    androidx.compose.ui.graphics.x_2.h
                }
                composer.D()
                val backgroundModifier = p0_2.g(androidx.compose.foundation.h_2.b(clickableModifier, backgroundColor, if (enabled.value) {
                    enabledShape
                } else {
                    rectangleShape
                }), 16, 8)
                val measurePolicy = androidx.compose.foundation.layout.r_2.a(
                    androidx.compose.foundation.layout.e_2.e,
                    startAlignment,
                    composer,
                    6
                )
                val compositeKeyHash = composer.F()
                val localMap = composer.A()
                val materialized = androidx.compose.ui.g_2.c(
                    composer,
                    backgroundModifier
                )
                val constructor = androidx.compose.ui.node.g_2.a_2.b_4
                // When composer.u() is not a d_2, the code throws NullPointerException after
                // r0_2.q(), so no node is built.
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    r0_2.q()
                    throw NullPointerException()
                }
                composer.r()
                // When composer.l() is true a node is created through constructor; otherwise
                // composer.B() runs instead.
                if (composer.l()) {
                    composer.t(constructor)
                } else {
                    composer.B()
                }
                // Measure policy, local map, key hash and modifier are applied in this order. The
                // key hash is written only when composer.l() is true or the stored value differs.
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
                if (composer.l() || composer.f() != compositeKeyHash) {
                    ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)
                val title = item.model.title
                composer.L(-2050568193)
                val textColor = if (enabled.value) {
                    (composer.y(a0_2.a_5) as androidx.compose.material.Z_2).g()
                } else {
                    androidx.compose.ui.graphics.x_2.i
                }
                composer.D()
                R3_2.b(
                    title,
                    B0_2.d(modifierCompanion, 1.0f),
                    textColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    48,
                    0,
                    131064
                )
                // Closes the node opened by composer.r() above. Every L needs its D and every r()
                // its J within the same branch.
                composer.J()
                composer.D()
            } else {
                // Group header with expandable list of child notes
                composer.L(-642217290)
                // Group form: a column holding a clickable header row and, below it, the animated
                // children.
                val fillWidthModifier = B0_2.d(modifierCompanion, 1.0f)
                val columnPolicy = androidx.compose.foundation.layout.r_2.a(
                    androidx.compose.foundation.layout.e_2.c,
                    startAlignment,
                    composer,
                    0
                )
                val columnKeyHash = composer.F()
                val columnLocalMap = composer.A()
                val columnMaterialized = androidx.compose.ui.g_2.c(composer, fillWidthModifier)
                val constructor = androidx.compose.ui.node.g_2.a_2.b_4
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    r0_2.q()
                    throw NullPointerException()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(constructor)
                } else {
                    composer.B()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
                Z0_2.b(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
                Z0_2.b(setLocalMap, composer, columnLocalMap)
                val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
                if (composer.l() || composer.f() != columnKeyHash) {
                    ComposeHelpers.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
                Z0_2.b(setModifier, composer, columnMaterialized)
                val columnScope = androidx.compose.foundation.layout.v_2.a
                val headerModifier = B0_2.d(modifierCompanion, 1.0f)
                composer.L(-2050551297)
                val headerChanged = composer.k(item)
                var cachedHeaderClick = composer.f()
                if (headerChanged || cachedHeaderClick == emptyValue) {
                    cachedHeaderClick = GroupHeaderClickAction(item)
                    composer.E(cachedHeaderClick)
                }
                val onHeaderClick = cachedHeaderClick as Function0<Unit>
                composer.D()
                // The whole header row runs GroupHeaderClickAction. The trailing icon has its own
                // separate ExpandIconClickAction.
                val rowModifier = p0_2.g(androidx.compose.foundation.z_2.b(headerModifier, false, null, onHeaderClick, 7), 16, 8)
                val centerVertically = androidx.compose.ui.b_2.a_2.k
                val rowPolicy = w0_2.b(androidx.compose.foundation.layout.e_2.a, centerVertically, composer, 48)
                val rowKeyHash = composer.F()
                val rowLocalMap = composer.A()
                val rowMaterialized = androidx.compose.ui.g_2.c(composer, rowModifier)
                if (composer.u() !is androidx.compose.runtime.d_2) {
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
                Z0_2.b(setLocalMap, composer, rowLocalMap)
                if (composer.l() || composer.f() != rowKeyHash) {
                    ComposeHelpers.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                Z0_2.b(setModifier, composer, rowMaterialized)
                val rowScope = A0_2.a
                R3_2.b(
                    item.model.title,
                    rowScope.a(modifierCompanion, 1.0f, true),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131068
                )
                composer.L(-1466400738)
                // Same caching rule as the header click: rebuilt only when item differs or nothing
                // is stored.
                val iconChanged = composer.k(item)
                var cachedIconClick = composer.f()
                if (iconChanged || cachedIconClick == emptyValue) {
                    cachedIconClick = ExpandIconClickAction(item)
                    composer.E(cachedIconClick)
                }
                val onIconClick = cachedIconClick as Function0<Unit>
                composer.D()
                A1_2.a(
                    onIconClick,
                    null,
                    false,
                    null,
                    androidx.compose.runtime.internal.b_2.c(1884810507, ExpandIconContent(item), composer),
                    composer,
                    24576,
                    14
                )
                composer.J()
                // Children are composed in the column only while item.isExpanded is true. fragment
                // and enabledShape are passed on to the child content.
                androidx.compose.animation.s_2.c(
                    columnScope,
                    item.isExpanded.value,
                    null,
                    null,
                    null,
                    null,
                    androidx.compose.runtime.internal.b_2.c(850343907, GroupChildrenContent(item, fragment, enabledShape), composer),
                    composer,
                    1572870,
                    30
                )
                // This J closes the column; the one above closes the header row.
                composer.J()
                composer.D()
            }
            // Closes the group opened right after the item lookup.
            composer.D()
        }
    }

}
