/*
 * Shows a body2 text in the selected or the normal color, depending on the highlighted flag, with
 * 8dp of space above it.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.R

/**
 * Displays a text whose color depends on whether it is highlighted
 */
class ColoredText(
    val text: String,
    val highlighted: Boolean
) {

    @Composable
    operator fun invoke() {
        // The color takes its alpha from LocalContentAlpha, so the text follows the emphasis level
        // of the surrounding content while keeping the chosen hue.
        Text(
            text = text,
            style = MaterialTheme.typography.body2.copy(
                color =
                colorResource(
                    if (highlighted)
                        R.color.selected_text_color
                    else
                        R.color.normal_text_color
                ).copy(alpha = LocalContentAlpha.current)
            ),
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}
