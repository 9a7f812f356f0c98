package compose

import androidx.compose.runtime.Composer
import composehelpers.ComposerOutlines

/** The decompiled layout code's key-hash step under the name the PYQ question rows call it (see [ComposerOutlines]). */
object NodeUpdaters {
    fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any) =
        ComposerOutlines.updateCompositeKeyHash(hash, composer, value, setter)
}
