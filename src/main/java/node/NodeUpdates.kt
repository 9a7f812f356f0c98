package node

import androidx.compose.runtime.Composer

/**
 * The layout node update the decompiled question-type chooser (QuestionTypeContent) calls by its
 * own holder name: the composite key hash stored and written to the node being emitted, as the
 * other rows do through ComposeHelpers.
 */
object NodeUpdates {
    fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any) =
        shared.ComposeHelpers.setCompositeKeyHash(hash, composer, value, setter)
}
