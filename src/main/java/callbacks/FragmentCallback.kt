package callbacks

import androidx.core.os.bundleOf
import app.question.Question
import com.tellefen.android.pastyearquestion.ui.dialogs.ReportQuestionDialog
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkQuestionsPreviewFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.QuizAnalysisFragment

/**
 * Actions a screen hands to its views, by kind. Kind 8: report the bookmark preview page's question;
 * kind 23: retry loading the quiz analysis of the fragment's "id" argument.
 */
class FragmentCallback(private val kind: Int, private val fragment: Any) : J7.l_2 {
    override fun invoke(p1: Any?) {
        when (kind) {
            23 -> (fragment as QuizAnalysisFragment).let {
                it.viewModel.loadQuiz(it.requireArguments().getString("id")!!)
            }
            // Kind 8: the bookmark preview page's report link opens the report sheet for its question.
            8 -> ReportQuestionDialog().apply {
                arguments = bundleOf("id" to (p1 as Question).questionId)
            }.show((fragment as BookmarkQuestionsPreviewFragment.SingleQuestionFragment).childFragmentManager, "report_dialog")
            else -> throw IllegalArgumentException("No fragment callback of kind $kind")
        }
    }
}
