/*
 * Drives a float Animatable used as a border width. It jumps to 0, then tweens to 3 over 150 ms
 * with no delay, in a single pass.
 */
package com.tellefen.android.metadata.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.C_2
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.repeatable

// Resets the border width, then grows it to its full width once.
suspend fun ExamBorderAnimation(animateBorder: Animatable<Float, AnimationVector1D>) {
    val maxBorderWidth = 3f
    // Snapping first makes every call visibly restart, even when an earlier run left the value at
    // 3.
    animateBorder.snapTo(0f)
    animateBorder.animateTo(
        maxBorderWidth, animationSpec = repeatable(
            iterations = 1,
            animation = TweenSpec(
                durationMillis = 150,
                delay = 0,
                easing = C_2.c
            )
        )
    )
}
