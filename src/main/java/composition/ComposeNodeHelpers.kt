package composition

import androidx.compose.runtime.Composer
import composehelpers.ComposerOutlines

/** The decompiled layout code's key-hash step under the name the PYQ history rows call it (see [ComposerOutlines]). */
object ComposeNodeHelpers {
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any) =
        ComposerOutlines.updateCompositeKeyHash(hash, composer, value, setter)
}
