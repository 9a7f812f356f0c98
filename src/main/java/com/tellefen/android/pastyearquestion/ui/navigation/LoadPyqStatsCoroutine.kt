/*
 * Fetches one entry by id through MetadataApi and publishes loading, then success or error, into
 * the view model's state.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.metadata.MetadataApi

class LoadPyqStatsCoroutine(private val viewModel: MetadataPYQStatsFragment.PyqStatsViewModel, private val id: String) {
    suspend fun load() {
        viewModel.state.value = UiState.loading()
        try {
            val result = MetadataApi.pyqEntry(id)
            viewModel.state.value = UiState.success(result)
        } catch (e: ServiceException) {
            // Only ServiceException becomes an error state; any other exception propagates out of
            // load.
            viewModel.state.value = UiState.error(e)
        }
    }
}
