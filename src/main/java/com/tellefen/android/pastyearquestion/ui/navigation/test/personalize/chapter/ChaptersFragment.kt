/*
 * Runs the chapter-selection step of a personalized past-question test in a Compose UI. On
 * creation, the fragment clears the activity-scoped view model and starts a chapter fetch built
 * from its country, examGroup, exam and subject arguments, and the result is published through
 * examState. Chapter cards write the chosen chapters into the view model's Compose-backed
 * selection set. choosePapers then asks the view model for papers of those chapters and navigates
 * to the papers step, which reads the same shared view model. The reset in onCreate must come
 * before loadChapters, because both fetches are skipped while a selection already exists.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter
import com.tellefen.android.pastyearquestion.models.PersonalizedChaptersV2Response
import com.tellefen.android.pastyearquestion.models.PersonalizedPaper
import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import api.ApiClient.ErrorLogger

class ChaptersFragment : Fragment() {
    /**
     * This view model is scoped to the activity, so other fragments of the same activity share it
     * and it outlives this fragment.
     */
    val viewModel: ChaptersViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared view model may still hold a previous run's choices and results, so every
        // selection and step state is reset here. Without this reset, the empty-selection guards
        // in loadChapters and getPapers would skip their fetches.
        with(this.viewModel) {
            selectedChapters = emptySet()
            selectedPapers = emptySet()
            selectedTopics = emptySet()
            examState.setValue(UiState.initialized())
            papersState.setValue(UiState.initialized())
            topicsState.setValue(UiState.initialized())
            yearsState.setValue(UiState.initialized())
        }
        // Only failures thrown synchronously are caught here, such as a missing argument or a
        // missing arguments bundle. In that case the error is logged and the user is sent back.
        // Failures inside the launched fetch are not caught here.
        runCatching { loadChapters() }.onFailure {
            ErrorLogger.log(it)
            findNavController().navigateUp()
        }
    }

    fun loadChapters() {
        val arguments = requireArguments()
        // Each of the four arguments must be present. A missing one makes !! throw, and onCreate's
        // runCatching handles that.
        val country = arguments.getString("country")!!
        val group = arguments.getString("examGroup")!!
        val exam = arguments.getString("exam")!!
        val subject = arguments.getString("subject")!!

        val viewModel = this.viewModel
        // Chapters are only fetched while nothing has been selected yet
        if (viewModel.selectedChapters.isEmpty()) {
            viewModel.selectedChapters = emptySet()
            // The request is launched in viewModelScope, so it survives the fragment's view being
            // recreated and is cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch {
                try {
                    // Observers of examState see loading first, and then exactly one of success or
                    // error.
                    viewModel.examState.setValue(UiState.loading())
                    // The out-of-syllabus flag is read once, when the request starts. Toggling it
                    // later does not refetch from here.
                    val response = PastQuestionService.repository.fetchQuestion(country, group, exam, subject, viewModel.includeOutOfSyllabus.value)
                    viewModel.examState.setValue(UiState.success(response))
                } catch (e: ServiceException) {
                    viewModel.examState.setValue(UiState.error(e))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // merely when the view is detached from the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // The fragment itself is passed in so the screen can call its members, such as
                // ChapterContent and choosePapers.
                ChaptersScreen(this@ChaptersFragment)
            }
        }
    }

    /**
     * Draws one card for a chapter group: a header row with the group title and SELECT ALL, then
     * one check-box row per chapter.
     */
    @Composable
    fun ChapterContent(data: PersonalizedChapter) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RectangleShape,
            elevation = 1.dp
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = data.group?.title ?: "",
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.h6
                    )
                    Text(
                        text = "SELECT ALL",
                        modifier = Modifier.clickable {
                            // The group's chapters are added as a set union: chapters already
                            // chosen stay once, nothing is ever removed, and a null chapter list
                            // adds nothing. For example, a selection of {A} with the group [A, B]
                            // becomes {A, B}.
                            viewModel.selectedChapters = viewModel.selectedChapters + data.chapters.orEmpty()
                        },
                        style = MaterialTheme.typography.caption.copy(
                            color = MaterialTheme.colors.primary,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                for (chapter in data.chapters.orEmpty()) {
                    // Because the current selection set is part of the key, any change to the
                    // selection gives every row a new identity and recreates it.
                    key(chapter, viewModel.selectedChapters) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                Text(
                                    text = chapter.title,
                                    style = MaterialTheme.typography.caption
                                )
                            }
                            Checkbox(
                                checked = viewModel.selectedChapters.contains(chapter),
                                onCheckedChange = { checked ->
                                    viewModel.selectedChapters = if (checked) {
                                        viewModel.selectedChapters + chapter
                                    } else {
                                        viewModel.selectedChapters - chapter
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /** "Choose papers": loads the papers of the chosen chapters and opens the papers step. */
    fun choosePapers() {
        // If papers are already selected, getPapers does nothing and the earlier paper results
        // stay. Navigation happens immediately, without waiting for the fetch, so the papers step
        // must follow papersState.
        viewModel.getPapers()
        androidx.navigation.fragment.NavHostFragment.findNavController(this)
            .navigate("past-question-personalized-subject-test-papers")
    }

    /**
     * Holds one LiveData UiState per step (exam chapters, papers, topics, years), each starting as
     * initialized. It also holds the current selections, which live in Compose snapshot state.
     */
    class ChaptersViewModel : androidx.lifecycle.ViewModel() {
        val examState =
            MutableLiveData<UiState<PersonalizedChaptersV2Response, ServiceException>>(
                UiState.initialized()
            )
        val papersState =
            MutableLiveData<UiState<List<PersonalizedPaper>, ServiceException>>(
                UiState.initialized()
            )
        val topicsState =
            MutableLiveData<UiState<List<PersonalizedQuestionType>, ServiceException>>(
                UiState.initialized()
            )
        val yearsState =
            MutableLiveData<UiState<List<PastYearQuestionGroup>, ServiceException>>(
                UiState.initialized()
            )
        /**
         * Because the property is backed by mutableStateOf, any composable that reads it
         * recomposes whenever a new set is assigned.
         */
        var selectedChapters: Set<PersonalizedChapter.Chapter> by mutableStateOf(emptySet())
        var selectedPapers: Set<PersonalizedPaper.Paper> by mutableStateOf(emptySet())

        /** [selectedPapers] as a state object, for the paper check-box callbacks that write it. */
        val selectedPapersState: androidx.compose.runtime.MutableState<Set<PersonalizedPaper.Paper>> =
            object : androidx.compose.runtime.MutableState<Set<PersonalizedPaper.Paper>> {
                // The value reads and writes selectedPapers directly, so this object and the
                // property always hold the same set.
                override var value: Set<PersonalizedPaper.Paper>
                    get() = selectedPapers
                    set(papers) { selectedPapers = papers }
                override fun component1(): Set<PersonalizedPaper.Paper> = value
                // These component functions allow destructuring, as in val (papers, setPapers) =
                // selectedPapersState, where the setter assigns value.
                override fun component2(): (Set<PersonalizedPaper.Paper>) -> Unit = { value = it }
            }
        var selectedTopics: Set<PersonalizedQuestionType> by mutableStateOf(emptySet())
        val isRefreshing = MutableStateFlow(false)
        val bulkMode = MutableStateFlow(false)
        val batchMode = MutableStateFlow(false)

        /** Whether the test takes out-of-syllabus questions too (the chapter list's checkbox). */
        val includeOutOfSyllabus = MutableStateFlow(false)

        /**
         * Only the flag changes here. It takes effect on the next call to loadChapters or
         * getPapers.
         */
        fun outOfSyllabusChanged(include: Boolean) {
            includeOutOfSyllabus.value = include
        }

        fun getPapers() {
            // A fetch runs only while no paper is selected, so returning to this step keeps the
            // papers already chosen.
            if (selectedPapers.isNotEmpty()) return
            selectedPapers = emptySet()
            viewModelScope.launch {
                try {
                    papersState.setValue(UiState.loading())
                    // The selected chapters are sent in set iteration order. For sets built with
                    // +, that is insertion order, so choosing B and then A sends [B, A].
                    val items = PastQuestionService.repository.fetchQuestionsByIds(
                        this@ChaptersViewModel.selectedChapters.toList(),
                        this@ChaptersViewModel.includeOutOfSyllabus.value
                    )
                    papersState.setValue(UiState.success(items))
                } catch (e: ServiceException) {
                    papersState.setValue(UiState.error(e))
                }
            }
        }
    }
}
