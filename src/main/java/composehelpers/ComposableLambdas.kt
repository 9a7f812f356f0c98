package composehelpers

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The decompiled files build their fixed composable lambdas as `ComposableLambdaImpl(key, tracked,
 * block)`; Compose keeps that class internal. These two names stand for its public face: the type
 * is Compose's [ComposableLambda], and the "constructor" builds one through
 * [composableLambdaInstance] around the given function object (Function2 for composer and changed,
 * Function3 with a leading scope).
 */
typealias ComposableLambdaImpl = ComposableLambda

fun ComposableLambdaImpl(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
