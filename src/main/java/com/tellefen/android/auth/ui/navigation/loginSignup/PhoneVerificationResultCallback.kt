/*
 * A function object whose kind picks one of two jobs on the phone verification screen. With kind 0
 * it reads a UiState: a status that passes q_2.E hands the fragment's controller from
 * NavControllers.find and the route "auth-login" to androidx.navigation.i.t, and one that passes
 * q_2.A shows a long toast. Any other kind passes the typed OTP on.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import android.widget.Toast
import androidx.compose.material.pullrefresh.q_2
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import nav.NavControllers

// kind 0 handles a request state, any other kind forwards the typed OTP.
class PhoneVerificationResultCallback(
    private val fragment: PhoneVerificationFragment,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        when (kind) {
            0 -> {
                val state = input as UiState<*, *>
                val succeeded = q_2.E(state.status)
                if (succeeded) {
                    androidx.navigation.i.t(NavControllers.find(fragment), "auth-login")
                } else if (q_2.A(state.status)) {
                    val context = fragment.requireContext()
                    val error = state.error as ServiceException?
                    val message = error?.message ?: fragment.getString(2131951853)
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                }
                return Unit
            }
            else -> {
                val it = input as String
                // The text is forwarded unchanged; unlike the phone input callback, no characters
                // are removed.
                fragment.viewModel.setOtpInput(it)
                return Unit
            }
        }
    }
}
