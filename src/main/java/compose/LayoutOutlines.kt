package compose

import androidx.compose.runtime.Composer

/** The layout node's key-hash update ([NodeUpdaters]) under the name the mock tests' section chips call it. */
object LayoutOutlines {
    fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any) =
        NodeUpdaters.setCompositeKeyHash(hash, composer, value, setter)
}
