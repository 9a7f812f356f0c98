/*
 * Posts a loading state, sends the three name parts in one request, then posts either success or
 * the caught error to the view model's result.
 */
package com.tellefen.android.auth.ui.navigation.profile

import com.tellefen.android.auth.impl.SafeHttpCaller
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import authmodels.PictureUpdateRequest

class SubmitNameCoroutine(
    private val viewModel: UserProfileChangeNameFragment.ChangeNameViewModel,
    private val firstName: String,
    private val lastName: String,
    private val middleName: String
) {

    suspend fun submit() {
        viewModel.result.postValue(UiState.loading())
        try {
            SafeHttpCaller.execute(PictureUpdateRequest(firstName, lastName, middleName))
            viewModel.result.postValue(UiState.success(true))
        } catch (e: ServiceException) {
            viewModel.result.postValue(UiState.error(e))
        }
    }

}
