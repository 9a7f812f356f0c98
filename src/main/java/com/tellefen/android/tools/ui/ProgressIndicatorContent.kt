/*
 * Shows a fraction, expected between 0 and 1, as a 50dp ring that eases toward each new value over
 * 1200ms, with the percentage stacked in the centre by the Box. toInt truncates the percentage, so
 * 0.456 is shown as 45.
 */
package com.tellefen.android.tools.ui

import androidx.compose.animation.core.C_2
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.u1_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Animated circular progress with the percentage in its centre. */
@Composable
internal fun ProgressIndicatorContent(progress: u1_2<Float>) {
    // Box for overlapping elements
    Box(
        contentAlignment = Alignment.Center
    ) {
        // Main progress indicator
        val animatedProgress by animateFloatAsState(
            targetValue = progress.value,
            animationSpec = tween(durationMillis = 1200, easing = C_2.a),
            label = "Progress"
        )

        // This ring draws the animated value, so the arc moves gradually while the centre text
        // already shows the new target.
        CircularProgressIndicator(
            progress = animatedProgress,
            modifier = Modifier.size(50.dp),
            strokeWidth = 6.dp
        )

        // Background circle for incomplete portion
        if (progress.value < 1f) {
            // This ring is drawn after the arc, so the faint full circle lies on top of it. It is
            // dropped as soon as the target reaches 1, even while the arc is still animating.
            CircularProgressIndicator(
                progress = 1f, // Full circle as background
                modifier = Modifier.size(50.dp),
                color = MaterialTheme.colors.e().copy(alpha = 0.12f),
                strokeWidth = 6.dp
            )
        }

        // Progress percentage text
        Text(
            (progress.value * 100).toInt().toString(),
            color = MaterialTheme.colors.e(),
            fontWeight = FontWeight.H
        )
    }
}
