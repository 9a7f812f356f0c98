package keyhash

import androidx.compose.runtime.Composer

/** The outlined key-hash update of a decompiled layout node, under the name the hour chips call it. */
object KeyHashUpdates {
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any) =
        composehelpers.ComposerOutlines.updateCompositeKeyHash(hash, composer, value, setter)
}
