package com.tellefen.android.pastyearquestion.ui.dialogs

import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.impl.PracticeSessionImpl

/**
 * Loads the saved practice session of [id] into [viewModel]'s state: success with the session,
 * success with null when there is none to resume, or the service's error.
 */
internal suspend fun PracticeResumeOrStartOverDialog.ResumeViewModel.viewModelLoadCoroutine(
    viewModel: PracticeResumeOrStartOverDialog.ResumeViewModel,
    id: String,
) {
    viewModel.sessionState.postValue(UiState.loading())
    viewModel.sessionState.postValue(
        try {
            UiState.success(PracticeSessionImpl.fetchSession(id))
        } catch (e: ServiceException) {
            UiState.error(e)
        }
    )
}
