/*
 * Draws title.value as text on a rounded background colored from primaryColor, adds 16f and 8f
 * padding, and makes the text clickable. The click action is a PapersStateAction built from the
 * visible holder with argument 16. It is created once, stored through the composer and reused.
 * title and primaryColor are read on every invocation, so their current values are used each time
 * the text is drawn.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.u1_2
import com.tellefen.android.pastyearquestion.ui.navigation.PapersStateAction
import shape.Shapes
import composehelpers.D
import composehelpers.E
import composehelpers.L
import composehelpers.b
import composehelpers.d
import composehelpers.f
import composehelpers.h
import composehelpers.k
import composehelpers.a
import composehelpers.a_2

/**
 * Clickable reminder title on a rounded background in the given color.
 */
class ReminderTitleText(
    title: q0_2<String>,
    visible: q0_2<Boolean>,
    primaryColor: u1_2<androidx.compose.ui.graphics.x_2>
) : (androidx.compose.animation.u_2, j_2, Int) -> Unit {
    val title: q0_2<String> = title
    val primaryColor: u1_2<androidx.compose.ui.graphics.x_2> = primaryColor
    val visible: q0_2<Boolean> = visible

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.animation.u_2, composer: j_2, changed: Int) {
        val text = title.value
        // The 16f padding wraps the full-fraction modifier before the background and clip are
        // applied; the 8f padding is added later, after the clickable modifier.
        val modifier = p0_2.h(B0_2.d(androidx.compose.ui.h_2.a_2.a, 1.0f), 16f, 0.0f, 2)
        val color = primaryColor.value.a
        // Two separate Shapes.roundedCorners(4f) values are built, one for the background call and
        // one for the outer clip call.
        val cornerRadius = 4f
        val clipped = androidx.compose.material.pullrefresh.q_2.k(
            androidx.compose.foundation.h_2.b(modifier, color, Shapes.roundedCorners(cornerRadius)),
            Shapes.roundedCorners(cornerRadius)
        )
        // There is no key check, so the action stays bound to the visible holder seen on first
        // composition, and later invocations reuse it whichever holder they receive.
        composer.L(894888598)
        var onClick = composer.f()
        if (onClick === j_2.a_2.a) {
            onClick = PapersStateAction(visible, 16)
            composer.E(onClick)
        }
        val toggle = onClick as () -> Unit
        composer.D()
        R3_2.b(
            text, p0_2.f(androidx.compose.foundation.z_2.b(clipped, false, null, toggle, 7), 8f), 0L, 0L, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068
        )
    }
}
