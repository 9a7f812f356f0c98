/*
 * CompositionLocalProvider with several values, under the minified holder the decompiled quiz
 * list calls it by (`y_2.b(values, content, composer, changed)`; y_2.a is the one-value form).
 */
package androidx.compose.runtime

import composehelpers.ComposerCalls

fun y_2.b(values: Array<out ProvidedValue<*>>, content: Any, composer: Composer, changed: Int) =
    ComposerCalls.run(composer) { CompositionLocalProvider(*values, content = ComposerCalls.slot(content)) }
