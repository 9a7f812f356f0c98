/*
 * Stand-ins for compose-runtime's composable-lambda factories under their minified names: a_2 is
 * ComposableLambdaImpl (internal to Compose): the type is the public ComposableLambda and
 * `a_2(key, tracked, block)` builds one through composableLambdaInstance; b_2.c(key, block,
 * composer) is rememberComposableLambda(key, tracked = true, block), typed by the slot taking it.
 */
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

typealias a_2 = ComposableLambda

fun a_2(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)

object b_2 {
    @JvmStatic
    fun <T> c(key: Int, block: Any, composer: Composer): T = composehelpers.ComposerCalls.lambda(composer, key, block)
}

/** rememberComposableLambda in its compiled form (the caller's composer and change flags). */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): ComposableLambda =
    composehelpers.ComposerCalls.lambda(composer, key, block)
