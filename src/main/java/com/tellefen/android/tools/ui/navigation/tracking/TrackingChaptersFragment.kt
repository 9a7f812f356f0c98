/*
 * Shows a subject's chapters, grouped, on a Compose screen, and keeps the tracked chapters
 * current. The fragment reads the subject id from its "id" argument and asks ChaptersViewModel to
 * refresh on every resume. The view model publishes two flows that TrackingChaptersScreen reads:
 * status carries the chapter groups, built once from metadata, and groups carries the tracked
 * chapters, fetched again on each refresh. All loading runs on the IO dispatcher inside
 * viewModelScope.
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
import androidx.navigation.fragment.findNavController
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.metadata.MetadataApi
import com.tellefen.android.tools.TrackingService
import com.google.accompanist.themeadapter.material.MdcTheme
import exam.content.Chapter
import uistate.isLoaded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TrackingChaptersFragment : Fragment() {
    /**
     * Created through viewModels(), so one instance serves this fragment and its state outlives
     * configuration changes; refreshes skip rebuilding groups that are already loaded.
     */
    internal val viewModel by viewModels<ChaptersViewModel>()
    private val navController by lazy { findNavController() }

    /** The subject whose chapters this lists (the route's "id"); a chapter's route carries it as "sid". */
    internal val deferredState: Lazy<String> = lazy { requireArguments().getString("id")!! }

    class ChaptersViewModel : ViewModel() {
        /**
         * Starts in loading, so the screen shows progress until the first metadata pass succeeds
         * or fails.
         */
        private val statusFlow = MutableStateFlow(UiState.loading<List<Group>, ServiceException>())
        val status: StateFlow<UiState<List<Group>, ServiceException>> = statusFlow
        /**
         * Replaced on every refresh, independently of status.
         */
        private val groupsFlow = MutableStateFlow(emptyList<models.Chapter>())
        val groups: StateFlow<List<models.Chapter>> = groupsFlow

        data class Group(val group: exam.content.ChapterGroup, val chapters: ArrayList<Chapter>)

        /**
         * Each call launches its own coroutine and returns at once.
         */
        fun refreshChapters(id: String) {
            viewModelScope.launch(Dispatchers.IO) {
                // A loaded status is left as is, so a refresh never hides data already on screen.
                if (!statusFlow.value.isLoaded()) statusFlow.value =
                    UiState.loading<List<Group>, ServiceException>()
                try {
                    groupsFlow.value = TrackingService.instance.fetchChapterTopicsById(id)
                    // Chapters are loaded once; later refreshes only update the tracked groups
                    if (statusFlow.value.isLoaded()) return@launch
                    // Runs only on the first successful pass; each group then needs its own
                    // chaptersInGroup call.
                    val allGroups = MetadataApi.chapterGroups(id, "pq")
                    val items = arrayListOf<Group>()
                    for (group in allGroups) {
                        val chapters = MetadataApi.chaptersInGroup(
                            group.country,
                            group.examGroup,
                            group.exam,
                            group.subject,
                            group.id
                        )
                        val availableChapters = arrayListOf<Chapter>()
                        for (chapter in chapters) {
                            // Out-of-syllabus chapters are dropped, so a group may end up with an
                            // empty list.
                            if (chapter.outOfSyllabus) continue
                            availableChapters.add(chapter)
                        }
                        items.add(Group(group, availableChapters))
                    }
                    statusFlow.value = UiState.success(items)
                } catch (e: ServiceException) {
                    // When nothing is loaded yet, the failure reaches the screen as an error
                    // state.
                    if (!statusFlow.value.isLoaded()) statusFlow.value = UiState.error(e)
                    else {
                        // Data is already shown, so retry quietly instead of showing the error
                        delay(1200)
                        // This launches a fresh coroutine, so each failure schedules another
                        // attempt 1200 ms later.
                        refreshChapters(id)
                    }
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // Disposes the composition when the fragment's view lifecycle is destroyed, not when the
        // view detaches.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent { MdcTheme { TrackingChaptersScreen(viewModel, navController) } }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the fragment, refreshing the tracked chapters while the loaded
        // groups stay as they are.
        viewModel.refreshChapters(requireArguments().getString("id")!!)
    }
}
