/*
 * Builds one button in a Compose composition: invoke takes the composer from its second argument,
 * prepares a width modifier, padding, colors and a value from J_2.b, and passes them to L_2.a with
 * a click handler and label content. The click handler is a LoginEventHandler over the fragment,
 * visibleState and stateHolder. It is kept in the composer across calls and rebuilt only when one
 * of those three is reported as changed. The label is a ButtonLabelContent over the same
 * visibleState and context, wrapped by androidx.compose.runtime.internal.b_2.c.
 */
package com.tellefen.app.common

import android.content.Context
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.s0_2
import androidx.compose.material.J_2
import androidx.compose.material.L_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.u1_2
import colors.ColorLookup
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginEventHandler
import shapes.ButtonShapes
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.a
import composehelpers.a_2
import composehelpers.b
import composehelpers.d
import composehelpers.f
import composehelpers.k

class AnimatedVisibilityContent(
    val visibleState: u1_2<Int>,
    val fragment: HomeFragment,
    val stateHolder: q0_2<*>,
    val context: Context,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        a: Any?,
        b: Any?,
        c: Any?,
    ): Any? {
        // Only the second argument is used and a and c are ignored. Anything other than a j_2 here
        // makes the cast throw ClassCastException.
        val composer = b as j_2

        val cropButtonModifier = B0_2.b(
            androidx.compose.ui.h_2.a_2.a,
            110f,
            0.0f,
            2
        )
        val inOut = J_2.b(
            1,
            composer,
            6,
            30
        )
        val snapButtonPadding = s0_2(
            16f,
            4f,
            16f,
            4f
        )
        val buttonColors = J_2
            .a(
                ColorLookup.getColor(
                    2131100453,
                    composer
                ),
                androidx.compose.ui.graphics.x_2.d,
                composer,
                48,
                12
            )
        composer.L(383929361)
        val visibleState = this.visibleState
        var changed = composer.K(
            visibleState
        )
        val fragment = this.fragment
        changed = changed or composer.k(fragment)
        val stateHolder = this.stateHolder
        changed = changed or composer.K(stateHolder)
        var onClick = composer.f()
        // changed is the or of three checks, one for each captured input. If none of them fired
        // and f() did not return the j_2.a_2.a sentinel, the handler already stored is reused, so
        // clicks keep going to that earlier instance.
        if (changed || onClick == j_2.a_2.a) {
            onClick = LoginEventHandler(
                fragment,
                visibleState,
                stateHolder,
                8
            )

            composer.E(
                onClick
            )
        }
        composer.D()
        val action: Any = androidx.compose.runtime.internal.b_2.c(
            -1768299987,
            ButtonLabelContent(visibleState, context),
            composer
        )
        // Only the Function0 part of this cast is checked at runtime. A handler of the wrong shape
        // would fail only when the button invokes it.
        L_2.a(
            onClick as Function0<Unit>,
            cropButtonModifier,
            false,
            null,
            inOut,
            ButtonShapes.standard,
            null,
            buttonColors,
            snapButtonPadding,
            action,
            composer,
            905969712,
            76
        )
        return Unit
    }
}
