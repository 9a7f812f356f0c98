package composehelpers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

/*
 * LazyListScope's item calls in the form the decompiled list builders (PhoneVerificationUiBuilder,
 * LoginSignupLambda) make them: the key and content-type lambdas are kind-switch objects typed
 * (Int) -> Any?, and the row content is a decompiled composable object (a Function4 of the item
 * scope, the index, the composer and the changed flags) or a fixed ComposableLambda. Where the
 * arguments fit LazyListScope's own member, Kotlin calls the member; these take the rest.
 */

/** items(count, key, contentType, itemContent), handed on to [LazyCalls.items]. */
fun LazyListScope.items(count: Int, key: Any?, contentType: Any? = null, itemContent: Any) =
    LazyCalls.items(this, count, key, contentType, itemContent)

/** item(key, contentType, content) with the content as a fixed ComposableLambda of the item scope. */
fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: ComposableLambda) =
    item(key, contentType, ComposerCalls.slot<@Composable LazyItemScope.() -> Unit>(content))
