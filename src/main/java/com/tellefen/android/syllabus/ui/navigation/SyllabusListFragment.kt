/*
 * Shows the syllabi fetched from the remote API for the country, exam group and exam in
 * ExamConfig.DefaultSettings as Compose content. The fragment's view model owns a SyllabusLoader
 * whose StateFlow moves from initialized to loading, then to success or error. onCreate starts the
 * first load, and SyllabusListContent reads that state and can call load again. Loads run in the
 * view model's scope, so they outlive a recreated view.
 */
package com.tellefen.android.syllabus.ui.navigation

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
import com.google.accompanist.themeadapter.material.MdcTheme
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import config.ExamConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.Syllabus
import remote.RemoteSource

/** The syllabi of the chosen exam; tapping one opens it in [SyllabusViewFragment]. */
class SyllabusListFragment : Fragment() {

    val viewModel: SyllabusViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded once per view model, so a recreated view shows the same list.
        if (viewModel.loader.uiState.value.data == null) viewModel.loader.load(viewModel.viewModelScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Keeps the composition until the fragment's view lifecycle is destroyed, not just
            // until the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MdcTheme { SyllabusListContent(this@SyllabusListFragment, this@apply) } }
        }

    class SyllabusViewModel : ViewModel() {
        /** Loads the chosen exam's syllabi; a retry calls [SyllabusLoader.load] again. */
        val loader = SyllabusLoader()
        /**
         * The same loader as loader, so both names read one state.
         */
        val stateHolder: SyllabusLoader get() = loader
    }

    class SyllabusLoader {
        private val state = MutableStateFlow<UiState<List<Syllabus>, ServiceException>>(UiState.initialized())
        val uiState: StateFlow<UiState<List<Syllabus>, ServiceException>> = state
        /**
         * The latest load's coroutine, null before the first load.
         */
        private var job: Job? = null

        fun load(scope: CoroutineScope) {
            // A retry cancels the load still running, so the older request is stopped rather than
            // left to race the new one for the state.
            job?.cancel()
            // Set before launching, so collectors see loading as soon as load returns.
            state.value = UiState.loading()
            job = scope.launch {
                // Only a ServiceException becomes the error state; any other exception,
                // cancellation included, leaves the flow at loading.
                state.value = try {
                    UiState.success(
                        RemoteSource.api.getAllSyllabus(
                            ExamConfig.DefaultSettings.country,
                            ExamConfig.DefaultSettings.examGroup,
                            ExamConfig.DefaultSettings.exam,
                        )
                    )
                } catch (e: ServiceException) {
                    UiState.error(e)
                }
            }
        }
    }
}
