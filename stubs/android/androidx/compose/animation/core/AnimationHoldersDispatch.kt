/*
 * Stand-ins for animation-core's static holders under their minified names, as the merged app
 * dispatcher (app.dispatch.Dispatcher) reads them for a lazy item's placement animation:
 * - R0_2 (VisibilityThresholds): a = IntOffset's visibility threshold, IntOffset(1, 1).
 * - m_2 (AnimationSpec): d(mask, visibilityThreshold) = spring(stiffness = StiffnessMediumLow,
 *   visibilityThreshold), the placement spring of a lazy item; mask bit 0 leaves dampingRatio at its
 *   default (no bounce), the only form the callers use.
 */
package androidx.compose.animation.core

import androidx.compose.ui.unit.IntOffset

object R0_2 {
    val a: IntOffset = IntOffset.VisibilityThreshold
}

object m_2 {
    @JvmStatic
    fun <T> d(mask: Int, visibilityThreshold: T?): SpringSpec<T> =
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = visibilityThreshold)
}
