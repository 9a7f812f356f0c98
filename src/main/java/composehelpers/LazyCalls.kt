package composehelpers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** LazyListScope's calls in the form of the decompiled list lambdas (kind-switch key and type objects). */
object LazyCalls {
    /** items(count, key, contentType, itemContent); a null content-type lambda gives every item the null type. */
    @Suppress("UNCHECKED_CAST")
    fun items(scope: LazyListScope, count: Int, key: Any?, contentType: Any?, itemContent: Any) =
        scope.items(
            count,
            key as ((Int) -> Any)?,
            (contentType ?: { _: Int -> null }) as (Int) -> Any?,
            ComposerCalls.slot<@Composable LazyItemScope.(Int) -> Unit>(itemContent),
        )
}
