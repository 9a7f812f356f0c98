package outlines

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Layout steps the decompiled screens call by name. */
object ComposeOutlines {
    /**
     * Stores [hash] as the node's composite key hash (ComposeUiNode.SetCompositeKeyHash) and
     * remembers it, as a layout does when it is inserted or its key changes.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: Composer, key: Int, setter: Any) {
        composer.updateRememberedValue(key)
        composer.apply(hash, setter as Any?.(Int) -> Unit)
    }

    /** The list's modifier: the full width of its column. */
    @JvmStatic
    fun listModifier(modifier: Modifier): Modifier = modifier.fillMaxWidth()
}
