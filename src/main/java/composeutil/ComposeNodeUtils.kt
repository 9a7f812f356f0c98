package composeutil

import androidx.compose.runtime.Composer
import app.callbacks.MultiCallback

/** A layout node's compound key hash written as the decompiled layouts write it ([MultiCallback.setCompositeKeyHash]). */
object ComposeNodeUtils {
    fun applyCompoundKeyHash(hash: Int, composer: Composer, key: Int, setter: Any) = MultiCallback.setCompositeKeyHash(hash, composer, key, setter)
}
