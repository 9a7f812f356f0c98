/*
 * Keeps the exam feature list as observable UI state. It loads the list when created and again
 * whenever the exam preferences change, because a listener of kind 0 calls back into
 * refreshExamFeatures. Each refresh cancels and awaits the previous fetch before starting a new
 * one, so only one fetch writes the state at a time. The state goes from loading to success or to
 * error.
 */
package com.tellefen.android.core.services.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import config.ExamConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class EGManagerViewModel : ViewModel() {

    private val examFeaturesState =
        MutableStateFlow(UiState.Factory.loading<List<String>, ServiceException>())
    val examFeaturesFlow: StateFlow<UiState<List<String>, ServiceException>> = examFeaturesState

    private var refreshJob: Job? = null

    /**
     * Kind 0 makes the listener refresh on every preference change, whatever the key.
     */
    private val preferenceListener = PreferenceSyncListener(this, 0)

    init {
        ExamConfig.preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        refreshExamFeatures()
    }

    override fun onCleared() {
        // After this, preference edits no longer start refreshes on a cleared ViewModel.
        ExamConfig.preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    fun refreshExamFeatures() {
        viewModelScope.launch {
            // Waiting for the old job to finish keeps a slower earlier fetch from overwriting
            // newer results.
            refreshJob?.cancelAndJoin()
            refreshJob = launch {
                if (isActive) {
                    examFeaturesState.value = UiState.Factory.loading<List<String>, ServiceException>()
                }
                try {
                    if (!isActive) return@launch
                    val config = ExamConfig
                    val result = EGAppService.getExamFeatures(
                        config.getCountry(),
                        config.getExamGroup(),
                        config.getExam()
                    )
                    // A null result is stored as an empty list, so the success state never carries
                    // null.
                    examFeaturesState.value = UiState.Factory.success(result ?: emptyList())
                } catch (e: ServiceException) {
                    // Only a live job reports the failure; cancellation itself surfaces as
                    // CancellationException, which is not caught here.
                    if (isActive)
                        examFeaturesState.value = UiState.Factory.error(e)
                }
            }
        }
    }
}
