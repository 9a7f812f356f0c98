package composehelpers

import androidx.compose.runtime.Composer

/*
 * Composer members the test-series screens call under their minified names.
 */

/** Composer.joinKey: one group key made of two values (a palette row's question and state). */
fun Composer.v(left: Any?, right: Any?): Any = joinKey(left, right)

/**
 * IconButton with its content given as the composable lambda instance the decompiled screens build
 * (handed on through [ComposerCalls.slot]).
 */
@androidx.compose.runtime.Composable
fun IconButton(onClick: () -> Unit, content: androidx.compose.runtime.internal.ComposableLambda) =
    androidx.compose.material.IconButton(onClick = onClick, content = ComposerCalls.slot(content))

/** CompositionLocalProvider with its content given as a decompiled composable lambda instance. */
@androidx.compose.runtime.Composable
fun CompositionLocalProvider(
    value: androidx.compose.runtime.ProvidedValue<*>,
    content: androidx.compose.runtime.internal.ComposableLambda,
) = androidx.compose.runtime.CompositionLocalProvider(value, content = ComposerCalls.slot(content))
