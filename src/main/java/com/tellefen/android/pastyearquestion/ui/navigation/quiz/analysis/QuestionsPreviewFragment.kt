/*
 * Supplies AnalysisPreviewFragment's questions, groups, languages, current language and pager
 * position from the activity-scoped QuizAnalysisViewModel, so it shows whatever
 * QuizAnalysisViewModel.updateQuestions last stored. Each getter reads the view model again on
 * every access.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.fragment.app.activityViewModels
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.ui.analysis.AnalysisPreviewFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class QuestionsPreviewFragment : AnalysisPreviewFragment() {

    private val viewModel by activityViewModels<QuizAnalysisFragment.QuizAnalysisViewModel>()

    override val allQuestions: List<PastYearQuestion> get() {
        return viewModel.questionList
    }

    override val currentLang: StateFlow<String> get() {
        return viewModel.language
    }

    override val groupedQuestions: Map<String, List<PastYearQuestion>> get() {
        return viewModel.questionGroups
    }

    override val languages: Set<String> get() {
        return viewModel.subjectKeys
    }

    /**
     * Progress is the view model's own mutable flow, so pager moves write straight into the shared
     * state, and updateQuestions sets it back to 0.
     */
    override val viewPagerPosition: MutableStateFlow<Int> get() {
        return viewModel.progress
    }

}
