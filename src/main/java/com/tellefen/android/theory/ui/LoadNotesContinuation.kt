/*
 * Runs one load of the "notes" subjects for the exam in ExamConfig.DefaultSettings and writes each
 * step into the view model's mutableState: loading first, then success with the list or error with
 * the exception.
 */
package com.tellefen.android.theory.ui

import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.metadata.MetadataApi
import config.ExamConfig
import kotlinx.coroutines.CoroutineScope

/** Loads the note subjects of the configured exam and publishes loading, success or error states. */
class LoadNotesContinuation(
    private val viewModel: SubjectsFragment.SubjectsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.value = UiState.loading()
        try {
            val config = ExamConfig.DefaultSettings
            val subjects = MetadataApi.subjects(config.country, config.examGroup, config.exam, "notes")
            viewModel.mutableState.value = UiState.success(subjects)
        } catch (e: ServiceException) {
            viewModel.mutableState.value = UiState.error(e)
        }
    }
}
