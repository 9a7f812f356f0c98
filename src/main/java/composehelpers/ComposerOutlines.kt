@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package composehelpers

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

/** The outlined tail of the decompiled layout-node code: remember the key hash and apply it. */
object ComposerOutlines {
    @Suppress("UNCHECKED_CAST")
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as ComposeUiNode.(Int) -> Unit)
    }

    /** The outlined `weight(1f, fill = true)` of a child of a Column: it takes the space left. */
    fun columnWeight(modifier: Modifier): Modifier = with(ColumnScopeInstance) { modifier.weight(1f, true) }
}
