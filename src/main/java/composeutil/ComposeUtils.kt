package composeutil

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The layout-node steps the decompiled profile screens call by hand. */
object ComposeUtils {
    /**
     * Stores the group's compound key hash on the current layout node: remembers [key] and writes
     * [hash] through [setter] (ComposeUiNode.SetCompositeKeyHash). The caller has already checked
     * that the node is new or the stored hash differs.
     */
    fun setCompositeKeyHash(key: Int, composer: Composer, hash: Int, setter: Any) {
        @Suppress("UNCHECKED_CAST")
        composer.updateRememberedValue(key)
        composer.apply(hash, setter as Any?.(Int) -> Unit)
    }

    /** The content modifier of a scrolling column: the given one, as is. */
    fun applyContentModifiers(modifier: Modifier): Modifier = modifier
}
