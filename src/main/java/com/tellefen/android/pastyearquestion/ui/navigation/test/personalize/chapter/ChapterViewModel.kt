package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.runtime.SnapshotMutationPolicy as x1_2
import androidx.compose.runtime.y0_2
import androidx.lifecycle.J_2
import androidx.lifecycle.d0
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.PastYearQuestionModule
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter
import com.tellefen.android.pastyearquestion.models.PersonalizedPaper
import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType
import kotlinx.coroutines.flow.e0_2
import kotlinx.coroutines.launch

class ChapterViewModel : d0() {

    val pageSize = 100
    val chaptersState =
        J_2<UiState<List<PersonalizedChapter>, ServiceException>>(UiState.initialized())
    val papersState =
        J_2<UiState<List<PersonalizedPaper>, ServiceException>>(UiState.initialized())
    val questionTypesState =
        J_2<UiState<List<PersonalizedQuestionType>, ServiceException>>(UiState.initialized())

    init {
        // Created and never kept
        J_2<UiState<List<Any>, ServiceException>>(UiState.initialized())
    }

    var chaptersStamp = 0L
    var papersStamp = 0L

    private val selectedChapters: y0_2<Set<PersonalizedChapter.Chapter>> =
        androidx.compose.runtime.mutableStateOf(emptySet<PersonalizedChapter.Chapter>(), x1_2.b)
    private val selectedPapers: y0_2<Set<PersonalizedPaper.Paper>> =
        androidx.compose.runtime.mutableStateOf(emptySet<PersonalizedPaper.Paper>(), x1_2.b)
    private val selectedQuestionTypes: y0_2<Set<PersonalizedQuestionType>> =
        androidx.compose.runtime.mutableStateOf(emptySet<PersonalizedQuestionType>(), x1_2.b)

    init {
        e0_2.a(false)
    }

    fun loadChapters(
        country: String,
        examGroup: String,
        exam: String,
        subject: String,
        includeOutOfSyllabus: Boolean
    ) {
        // If any chapter is already selected, nothing is fetched and chaptersState keeps its last
        // value. At this point the selection is already empty.
        if (getSelectedChapters().isNotEmpty()) return
        selectedChapters.value = emptySet()
        androidx.lifecycle.e0_2.b(this).launch {
            try {
                // Loading is set inside the coroutine, before the fetch. Only ServiceException
                // becomes an error state. Any other exception escapes launch and leaves the state
                // at loading.
                chaptersState.i(UiState.loading())
                val result = PastYearQuestionModule.repository.fetchQuestions(
                    country,
                    examGroup,
                    exam,
                    subject,
                    includeOutOfSyllabus
                )
                chaptersState.i(UiState.success(result))
            } catch (e: ServiceException) {
                chaptersState.i(UiState.error(e))
            }
        }
    }

    fun loadPapers(includeOutOfSyllabus: Boolean) {
        // Loading is skipped while papers are selected, so an earlier paper choice and its results
        // stay in place.
        if (getSelectedPapers().isNotEmpty()) return
        selectedPapers.value = emptySet()
        androidx.lifecycle.e0_2.b(this).launch {
            try {
                papersState.i(UiState.loading())
                // The chapter selection is read when the coroutine runs, not when this is called.
                // If nothing is selected, an empty list is sent.
                val result = PastYearQuestionModule.repository.fetchQuestionsByIds(
                    getSelectedChapters().toList(),
                    includeOutOfSyllabus
                )
                papersState.i(UiState.success(result))
            } catch (e: ServiceException) {
                papersState.i(UiState.error(e))
            }
        }
    }

    fun loadQuestionTypes(includeOutOfSyllabus: Boolean) {
        if (getSelectedQuestionTypes().isNotEmpty()) return
        selectedQuestionTypes.value = emptySet()
        androidx.lifecycle.e0_2.b(this).launch {
            try {
                questionTypesState.i(UiState.loading())
                // This fetch depends on both earlier selections. Chapters and papers must be
                // chosen before calling, or empty lists are sent.
                val result = PastYearQuestionModule.repository.fetchFilteredQuestions(
                    getSelectedChapters().toList(),
                    getSelectedPapers().toList(),
                    includeOutOfSyllabus
                )
                questionTypesState.i(UiState.success(result))
            } catch (e: ServiceException) {
                questionTypesState.i(UiState.error(e))
            }
        }
    }


    /**
     * Each getter returns the current set held in its y0_2. Replacing the set, as the loaders do,
     * is the only way the selection changes here.
     */
    fun getSelectedChapters(): Set<PersonalizedChapter.Chapter> {
        return selectedChapters.value
    }

    fun getSelectedPapers(): Set<PersonalizedPaper.Paper> {
        return selectedPapers.value
    }

    fun getSelectedQuestionTypes(): Set<PersonalizedQuestionType> {
        return selectedQuestionTypes.value
    }
}
