package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.B0_2
import androidx.compose.material.i3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.q0_2
import androidx.compose.ui.Modifier

/**
 * A full-width card whose content is the limit message.
 */
class TestLimitCardContent(
    private val state: q0_2
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val shape = w.i.a(8)
        i3_2.a(
            B0_2.d(Modifier, 1f),
            shape,
            androidx.compose.ui.graphics.x_2.c(0.12f, U.b_2.a(2131100575, composer)),
            U.b_2.a(2131100573, composer), null, 0f,
            androidx.compose.runtime.internal.b_2.c(695095899, TestLimitMessageContent(state), composer),
            composer, 1572870, 48
        )
    }
}
