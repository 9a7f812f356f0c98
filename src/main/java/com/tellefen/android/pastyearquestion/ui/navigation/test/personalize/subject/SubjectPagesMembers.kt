package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel
import config.ExamConfig
import exam.content.Subject
import kotlinx.coroutines.launch

/*
 * The subject-page form of the multi-subject test (Components.kt: subjectsPage, ChaptersPage,
 * ChapterPage, PreparePage) reads the fragment's view models under these names.
 */

/** The offered subjects' state. */
internal val MultipleSubjectsFragment.ViewModel.state get() = uiState

/** The chosen subjects; each new list gives each of them a fresh ChapterViewModel. */
internal val MultipleSubjectsFragment.ViewModel.chapters get() = subjects

/** Whether the exam offers out-of-syllabus questions. */
internal val MultipleSubjectsFragment.ViewModel.selected get() = secondaryEnabled

/** Whether the reader includes out-of-syllabus questions. */
internal val MultipleSubjectsFragment.ViewModel.fetching get() = primaryEnabled

/** The screen shown: the subject choice or the chosen subjects' chapter steps. */
internal val MultipleSubjectsFragment.ViewModel.step get() = screen

/** How the questions are grouped: 0 by chapter, otherwise by question type. */
internal val MultipleSubjectsFragment.ViewModel.distributeBy get() = groupMode

internal val MultipleSubjectsFragment.ViewModel.strictMode get() = isStrictMode

/** Each chosen subject's ChapterViewModel. */
internal val MultipleSubjectsFragment.ViewModel.subjectViewModels get() = selectedSubjects

/** Loads the offered subjects again. */
internal fun MultipleSubjectsFragment.ViewModel.retry() {
    viewModelScope.launch { LoadSubjectsCoroutine(this@retry)() }
}

/** The chosen subjects go on to their chapter steps, from the first. */
internal fun MultipleSubjectsFragment.ViewModel.onSubjectsSelected() {
    progress.value = 0
    screen.value = MultipleSubjectsFragment.ViewModel.Step.CHAPTER
}

/** [ChaptersPage] under the name the fragment's content calls it by. */
@Composable
internal fun chaptersPage(viewModel: MultipleSubjectsFragment.ViewModel, onData: () -> Unit) = ChaptersPage(viewModel, onData)

/** Back on the chapter pages: one chapter step back, or from the first step to the subject choice. */
internal fun MultipleSubjectsFragment.back() {
    if (viewModel.progress.value > 0) viewModel.onBack()
    else viewModel.screen.value = MultipleSubjectsFragment.ViewModel.Step.SUBJECT
}

/**
 * Once the chosen subjects' questions are fetched: fetched questions open the test through the
 * fragment's observer of [MultipleSubjectsFragment.ViewModel.questions]; a failed fetch is told as
 * the fragment's questions callback tells it, once the posted state has landed.
 */
internal fun MultipleSubjectsFragment.finishPage() {
    view?.post {
        val state = viewModel.questions.value
        if (state != null && state.isError) app.navigation.SwitchingCallback(26, this)(state)
    }
}

/** One chapter step back. */
internal fun MultipleSubjectsFragment.ViewModel.onBack() {
    if (progress.value > 0) progress.value -= 1
}

/**
 * The test's settings passed [com.tellefen.android.pastyearquestion.ui.navigation.test.TestSetupAction]'s
 * checks (the chapter steps' Next): the chosen subjects' questions are fetched and [onData] runs
 * (the fragment opens the test once they arrive).
 */
internal fun MultipleSubjectsFragment.ViewModel.startTest(onData: () -> Unit) {
    subjectKeys.value = subjects.value.toSet()
    viewModelScope.launch {
        getQuestions()
        onData()
    }
}

/** The subject cards, then the out-of-syllabus switch where the exam offers it. */
internal fun LazyListScope.subjectItems(
    state: UiState<com.tellefen.android.pastyearquestion.models.PersonalizedSubjectsResponse, *>,
    viewModel: MultipleSubjectsFragment.ViewModel,
    selectedSubjects: List<Subject>,
    selected: Boolean,
) {
    val offered = state.data?.subjects.orEmpty()
    val chosen = mutableStateOf(selectedSubjects)
    items(offered.size) { index -> SubjectItemContent(offered, viewModel, chosen)(this, index) }
    if (selected) item { OutOfSyllabusToggleItem(viewModel)(this) }
}

/** The subject's chapter groups, one row each. */
internal fun LazyListScope.chapterItems(state: UiState<List<*>, *>?, viewModel: ChapterViewModel) =
    items(state?.data.orEmpty()) { SubjectItemRenderer(it, viewModel) }

/** The subject's paper groups, one row each. */
internal fun LazyListScope.paperItems(state: UiState<List<*>, *>?, viewModel: ChapterViewModel) =
    items(state?.data.orEmpty()) { TopicItemRenderer(it, viewModel) }

/** The subject's question types, one row each. */
internal fun LazyListScope.questionTypeItems(state: UiState<List<*>, *>?, viewModel: ChapterViewModel) =
    items(state?.data.orEmpty()) { OptionItemRenderer(it, viewModel) }

/** The picks that decide the question total. */
internal fun ChapterViewModel.selectedItems(): List<Set<*>> =
    listOf(selectedChapters.value, selectedPapers.value, selectedQuestionTypes.value)

/** The questions the chosen types hold together. */
internal fun ChapterViewModel.getTotal(): Long = maxCount

/** The most questions one test takes from a subject: a page of the question fetch. */
internal val ChapterViewModel.maxQuestionLimit: Int get() = pageSize

/** The chosen count and range ([page] of ranges of [max]) become the fetch's page: limit and position. */
internal fun ChapterViewModel.onMaxChange(max: Long, page: Int) {
    papersStamp = max
    chaptersStamp = page * max
}

internal val ChapterViewModel.chapterState get() = chaptersState
internal val ChapterViewModel.paperState get() = papersState
internal val ChapterViewModel.topicState get() = questionTypesState

/** A view model's live state, read in composition. */
@Composable
internal fun <T> LiveData<T>.collectAsState(): State<T?> = observeAsState()

/** The subject's key. */
internal val Subject.key: String get() = id

/** Loads the subject's ([key]) chapters of the exam; [fetching] includes out-of-syllabus ones. */
@Suppress("UNUSED_PARAMETER")
internal fun ChapterViewModel.loadChapters(title: String, description: String?, exam: String, key: String, fetching: Boolean) =
    loadChapters(ExamConfig.getCountry(), ExamConfig.examGroup, exam, key, fetching)
