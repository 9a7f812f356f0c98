/*
 * Sets the content alpha for Material text and icons in a block. ThemedContainer and
 * ThemedBackground pick 0.74 when the current content color's luminance lies on the far side of
 * 0.5 from the theme's lightness, and 0.60 otherwise. They pass that alpha to ThemedSurface, which
 * only provides it. ThemedContainer also switches to the caption text style first.
 */
@file:JvmName("ThemedSurfaceKt")

package com.tellefen.android.design.compose

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.luminance

@Composable
fun ThemedSurface(alpha: Float, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalContentAlpha provides alpha, content = content)
}

@Composable
fun ThemedContainer(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalTextStyle provides MaterialTheme.typography.caption,
    ) {
        // Read inside the provider, after the text style is set. A light theme with near-black
        // content (luminance near 0) gets 0.60, while white content on a light theme gets 0.74.
        val luminance = LocalContentColor.current.luminance()
        // Medium emphasis: high-contrast alpha when the content color stands out against the theme
        ThemedSurface(
            alpha = if (if (MaterialTheme.colors.isLight) luminance > 0.5 else luminance < 0.5) 0.74F else 0.60F,
            content = content,
        )
    }
}

@Composable
fun ThemedBackground(content: @Composable () -> Unit) {
    val contentColor = LocalContentColor.current
    // Same rule as ThemedContainer, but the caller's text style is left unchanged.
    ThemedSurface(
        alpha = if (if (MaterialTheme.colors.isLight) contentColor.luminance() > 0.5 else contentColor.luminance() < 0.5) 0.74F else 0.60F,
        content = content
    )
}

/** Without an alpha: the emphasis rule of [ThemedBackground], keeping the caller's text style. */
@Composable
fun ThemedSurface(content: @Composable () -> Unit) = ThemedBackground(content)
