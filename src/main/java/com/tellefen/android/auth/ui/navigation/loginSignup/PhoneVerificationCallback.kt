/*
 * A function object whose kind, fixed at construction, picks one of two jobs. With kind 0 it reads
 * a UiState: a status that passes q_2.E calls fragment.onRequestSucceeded, and one that passes
 * q_2.A shows a long toast. With any other kind it cleans the typed phone text and stores it in
 * the view model's phoneInput.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import android.widget.Toast
import androidx.compose.material.pullrefresh.q_2
import chars.CharRules
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState

// kind 0 handles a request state, any other kind filters the typed phone input.
class PhoneVerificationCallback(
    private val fragment: PhoneVerificationFragment,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        when (kind) {
            0 -> {
                // The casts throw ClassCastException if a caller passes the wrong input type for
                // this kind.
                val state = input as UiState<*, *>
                val succeeded = q_2.E(state.status)
                if (succeeded) {
                    fragment.onRequestSucceeded()
                } else if (q_2.A(state.status)) {
                    val context = fragment.requireContext()
                    val error = state.error as ServiceException?
                    val message = error?.message ?: fragment.getString(2131951853)
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                }
                // The function type returns Any, so Unit is returned explicitly.
                return Unit
            }
            else -> {
                val phone = input as String
                val viewModel = fragment.viewModel
                val builder = StringBuilder()
                for (charAt in phone) {
                    // A character is kept only if CharRules.matches rejects it and it is not a
                    // dot, so "12.34" always loses its dot.
                    if (!CharRules.matches(charAt) && charAt != '.') {
                        builder.append(charAt)
                    }
                }
                val purified = builder.toString()
                // Only the cleaned text is stored; the raw input is discarded.
                viewModel.phoneInput.value = purified
                return Unit
            }
        }
    }
}
