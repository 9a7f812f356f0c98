package nodes

import androidx.compose.runtime.Composer
import composehelpers.ComposerOutlines

/** The decompiled layout code's key-hash step under the name Home's notification card calls it. */
object NodeHelper {
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any) =
        ComposerOutlines.updateCompositeKeyHash(hash, composer, value, setter)
}
