/*
 * Wraps one of two view-model updates as a no-argument function object, so it can be passed
 * directly as a click handler.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.lifecycle.viewModelScope
import authmodels.ChangeEmailRequest

/**
 * Action 0 selects email as the verification channel; any other action starts verifying the new email.
 */
class UserProfileChangeEmailAction2(
    val fragment: UserProfileChangeEmailFragment,
    val action: Int
): () -> Unit {
    override fun invoke() {
        when(action) {
            0 -> {
                // The view model is fetched from the fragment on every call and is not stored in
                // the action.
                val viewModel = fragment.viewModel.value
                viewModel.channelType.value = ChangeEmailRequest.ChannelType.EMAIL
            }
            else -> {
                val viewModel = fragment.viewModel.value
                // The load runs in the view model's own coroutine scope, so it is tied to the view
                // model's lifetime rather than to the click.
                viewModel.verifyNewEmailRequest.launchLoad(
                    scope = viewModel.viewModelScope
                )
            }
        }
    }
}
