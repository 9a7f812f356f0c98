/*
 * Stand-in for compose-ui's ScaleKt under its minified name i, as the quiz home's floating content
 * (QuizTabsContent) calls it: d(scale) = Modifier.scale(scale), on the bare Modifier (the decompiled
 * call passes no receiver).
 */
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

object i {
    @JvmStatic
    fun d(scale: Float): Modifier = Modifier.scale(scale)
}
