package util

import androidx.compose.runtime.Composer

/**
 * The layout node update the decompiled tests-history rows call by their own holder name: the
 * composite key hash stored and written to the node being emitted (ComposeUiNode's
 * SetCompositeKeyHash), as the other rows do through ComposeHelpers.
 */
object ComposeNodeUpdates {
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any) =
        shared.ComposeHelpers.setCompositeKeyHash(hash, composer, value, setter)
}
