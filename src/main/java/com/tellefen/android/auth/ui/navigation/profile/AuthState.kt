package com.tellefen.android.auth.ui.navigation.profile

import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.ui.ViewState

/**
 * Where a code request of the change-password screen stands. [Success] carries the token the
 * server issued with the code, which the reset request sends back; [IO] is a failure to reach the
 * server, [Error] one the server reported.
 */
sealed class AuthState {
    object Initial : AuthState()
    object InProgress : AuthState()
    data class Success(val token: String) : AuthState()
    data class Error(val error: ServiceException?) : AuthState()
    data class IO(val error: ServiceException) : AuthState()

    companion object {
        /** The state of a request whose data is the issued token. */
        fun of(state: UiState<String, ServiceException>): AuthState = when (state.state) {
            ViewState.INITIALIZED -> Initial
            ViewState.LOADING -> InProgress
            ViewState.SUCCESS -> Success(state.data ?: "")
            ViewState.ERROR -> (state.error as? ServiceException)
                ?.takeIf { it.cause is java.io.IOException }?.let { IO(it) }
                ?: Error(state.error as? ServiceException)
        }
    }
}
