package outline

import androidx.compose.runtime.Composer
import composehelpers.ComposerOutlines

/** The decompiled layout code's key-hash step under the name the PYQ statistics row calls it (see [ComposerOutlines]). */
object ComposerOutline {
    fun updateKeyHash(hash: Int, composer: Composer, value: Int, setter: Any) =
        ComposerOutlines.updateCompositeKeyHash(hash, composer, value, setter)
}
