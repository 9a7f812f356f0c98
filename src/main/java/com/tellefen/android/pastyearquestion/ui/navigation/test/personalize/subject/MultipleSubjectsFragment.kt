package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import exam.content.Subject
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.android.pastyearquestion.models.flatten
import com.tellefen.android.pastyearquestion.ui.dialogs.PrepareStrictModeDialog
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.QuestionRepository
import serialization.json
import config.ExamConfig as ExamSettings
import storage.sharedPreferences
import java.util.concurrent.TimeUnit
import kotlin.math.min

class MultipleSubjectsFragment: Fragment() {

    internal val viewModel by viewModels<ViewModel>()

    class ViewModel: androidx.lifecycle.ViewModel(){

        val progress = MutableStateFlow(0)

        val title = mutableStateOf("")
        val timeLimit = mutableLongStateOf(0L)

        val isStrictMode = mutableStateOf(false)

        val subjects = MutableStateFlow<List<Subject>>(emptyList())

        val selectedSubjects = mutableStateMapOf<Subject, ChapterViewModel>()

        val questions = MutableLiveData<UiState<List<PastYearQuestionGroup>, ServiceException>>()

        /** The questions' state whose test has already been opened. */
        internal var openedQuestions: Any? = null

        /** The two screens of the subject-page form: choosing subjects, then their chapter steps. */
        enum class Step { SUBJECT, CHAPTER }

        /** The screen shown (subject-page form). */
        val screen = MutableStateFlow(Step.SUBJECT)

        /** The test's question count as typed on the last step (subject-page form). */
        val total = mutableLongStateOf(0L)

        /** The questions' state under the name the question fetch writes it. */
        val _uiState get() = questions

        /** The subjects offered for the exam (`tests/personalize/subjects`). */
        val uiState = MutableStateFlow<UiState<com.tellefen.android.pastyearquestion.models.PersonalizedSubjectsResponse, ServiceException>>(UiState.initialized())

        /** Whether out-of-syllabus questions are included; the server gives the default. */
        val outOfSyllabus = mutableStateOf(false)

        /** The subjects the user chose for the test. */
        val subjectKeys = MutableStateFlow<Set<Subject>>(emptySet())

        /** How the test's questions are grouped: 0 by chapter, otherwise by question type. */
        val groupMode = androidx.compose.runtime.mutableIntStateOf(0)

        /** The user's choice to include out-of-syllabus questions (its check box). */
        val selectAll = mutableStateOf(false)

        /** The same choice, as the question-type step reads it. */
        val canProceed get() = selectAll

        /** Whether the exam offers out-of-syllabus questions, as the question-type step reads it. */
        val hasSubjects get() = outOfSyllabus

        init {
            // The exam's offered subjects load as the view model is made (retry loads them again).
            viewModelScope.launch { LoadSubjectsCoroutine(this@ViewModel)() }
            viewModelScope.launch {
                // Each new subject list clears every selection and gives each subject a fresh
                // ChapterViewModel, so chapter, paper and type picks made for an earlier list are
                // dropped.
                subjects.collectLatest { list ->
                    selectedSubjects.clear()
                    list.forEach {
                        selectedSubjects[it] = ChapterViewModel()
                    }
                }
            }
            viewModelScope.launch {
                // Only the selection owned by the entered step is cleared; selections made in
                // earlier steps are kept.
                progress.collectLatest { step ->
                    // entering a step resets its selection
                    if (step == 0) {
                        for ((_, chapterViewModel) in selectedSubjects) {
                            chapterViewModel.selectedChapters.value = emptySet()
                        }
                    }
                    if (step == 1) {
                        for ((_, chapterViewModel) in selectedSubjects) {
                            chapterViewModel.selectedPapers.value = emptySet()
                        }
                    }
                    if (step == 2) {
                        for ((_, chapterViewModel) in selectedSubjects) {
                            chapterViewModel.selectedQuestionTypes.value = emptySet()
                        }
                    }
                    if (step == 3) {
                        // The limit comes from the selected questions' own time estimates, summed
                        // across all subjects.
                        val totalMillis = selectedSubjects.values.sumOf { chapterViewModel ->
                            chapterViewModel.selectedQuestions().sumOf { it.timeMillis }
                        }
                        // time limit in minutes, capped at 180
                        timeLimit.longValue = min(180L, TimeUnit.MILLISECONDS.toMinutes(totalMillis))
                    }
                }
            }
        }

    }

