package com.tellefen.android.auth.ui.navigation.profile

import androidx.lifecycle.viewModelScope
import authmodels.ChangeEmailRequest
import com.tellefen.android.core.ui.UiState
import uistate.isError as stateIsError
import uistate.isLoading as stateIsLoading

/*
 * The change-email screen's field and button handlers (ProfileVerifyContent remembers them per
 * fragment), and the state checks its composables call in function form.
 */

/** Whether [state] is loading; a missing state is not. */
internal fun isLoading(state: UiState<*, *>?): Boolean = state.stateIsLoading()

/** Whether [state] ended in an error; a missing state did not. */
internal fun isError(state: UiState<*, *>?): Boolean = state.stateIsError()

/** Kind 0: the code typed for the current email or phone. */
class FragmentTextCallback(private val kind: Int, private val fragment: UserProfileChangeEmailFragment) : (String) -> Unit {
    init {
        require(kind == 0) { "unknown kind $kind" }
    }

    override fun invoke(text: String) {
        fragment.viewModel.value.currentCode.value = text
    }
}

/** Kind 0 picks the current email as the channel for the code; the phone is z_2's kind 3. */
class ChannelOptionAction(private val fragment: UserProfileChangeEmailFragment, private val kind: Int) : () -> Unit {
    init {
        require(kind == 0) { "unknown kind $kind" }
    }

    override fun invoke() {
        fragment.viewModel.value.channelType.value = ChangeEmailRequest.ChannelType.EMAIL
    }
}

/**
 * Kind 0 (the "Change Email Address" button) sends the change with both confirmed codes; kind 1
 * ("Start Verification") asks the server for the two codes.
 */
class VerifyButtonAction(private val fragment: UserProfileChangeEmailFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        UserProfileChangeEmailAction(fragment, kind).invoke()
    }
}
