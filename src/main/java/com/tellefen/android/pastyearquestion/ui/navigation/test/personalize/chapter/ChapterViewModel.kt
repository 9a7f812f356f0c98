/*
 * Drives a three-step personalized selection: chapters, then papers for the selected chapters,
 * then question types for the selected chapters and papers. Each loader runs the repository call
 * in a viewModelScope coroutine and posts loading, then success or error, to that step's
 * MutableLiveData. The user's picks are held in three MutableState sets that the getters read.
 * Each later loader reads the earlier selections when its coroutine runs, so loadPapers is useful
 * only after chapters are chosen, and loadQuestionTypes only after chapters and papers.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.runtime.v_2
import androidx.compose.runtime.x1_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.PastYearQuestionModule
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter
import com.tellefen.android.pastyearquestion.models.PersonalizedPaper
import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChapterViewModel : ViewModel() {

    val pageSize = 100
    /**
     * Every step starts as UiState.initialized() until its loader runs.
     */
    val chaptersState =
        MutableLiveData<UiState<List<PersonalizedChapter>, ServiceException>>(UiState.initialized())
    val papersState =
        MutableLiveData<UiState<List<PersonalizedPaper>, ServiceException>>(UiState.initialized())
    val questionTypesState =
        MutableLiveData<UiState<List<PersonalizedQuestionType>, ServiceException>>(UiState.initialized())

    init {
        // Created and never kept
        MutableLiveData<UiState<List<Any>, ServiceException>>(UiState.initialized())
    }

    var chaptersStamp = 0L
    var papersStamp = 0L

    @get:JvmName("selectedChaptersState") // Java sees getSelectedChapters() as the set below
    val selectedChapters: MutableState<Set<PersonalizedChapter.Chapter>> =
        androidx.compose.runtime.mutableStateOf(emptySet<PersonalizedChapter.Chapter>(), androidx.compose.runtime.structuralEqualityPolicy())
    @get:JvmName("selectedPapersState") // Java sees getSelectedPapers() as the set below
    val selectedPapers: MutableState<Set<PersonalizedPaper.Paper>> =
        androidx.compose.runtime.mutableStateOf(emptySet<PersonalizedPaper.Paper>(), androidx.compose.runtime.structuralEqualityPolicy())
    @get:JvmName("selectedQuestionTypesState") // Java sees getSelectedQuestionTypes() as the set below
    val selectedQuestionTypes: MutableState<Set<PersonalizedQuestionType>> =
        androidx.compose.runtime.mutableStateOf(emptySet<PersonalizedQuestionType>(), androidx.compose.runtime.structuralEqualityPolicy())

    init {
        MutableStateFlow(false)
    }

    fun loadChapters(
        country: String,
        examGroup: String,
        exam: String,
        subject: String,
        includeOutOfSyllabus: Boolean
    ) {
        // The loader does nothing while any chapter is selected, so an existing selection and its
        // list are kept; only an empty selection leads to a fetch.
        if (getSelectedChapters().isNotEmpty()) return
        selectedChapters.value = emptySet()
        viewModelScope.launch {
            try {
                // postValue hands the value to the main thread later, so if success is posted
                // before this value is delivered, observers may only ever see success.
                chaptersState.postValue(UiState.loading())
                val result = PastYearQuestionModule.repository.fetchQuestions(
                    country,
                    examGroup,
                    exam,
                    subject,
                    includeOutOfSyllabus
                )
                chaptersState.postValue(UiState.success(result))
            } catch (e: ServiceException) {
                // A ServiceException becomes UiState.error(e), so an observer sees the failure
                // instead of a lasting loading state.
                chaptersState.postValue(UiState.error(e))
            }
        }
    }

    fun loadPapers(includeOutOfSyllabus: Boolean) {
        // Same gate as the chapters: an existing paper selection blocks a reload.
        if (getSelectedPapers().isNotEmpty()) return
        selectedPapers.value = emptySet()
        viewModelScope.launch {
            try {
                papersState.postValue(UiState.loading())
                val result = PastYearQuestionModule.repository.fetchQuestionsByIds(
                    getSelectedChapters().toList(),
                    includeOutOfSyllabus
                )
                papersState.postValue(UiState.success(result))
            } catch (e: ServiceException) {
                papersState.postValue(UiState.error(e))
            }
        }
    }

    fun loadQuestionTypes(includeOutOfSyllabus: Boolean) {
        // Same gate again: any selected question type blocks a reload.
        if (getSelectedQuestionTypes().isNotEmpty()) return
        selectedQuestionTypes.value = emptySet()
        viewModelScope.launch {
            try {
                questionTypesState.postValue(UiState.loading())
                // Both earlier selections are read at this point; an empty chapter or paper set is
                // passed to the repository as an empty list.
                val result = PastYearQuestionModule.repository.fetchFilteredQuestions(
                    getSelectedChapters().toList(),
                    getSelectedPapers().toList(),
                    includeOutOfSyllabus
                )
                questionTypesState.postValue(UiState.success(result))
            } catch (e: ServiceException) {
                questionTypesState.postValue(UiState.error(e))
            }
        }
    }


    /**
     * Each getter returns the current set held in its MutableState. Replacing the set, as the loaders do,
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
