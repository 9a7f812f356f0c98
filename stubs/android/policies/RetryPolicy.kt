/*
 * Stand-in for compose-ui's Constraints factory with defaults (ConstraintsKt.Constraints$default)
 * under the renamed holder policies.RetryPolicy the merged app routers call: of(maxWidth, maxHeight,
 * mask) where a set mask bit gives that parameter its default (bit 0 minWidth = 0, bit 1 maxWidth =
 * Infinity, bit 2 minHeight = 0, bit 3 maxHeight = Infinity); the minimums are always defaulted here.
 */
package policies

import androidx.compose.ui.unit.Constraints

object RetryPolicy {
    @JvmStatic
    fun of(maxWidth: Int, maxHeight: Int, mask: Int): Constraints = Constraints(
        minWidth = 0,
        maxWidth = if ((mask and 2) != 0) Constraints.Infinity else maxWidth,
        minHeight = 0,
        maxHeight = if ((mask and 8) != 0) Constraints.Infinity else maxHeight
    )
}
