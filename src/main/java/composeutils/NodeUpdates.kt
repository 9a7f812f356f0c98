package composeutils

import androidx.compose.runtime.Composer
import composehelpers.ComposerOutlines

/** The decompiled layout code's key-hash step under its other name (see [ComposerOutlines]). */
object NodeUpdates {
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any) =
        ComposerOutlines.updateCompositeKeyHash(hash, composer, value, setter)

    /** The same step under the name the drawer's layout code calls it by. */
    fun startKeyedGroup(hash: Int, composer: Composer, value: Int, setter: Any) =
        ComposerOutlines.updateCompositeKeyHash(hash, composer, value, setter)

    /** The same step under the name the our-apps cards' layout code calls it by. */
    fun applyKeyHash(hash: Int, composer: Composer, value: Int, setter: Any) =
        ComposerOutlines.updateCompositeKeyHash(hash, composer, value, setter)
}
