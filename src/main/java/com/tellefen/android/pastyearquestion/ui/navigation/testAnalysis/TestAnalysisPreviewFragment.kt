/*
 * Feeds AnalysisPreviewFragment its questions, languages, grouping and pager position from the
 * activity-scoped TestAnalysisViewModel. The preview therefore shares this state with the other
 * fragments of the same activity.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.fragment.app.activityViewModels
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.ui.analysis.AnalysisPreviewFragment
import kotlinx.coroutines.flow.Flow

class TestAnalysisPreviewFragment: AnalysisPreviewFragment() {

    val viewModel: TestAnalysisFragment.TestAnalysisViewModel by activityViewModels()
    override val allQuestions: List<PastYearQuestion>
        get() = viewModel.questionList

    override val currentLang: kotlinx.coroutines.flow.StateFlow<String>
        get() = viewModel.languageState

    /**
     * Paper titles are shown only when the loaded test has no paperId in its metadata, and also
     * while no data is loaded.
     */
    override val showPaperTitle: Boolean
        get() = viewModel.testResourceFlow.value.data?.metaData?.paperId == null

    override val groupedQuestions: Map<String, List<PastYearQuestion>>
        get() = viewModel.groupedQuestions

    override val languages: Set<String>
        get() = viewModel.questionSet

    override val viewPagerPosition: kotlinx.coroutines.flow.MutableStateFlow<Int>
        get() = viewModel.pendingCount
}
