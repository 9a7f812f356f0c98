/*
 * Hosts a Compose screen in a fragment and loads the subjects and their tracking progress for the
 * exam named by the default settings. Every onResume launches loadSubjects in the view model
 * scope. Until the subjects state is a success, a run fetches the exam, records its metaId, loads
 * the tracking status and then the subjects; after that, runs only reload the tracking status.
 * Both lists are exposed as StateFlows of UiState that start as loading, and only the load methods
 * write the mutable flows behind them.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.metadata.MetadataApi
import com.tellefen.android.tools.TrackingService
import com.google.accompanist.themeadapter.material.MdcTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import config.ExamConfig.DefaultSettings
import exam.content.Subject
import models.SubjectProgress as SubjectTracking
import uistate.isLoading

class TrackingHomeFragment : Fragment() {

    /**
     * Scoped to the fragment by viewModels(), so the loaded state survives recreation of the view.
     */
    val viewModel: TrackingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle owner is destroyed, tying it to
        // the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MdcTheme {
                TrackingHomeContent(this@TrackingHomeFragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on Dispatchers.Default in the view model scope rather than the view's, so the load
        // continues while the view is rebuilt.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.loadSubjects()
        }
    }

    class TrackingViewModel : ViewModel() {

        /**
         * Set from the exam's metaId in loadSubjects; reading it earlier throws, hence the
         * isInitialized check before refreshing.
         */
        lateinit var examId: String

        val subjectsFlow: MutableStateFlow<UiState<List<Subject>, ServiceException>> =
            MutableStateFlow(UiState.loading())
        val subjects: StateFlow<UiState<List<Subject>, ServiceException>> = subjectsFlow
        val trackingFlow: MutableStateFlow<UiState<List<SubjectTracking>, ServiceException>> =
            MutableStateFlow(UiState.loading())
        val trackingStatus: StateFlow<UiState<List<SubjectTracking>, ServiceException>> = trackingFlow

        suspend fun loadSubjects() {
            // 1. if the subjects list is already fetched, only refresh the tracking status
            if (subjectsFlow.value.isSuccess) {
                // launch fetching of trackingStatus
                if (::examId.isInitialized) loadTrackingStatus()
                return
            }
            try {
                // 2. fetching exam detail
                val exam = MetadataApi.exam(
                    country = DefaultSettings.country,
                    examGroup = DefaultSettings.examGroup,
                    exam = DefaultSettings.exam
                ) ?: run {
                    // A missing exam ends both flows in an empty success without setting examId,
                    // so later resumes skip the tracking refresh.
                    subjectsFlow.value = UiState.success(emptyList())
                    trackingFlow.value = UiState.success(emptyList())
                    return
                }
                // loadTrackingStatus reads examId, so it must be set first; the tracking call,
                // including any retry, finishes in this coroutine before the subjects request
                // starts.
                examId = exam.metaId

                // 3. loaded exam detail correctly, so we can launch loading of trackingStatus
                loadTrackingStatus()

                // 4. loading subjects list and placing this list to state
                val subjects = MetadataApi.subjects(
                    country = DefaultSettings.country,
                    examGroup = DefaultSettings.examGroup,
                    exam = DefaultSettings.exam,
                    name = "tracking"
                )
                subjectsFlow.value = UiState.success(subjects)

            } catch (exc: ServiceException) {
                // Only the subjects flow gets the error; trackingFlow keeps its state, which is
                // still the initial loading if the exam request failed.
                subjectsFlow.value = UiState.error(exc)
            }
        }

        suspend fun loadTrackingStatus() {
            // Example: on the first load the flow is still in its initial loading state, so
            // wasLoading is true and one failure goes straight to error. On a refresh from success
            // or error, the flow switches to loading and a failure retries once. In that retry
            // wasLoading is true, so a second failure ends in error.
            val wasLoading = trackingFlow.value.isLoading()
            if (!wasLoading) trackingFlow.value = UiState.loading()
            try {
                val tracking = TrackingService.instance.fetchSubjects(examId)
                trackingFlow.value = UiState.success(tracking)
            } catch (exc: ServiceException) {
                // When this call replaced a finished state, a ServiceException leads to one more
                // fetch after 500 ms; otherwise it ends in an error state.
                if (wasLoading) trackingFlow.value = UiState.error(exc)
                else {
                    delay(500)
                    loadTrackingStatus()
                }
            }
        }

    }

}
