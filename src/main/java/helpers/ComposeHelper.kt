package helpers

import androidx.compose.runtime.Composer
import composehelpers.ComposerOutlines

/** Outlined pieces of the decompiled layout-node code, under the name the theory screens call them. */
object ComposeHelper {
    /** Remembers the composition's key [hash] and applies [value] to the node through [setter]. */
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any) =
        ComposerOutlines.updateCompositeKeyHash(hash, composer, value, setter)
}
