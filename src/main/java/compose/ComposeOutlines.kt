package compose

import androidx.compose.runtime.Composer
import composehelpers.ComposerOutlines

/** The outlined tail of a decompiled layout node: remember its key hash and apply it. */
object ComposeOutlines {
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, value: Int, setter: Any) =
        ComposerOutlines.updateCompositeKeyHash(hash, composer, value, setter)
}
