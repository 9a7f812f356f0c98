/*
 * Draws a clickable card in the given shape with a horizontal gradient fill. It is sized and
 * padded like a Material button, and its content is centered and set in the button text style.
 */
package com.tellefen.android.design.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Composable
fun ColorCard(
    onClick: () -> Unit,
    modifier: Modifier,
    colors: List<Color>,
    shape: Shape,
    content: @Composable () -> Unit
) {
    // Modifier order matters: shadow and background both use the shape, clip comes before
    // clickable so the ripple stays inside the shape, and padding comes last so it insets the
    // content while the whole card stays clickable.
    Box(
        modifier = modifier
            .defaultMinSize(ButtonDefaults.MinWidth, ButtonDefaults.MinHeight)
            .shadow(2.dp, shape)
            .background(Brush.horizontalGradient(colors), shape)
            .clip(shape)
            .clickable(onClick = onClick)
            .padding(ButtonDefaults.ContentPadding),
        contentAlignment = Alignment.Center
    ) {
        ProvideTextStyle(MaterialTheme.typography.button) {
            content()
        }
    }
}
