package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.fragment.app.activityViewModels
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.ui.analysis.AnalysisPreviewFragment
import kotlinx.coroutines.flow.Flow

class TestAnalysisPreviewFragment: AnalysisPreviewFragment() {

    /**
     * Shared with other fragments of the activity, so these lists and sets are the view model's
     * own instances.
     */
    val viewModel: TestAnalysisFragment.TestAnalysisViewModel by activityViewModels()
    override val answerList: MutableList<PastYearQuestion>
        get() = viewModel.questionList

    override val searchQueryFlow: Flow<String>
        get() = viewModel.languageState

    /**
     * Title counts as missing when the test resource has no loaded data, no metadata, or no
     * paperId.
     */
    override val isTitleMissing: Boolean
        get() = viewModel.testResourceFlow.value.data?.metadata?.paperId == null

    override val groupedAnswers: Map<String, MutableList<PastYearQuestion>>
        get() = viewModel.groupedQuestions

    override val expandedKeys: MutableSet<String>
        get() = viewModel.questionSet

    override val pageIndexFlow: Flow<Int>
        get() = viewModel.pendingCount
}
