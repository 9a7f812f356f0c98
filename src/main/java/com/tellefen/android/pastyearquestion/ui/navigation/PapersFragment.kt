/*
 * Shows the past-year papers for one country, exam group and exam as Compose content hosted in a
 * fragment, and reloads them each time the fragment resumes. The fragment reads its selection from
 * its arguments and passes it to the nested view model. The view model fetches the server time and
 * the paper metadata on a background dispatcher. It then exposes a loading, success or error state
 * in papersState, with success holding papers grouped by year.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.metadata.MetadataApi
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.google.accompanist.themeadapter.material.MdcTheme
import exam.content.Paper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Date
import uistate.isLoading

class PapersFragment : Fragment() {
    /**
     * Read lazily on first access and throws if the arguments are missing or have no "country"
     * entry.
     */
    val countryArg: String by lazy { requireArguments().getString("country")!! }
    /**
     * Computed once by invoking PapersActions with this fragment and 0; the cast throws if that
     * result is not a String.
     */
    val examGroupArg: String by lazy { PapersActions(this, 0).invoke() as String }
    val examArg: String by lazy { requireArguments().getString("exam")!! }
    var paperId: String? = null

    class PapersViewModel : ViewModel() {
        val papersState =
            MutableLiveData<UiState<Map<String, List<Paper>>, ServiceException>>(UiState.idle())

        /**
         * Assigned only during a load, so reading it before the first server-time call succeeds
         * throws.
         */
        lateinit var serverDate: Date
        private var loadJob: Job? = null

        fun loadPapers(country: String, examGroup: String, exam: String) {
            // A call made while a load is in progress is dropped, not queued.
            if (papersState.value.isLoading()) return
            val previousJob = loadJob
            // The earlier job is cancelled and awaited before new work starts, so an older load
            // cannot post over a newer one.
            loadJob = viewModelScope.launch(Dispatchers.Default) {
                // Cancel any previous load before starting a new one
                previousJob?.cancelAndJoin()
                launch {
                    papersState.postValue(UiState.loading())
                    try {
                        serverDate = PastQuestionService.instance.getServerTime().data!!
                        val papers = MetadataApi.papers(country, examGroup, exam, "pq").map {
                            // Null or empty language lists become ["en"]; ["en", "fr"] is kept as
                            // it is.
                            it.copy(languages = it.languages?.ifEmpty { listOf("en") } ?: listOf("en"))
                        }.fold(mutableMapOf<String, MutableList<Paper>>()) { acc, paper ->
                            acc.getOrPut(paper.year.toString()) { mutableListOf() }.add(paper)
                            // Groups papers by year as a string key in the order they are fetched,
                            // so years 2019, 2020, 2019 give {"2019": [a, c], "2020": [b]}.
                            acc
                        }
                        // The isActive check keeps a cancelled load from replacing the current
                        // state.
                        if (isActive) papersState.postValue(UiState.success(papers))
                    } catch (e: ServiceException) {
                        // Only ServiceException is turned into an error state here.
                        if (isActive) papersState.postValue(UiState.error(e))
                    }
                }
            }
        }
    }

    val viewModel by viewModels<PapersViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when no "paperId" argument was passed.
        paperId = arguments?.getString("paperId")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    PapersScreenContent(this@PapersFragment)(currentComposer, 0)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, and the view model ignores the call while a load is still running.
        viewModel.loadPapers(countryArg, examGroupArg, examArg)
    }
}
