/*
 * Stands for compose-ui-unit's Constraints(...) factory with the decompiled default mask, under the
 * renamed holder the merged app routers call: create(maxWidth, maxHeight, mask) makes Constraints
 * whose minWidth/minHeight are 0 (mask bits 0 and 2) and whose maxWidth (bit 1) or maxHeight (bit 3)
 * is Constraints.Infinity when its bit is set, as the served defaults are.
 */
package policy

import androidx.compose.ui.unit.Constraints

object RetryPolicy {
    @JvmStatic
    fun create(maxWidth: Int, maxHeight: Int, mask: Int): Constraints = Constraints(
        minWidth = 0,
        maxWidth = if (mask and 2 != 0) Constraints.Infinity else maxWidth,
        minHeight = 0,
        maxHeight = if (mask and 8 != 0) Constraints.Infinity else maxHeight
    )
}
