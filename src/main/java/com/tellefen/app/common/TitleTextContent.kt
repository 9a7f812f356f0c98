/*
 * Draws the app title from ApiClient in bold white 30sp text in the font SplashContent passes in.
 * SplashContent calls it inside AnimatedVisibility, so the title is hidden until the animation
 * flag turns true.
 */
package com.tellefen.app.common

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import api.ApiClient

class TitleTextContent(
    private val textStyle: FontFamily
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        // The title is read from ApiClient on every recomposition, not cached here.
        Text(
            ApiClient.appTitle(), style = TextStyle(
                color = Color.White, fontSize = 30.sp, fontWeight = FontWeight.Bold, fontFamily = textStyle
            )
        )
    }
}
