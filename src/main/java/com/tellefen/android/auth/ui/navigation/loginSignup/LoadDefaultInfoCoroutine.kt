/*
 * Runs as a suspend block on a CoroutineScope: it hands viewModel.defaultInfo.i a loading state,
 * then a success UiState holding UserFetcher.defaultCountry() or an error UiState. Only
 * ServiceException is caught; any other exception propagates out of invoke.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import com.tellefen.android.auth.UserFetcher
import com.tellefen.android.core.ServiceException
import composehelpers.i
import com.tellefen.android.core.ui.UiState
import kotlinx.coroutines.CoroutineScope

class LoadDefaultInfoCoroutine(
    private val viewModel: PhoneVerificationFragment.PhoneVerificationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.defaultInfo.i(UiState.loading())
        // Up to five attempts; only the failure of the last one is published.
        for (attempt in 0 until 5) {
            try {
                viewModel.defaultInfo.i(UiState.success(UserFetcher.defaultCountry()))
                break
            } catch (error: ServiceException) {
                // attempt runs from 0 to 4, so 4 is the fifth try; an earlier failure goes
                // straight to the next try with no delay.
                if (attempt == 4) {
                    viewModel.defaultInfo.i(UiState.error(error))
                }
            }
        }
    }
}
