/*
 * Stand-ins for foundation-layout's Arrangement, RowKt, ColumnKt and the row and column scope
 * instances under their minified names, as the decompiled hand-built layouts use them:
 * e_2 = Arrangement (a Start, b End, c Top, e Center, f SpaceBetween, g/h/i spacedBy in dp),
 * w0_2.b = the Row measure policy, r_2.a = the Column measure policy (both remembered in the
 * given composer), A0_2.a = RowScope (with a = Modifier.weight(weight, fill)), v_2.a = ColumnScope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNUSED_PARAMETER")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.dp

object e_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    @JvmStatic
    fun g(space: Any?): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(dp(space))

    @JvmStatic
    fun h(space: Any?, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(dp(space), alignment)

    @JvmStatic
    fun h(space: Any?, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(dp(space), alignment)

    @JvmStatic
    fun i(space: Any?, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(dp(space), alignment)

    @JvmStatic
    fun i(space: Any?, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(dp(space), alignment)
}

object w0_2 {
    @JvmStatic
    fun b(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        ComposerCalls.rowMeasurePolicy(composer, arrangement, alignment)
}

object r_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ComposerCalls.columnMeasurePolicy(composer, arrangement, alignment)
}

/** RowScope as the decompiled Row bodies hold it; [a] is its weight modifier. */
object RowScopeHolder : RowScope by RowScopeInstance {
    fun a(modifier: Modifier, weight: Float, fill: Boolean): Modifier =
        composehelpers.LayoutScopes.weight(modifier, weight, fill)
}

object A0_2 {
    @JvmField val a: RowScopeHolder = RowScopeHolder
}

object v_2 {
    @JvmField val a: ColumnScope = ColumnScopeInstance
}