    /**
     * The questions fetched for the test ([resource]'s data) become the latest session: it is
     * stored under "ls", the questions are numbered across groups and handed to the repository,
     * then the test opens (through the strict-mode dialog when the test is strict), as the
     * fragment's own observer of [ViewModel.questions] does.
     */
    class ShowQuestionsJob(
        val fragment: MultipleSubjectsFragment,
        val resource: UiState<*, *>,
        @Suppress("UNUSED_PARAMETER") completion: Any?,
    ) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            val viewModel = fragment.viewModel
            withContext(Dispatchers.IO) {
                val handle = PastYearQuestionSession(
                    title = viewModel.title.value.trim(),
                    isTest = true,
                    maxTime = TimeUnit.MINUTES.toMillis(viewModel.timeLimit.longValue),
                    testType = "subjectWisePersonalized",
                    languagePreference = "en",
                    viewPagerPosition = 0,
                    examGroup = ExamSettings.examGroup,
                    exam = ExamSettings.exam,
                    country = ExamSettings.getCountry(),
                    isStrict = viewModel.isStrictMode.value
                )
                sharedPreferences("pq-mng-v1").edit { putString("ls", handle.json) }
                @Suppress("UNCHECKED_CAST")
                val questionGroups = resource.data as List<PastYearQuestionGroup>? ?: emptyList()
                questionGroups.flatten().forEachIndexed { index, model -> model.userState.position = index }
                QuestionRepository.setQuestions(questionGroups)
            }
            if (!scope.isActive) return
            if (viewModel.isStrictMode.value) {
                PrepareStrictModeDialog()
                    .apply { arguments = bundleOf("pop_up" to "past-question-pesonalized-multiple-subject-test") }
                    .show(fragment.childFragmentManager, "prepare_strict_mode_dialog")
            } else {
                fragment.findNavController().navigate("past-question-test", navOptions { launchSingleTop = true })
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MultipleSubjectsScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new emission carrying data starts a new session and overwrites the stored latest
        // session; a state whose test was already opened is not handled again.
        viewModel.questions.observe(viewLifecycleOwner) {
            if (it.data != null && it !== viewModel.openedQuestions) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The preferences write and the repository update run off the main thread.
                    withContext(Dispatchers.IO){
                        // Surrounding whitespace is trimmed from the title before it is stored.
                        val validTitle = viewModel.title.value.trim()
                        val handle = PastYearQuestionSession(
                            title = validTitle,
                            isTest = true,
                            maxTime = TimeUnit.MINUTES.toMillis(viewModel.timeLimit.longValue),
                            testType = "subjectWisePersonalized",
                            languagePreference = "en",
                            viewPagerPosition = 0,
                            examGroup = ExamSettings.examGroup,
                            exam = ExamSettings.exam,
                            country = ExamSettings.getCountry(),
                            isStrict = viewModel.isStrictMode.value
                        )
                        // The session is saved under "ls" before the questions are handed to the
                        // repository.
                        sharedPreferences("pq-mng-v1").edit {

                            putString(
                                "ls",
                                //latest session
                                handle.json
                            )
                        }

                        val questionGroups = it.data ?: emptyList()
                        // Pager positions run across all groups in flattened order, so groups of 3
                        // and 2 questions get positions 0 to 4 with no reset per group.
                        questionGroups
                            .flatten()
                            .forEachIndexed { index, model ->
                                model.userState.position = index

                            }
                        QuestionRepository.setQuestions(questionGroups)
                    }
                    // If the view's scope was cancelled during the background work, neither the
                    // dialog nor navigation is started.
                    if (isActive){
                        viewModel.openedQuestions = it
                        // Strict mode goes through the preparation dialog instead of opening the
                        // test directly.
                        if (viewModel.isStrictMode.value){
                            PrepareStrictModeDialog()
                                .apply {
                                    arguments = bundleOf(
                                        "pop_up" to "past-question-pesonalized-multiple-subject-test"
                                    )
                                }
                                .show(
                                    childFragmentManager,
                                    "prepare_strict_mode_dialog"
                                )
                        }else{
                            findNavController().navigate(
                                "past-question-test",
                                navOptions {
                                    // A test destination already on top of the back stack is
                                    // reused rather than stacked again.
                                    launchSingleTop = true
                                }
                            )
                        }
                    }
                }
            }
        }
    }

}
