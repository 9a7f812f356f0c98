package com.tellefen.android.design.compose

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.font.FontWeight

/** A figure under its label (count, time): [content] in the theme's bold h6 style. */
@Composable
fun ValueContent(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalTextStyle provides MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold),
        content = content
    )
}
