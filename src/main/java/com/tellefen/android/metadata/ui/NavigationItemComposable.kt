package com.tellefen.android.metadata.ui

import app.callbacks.MultiCallback
import app.settings.HtmlFormat
import com.tellefen.android.design.navigation.NavigationActivity.NavItem
import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.node.g_2

/**
 * One drawer entry: an optional section header above a clickable row with icon and label.
 */
class NavigationItemComposable(private val items: List<NavItem>) :
    Function4<androidx.compose.foundation.lazy.c_2, Int, j_2, Int, Unit> {
    /**
     * The lazy-scope argument shadows the items field. The field, not this parameter, supplies the
     * entry at index.
     */
    override fun invoke(items: androidx.compose.foundation.lazy.c_2, index: Int, composer: j_2, changed: Int) {
        var skippable: Int = changed
        // Bits 6 hold the first argument's state. If the caller left them unset, 4 is recorded
        // when K(items) reports a change, otherwise 2.
        if ((changed and 6) == 0) {
            skippable = changed or (if (composer.K(items)) 4 else 2)
        }
        // The index uses bits 48 the same way: 32 when h(index) reports a change, otherwise 16.
        if ((changed and 48) == 0) {
            skippable = skippable or (if (composer.h(index)) 32 else 16)
        }
        // 147 covers bits 1, 2, 16 and 128. Equality with 146 needs 2 and 16 set and 1 and 128
        // clear, and only then may w() stand in for the body.
        if ((skippable and 147) == 146 && composer.s()) {
            composer.w()
        } else {
            // List.get throws IndexOutOfBoundsException when index is outside the constructor
            // list.
            val item: NavItem = this.items.get(index)
            // Each L(...) on either path is closed by a D() on the same path; this outer one is
            // closed by the D() at the end of the else block.
            composer.L(-66835815)
            val tag: String? = item.tag
            val centerVertically = androidx.compose.ui.b_2.a_2.k
            val empty = j_2.a_2.a
            val modifier = androidx.compose.ui.h_2.a_2.a
            val route: String = item.route
            // Tagged entries get a column holding the header and the row; untagged entries get a
            // bare row.
            if (tag != null) {
                composer.L(-66844992)
                val fullWidth = B0_2.d(modifier, 1.0f)
                val spacing = 8f
                val columnPolicy = androidx.compose.foundation.layout.r_2.a(
                    androidx.compose.foundation.layout.e_2.g(spacing),
                    androidx.compose.ui.b_2.a_2.m, composer, 6
                )
                val columnKeyHash: Int = composer.F()
                val columnLocals = composer.A()
                val columnModifier = androidx.compose.ui.g_2.c(composer, fullWidth)
                val createNode = g_2.a_2.b_4
                if (composer.u() !is androidx.compose.runtime.d_2<*>) {
                    r0_2.q()
                }
                composer.r()
                // l() picks between creating a node with createNode and B(), and the setters after
                // it run in both cases.
                if (composer.l()) composer.t(createNode) else composer.B()
                val setMeasurePolicy = g_2.a_2.f
                Z0_2.b(setMeasurePolicy, composer, columnPolicy)
                val setLocals = g_2.a_2.e_4
                Z0_2.b(setLocals, composer, columnLocals)
                val setKeyHash = g_2.a_2.g
                // The key hash is applied only when l() holds or the stored value differs from
                // columnKeyHash.
                if (composer.l() || composer.f() != columnKeyHash) MultiCallback.startKeyedGroup(columnKeyHash, composer, columnKeyHash, setKeyHash)
                val setModifier = g_2.a_2.d_4
                Z0_2.b(setModifier, composer, columnModifier)

                // Section header above the item
                val header: String = item.tag!!
                val headerStyle = (composer.y(T3_2.b) as S3_2).f
                // The header is inset 8 on both sides and 8 at the top, which spaces it from the
                // entry above.
                R3_2.b(header, p0_2.j(p0_2.h(modifier, spacing, 0.0f, 2), 0.0f, spacing, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, headerStyle, composer, 48, 0, 65532)

                val rowWidth = B0_2.d(modifier, 1.0f)
                composer.L(1889972957)
                val itemChanged = composer.k(item)
                var remembered = composer.f()
                // The click callback is rebuilt only when k(item) reports a change or the slot
                // still holds the empty marker. Otherwise the stored instance is reused across
                // passes.
                if (itemChanged || remembered === empty) {
                    // Tagged entries use NavigationItemRunnable, while untagged ones use
                    // NavigationItemClickRunnable.
                    remembered = NavigationItemRunnable(item)
                    composer.E(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                composer.D()
                val rowModifier = p0_2.h(androidx.compose.foundation.z_2.b(rowWidth, false, null, onClick, 7), spacing, 0.0f, 2)
                val rowPolicy = w0_2.b(androidx.compose.foundation.layout.e_2.g(spacing), centerVertically, composer, 54)
                val rowKeyHash: Int = composer.F()
                val rowLocals = composer.A()
                val rowMaterialized = androidx.compose.ui.g_2.c(composer, rowModifier)
                if (composer.u() !is androidx.compose.runtime.d_2<*>) {
                    r0_2.q()
                }
                composer.r()
                if (composer.l()) composer.t(createNode) else composer.B()
                Z0_2.b(setMeasurePolicy, composer, rowPolicy)
                Z0_2.b(setLocals, composer, rowLocals)
                if (composer.l() || composer.f() != rowKeyHash) MultiCallback.startKeyedGroup(rowKeyHash, composer, rowKeyHash, setKeyHash)
                Z0_2.b(setModifier, composer, rowMaterialized)

                val iconSize = 40f
                // The icon is loaded from the route string, not a separate icon field. It is sized
                // 40 by 40 with 2 padding, leaving 36 for the image.
                androidx.compose.ui.text.E_2.h(HtmlFormat.rememberPainter(route, iconSize, composer), p0_2.f(B0_2.f(B0_2.p(modifier, iconSize), iconSize), 2f), null, null,
                    null, null, null, 0.0f, null, null, null, null, 0, composer, 48, 0, 16380)
                R3_2.b(item.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070)
                // Two closes are needed here: the first ends the row, the second the column opened
                // for the header.
                composer.J()
                composer.J()
                composer.D()
            } else {
                composer.L(-65247283)
                val fullWidth = B0_2.d(modifier, 1.0f)
                composer.L(136447038)
                val itemChanged = composer.k(item)
                var remembered = composer.f()
                if (itemChanged || remembered === empty) {
                    remembered = NavigationItemClickRunnable(item)
                    composer.E(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                composer.D()
                val clickable = androidx.compose.foundation.z_2.b(fullWidth, false, null, onClick, 7)
                val spacing = 8f
                val rowModifier = p0_2.g(clickable, spacing, 4)
                val rowPolicy = w0_2.b(androidx.compose.foundation.layout.e_2.g(spacing), centerVertically, composer, 54)
                val rowKeyHash: Int = composer.F()
                val rowLocals = composer.A()
                val rowMaterialized = androidx.compose.ui.g_2.c(composer, rowModifier)
                val createNode = g_2.a_2.b_4
                if (composer.u() !is androidx.compose.runtime.d_2<*>) {
                    r0_2.q()
                }
                composer.r()
                if (composer.l()) composer.t(createNode) else composer.B()
                Z0_2.b(g_2.a_2.f, composer, rowPolicy)
                Z0_2.b(g_2.a_2.e_4, composer, rowLocals)
                val setKeyHash = g_2.a_2.g
                if (composer.l() || composer.f() != rowKeyHash) MultiCallback.startKeyedGroup(rowKeyHash, composer, rowKeyHash, setKeyHash)
                Z0_2.b(g_2.a_2.d_4, composer, rowMaterialized)

                val rowScope = A0_2.a
                val iconSize = 40f
                androidx.compose.ui.text.E_2.h(HtmlFormat.rememberPainter(route, iconSize, composer), p0_2.f(B0_2.f(B0_2.p(modifier, iconSize), iconSize), 2f), null, null,
                    null, null, null, 0.0f, null, null, null, null, 0, composer, 48, 0, 16380)
                // Only in this branch does the label take weight 1 with fill, so it gets the width
                // left after the icon.
                val labelModifier = rowScope.a(modifier, 1.0f, true)
                R3_2.b(item.label, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131068)
                // A single close, since no column wraps this row.
                composer.J()
                composer.D()
            }
            composer.D()
        }
    }
}
