/*
 * Draws the given text with a brush modifier and a heavier font weight. The modifier combines
 * baseModifier, a three-stop brush made from gradientColor and Shapes.roundedCorner(2), then goes
 * through p0_2.g with 6 and 2.5f. The text style is field l of the S3_2 value read from T3_2.b.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.text.font.C_2
import shape.Shapes
import kotlin.jvm.functions.Function2
import composehelpers.c
import composehelpers.d
import composehelpers.l
import composehelpers.s
import composehelpers.w
import composehelpers.y
import composehelpers.a_2
import composehelpers.a

/**
 * All three brush stops are made from gradientColor; text is drawn unchanged.
 */
class GradientTextContent(
    val text: String,
    val gradientColor: Long
) : Function2<j_2, Int, Unit> {
    override fun invoke(p1: j_2, p2: Int) {
        // When the flags masked with 3 equal 2 and p1.s() returns true, only p1.w() runs and no
        // text is drawn.
        if ((p2 and 3) == 2 && p1.s()) {
            p1.w()
        } else {
            val baseModifier = androidx.compose.ui.h_2.a_2.a
            val color = gradientColor
            // Gradient fades to a translucent copy of the colour on both ends.
            val fadedStart = x_2(x_2.c(0.7f, color))
            val solid = x_2(color)
            val fadedEnd = x_2.c(0.7f, color)
            // Stops go in start, middle, end order, so the unmodified colour is in the middle. The
            // two outer stops both come from x_2.c with 0.7f.
            val modifier = p0_2.g(
                androidx.compose.foundation.h_2.a(
                    baseModifier,
                    androidx.compose.ui.graphics.r_2.a_2.a(
                        kotlin.collections.o_2.f(fadedStart, solid, x_2(fadedEnd))
                    ),
                    Shapes.roundedCorner(2)
                ), 6, 2.5f
            )
            val style = (p1.y(T3_2.b) as S3_2).l
            val fontWeight = C_2.H
            // The text colour is x_2.d; the three Ints after p1 are passed through unchanged.
            R3_2.b(
                text,
                modifier,
                x_2.d,
                0L,
                null,
                fontWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                p1,
                196992,
                0,
                65496
            )
        }
    }
}
