/*
 * Stand-in for compose-ui's ComposedModifierKt under its minified name g_2: c(composer, modifier)
 * is Composer.materialize(modifier), which the decompiled hand-built layouts call before emitting
 * their node.
 */
package androidx.compose.ui

import androidx.compose.runtime.Composer

object g_2 {
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
