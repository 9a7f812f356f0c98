package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import com.tellefen.android.core.ServiceException
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.i
import composehelpers.k
import composehelpers.s
import composehelpers.w
import composehelpers.y

/**
 * Shows the error message above a button. Clicking the button runs LoginEventHandler variant 0
 * with the fragment, the error and the email.
 */
class LoginErrorContent(
    private val exception: ServiceException?,
    private val fragment: LoginFragment,
    private val email: String?
) : Function2<Any?, Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as j_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val error = exception
            // A null exception or a null message shows empty text.
            val message = error?.message ?: ""
            R3_2.b(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.y(T3_2.b) as S3_2).i, composer, 0, 0, 65534)
            composer.L(-780069115)
            val loginFragment = fragment
            // Non-short-circuit or calls k and K on every pass, so all three inputs are checked
            // each time. The click handler is rebuilt only when one of them changes or no value is
            // stored yet.
            val changed = composer.k(loginFragment) or composer.k(error)
            val address = email
            val changedAll = changed or composer.K(address)
            var remembered = composer.f()
            if (changedAll || remembered == j_2.a_2.a) {
                remembered = LoginEventHandler(loginFragment, error, address, 0)
                composer.E(remembered)
            }
            val onClick = remembered as Function0<Unit>
            composer.D()
            androidx.compose.material.L_2.b(onClick, HorizontalAlignElement(androidx.compose.ui.b_2.a_2.o), false, null, null,
                androidx.compose.runtime.internal.b_2.c(741771467, LoginErrorButtonContent(error), composer),
                composer, 805306368, 508)
        }
        return Unit
    }
}
