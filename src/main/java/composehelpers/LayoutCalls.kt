@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package composehelpers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Layout calls the decompiled composables make outside a layout scope: the column weight that lets
 * a list take a column's leftover height, and an outlined button called with its default mask.
 */
object LayoutCalls {
    /** The material theme's colours local (internal to Kotlin callers of material). */
    val LocalColors: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.material.Colors>
        get() = androidx.compose.material.LocalColors

    /** Composer.apply of the composite key hash through the layout node's setter. */
    @Suppress("UNCHECKED_CAST")
    fun applyKeyHash(composer: Composer, value: Int, setter: Any) {
        composer.apply(value, setter as androidx.compose.ui.node.ComposeUiNode.(Int) -> Unit)
    }

    /** The scope a column's children are laid out in. */
    val columnScope: androidx.compose.foundation.layout.ColumnScope get() = ColumnScopeInstance

    /** `Modifier.weight(1f)` in a column: the element fills the height its siblings leave. */
    fun columnWeight(modifier: Modifier): Modifier = with(ColumnScopeInstance) { modifier.weight(1f, true) }

    /**
     * OutlinedButton(onClick, modifier, enabled, shape, border, content); a set bit of [mask] (2 for
     * enabled, 64 for border) leaves that argument at its default.
     */
    fun outlinedButton(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape,
        border: BorderStroke?,
        content: @Composable RowScope.() -> Unit,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        mask: Int,
    ) = ComposerCalls.run(composer) {
        val isEnabled = if (mask and 4 != 0) true else enabled
        if (mask and 64 != 0 || border == null) {
            OutlinedButton(onClick, modifier, isEnabled, shape = shape, content = content)
        } else {
            OutlinedButton(onClick, modifier, isEnabled, shape = shape, border = border, content = content)
        }
    }
}
