package com.tellefen.android.design.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import composehelpers.ComposerCalls

/**
 * [ThemedSurface] without an alpha in the composer form the decompiled PYQ statistics row calls it:
 * the content (a composable lambda) at the theme's medium emphasis.
 */
object ThemedSurface {
    @JvmStatic
    fun Content(content: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        ComposerCalls.run(composer) { ThemedSurface(ComposerCalls.slot<@Composable () -> Unit>(content)) }
}
