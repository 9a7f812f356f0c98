package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.i3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState as q0_2
import androidx.compose.ui.Modifier

/**
 * A full-width card whose content is the limit message.
 */
class TestLimitCardContent(
    private val state: q0_2
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp((8).toFloat()))
        i3_2.a(
            (Modifier).fillMaxWidth(1f),
            shape,
            androidx.compose.ui.graphics.Color.c(0.12f, U.b_2.a(2131100575, composer)),
            U.b_2.a(2131100573, composer), null, 0f,
            composehelpers.ComposerCalls.lambda(composer, 695095899, TestLimitMessageContent(state)),
            composer, 1572870, 48
        )
    }
}
