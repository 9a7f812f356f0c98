package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.fragment.app.activityViewModels
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.ui.analysis.AnalysisPreviewFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class QuestionsPreviewFragment : AnalysisPreviewFragment() {

    /**
     * activityViewModels gives this fragment the same instance that QuizAnalysisFragment uses in
     * this activity, so every getter below returns whatever that fragment last stored.
     */
    private val viewModel by activityViewModels<QuizAnalysisFragment.QuizAnalysisViewModel>()

    override fun getQuestions(): List<PastYearQuestion> {
        return viewModel.questionList
    }

    override fun getLanguageFlow(): StateFlow<String> {
        return viewModel.language
    }

    override fun getGroupedQuestions(): Map<String, List<PastYearQuestion>> {
        return viewModel.questionGroups
    }

    override fun getSubjectKeys(): Set<String> {
        return viewModel.subjectKeys
    }

    override fun getProgress(): MutableStateFlow<Int> {
        return viewModel.progress
    }

}
