package callbacks

import com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.QuizAnalysisFragment

/**
 * Actions a screen hands to its views, by kind. Kind 23: retry loading the quiz analysis of the
 * fragment's "id" argument.
 */
class FragmentCallback(private val kind: Int, private val fragment: Any) : J7.l_2 {
    override fun invoke(p1: Any?) {
        when (kind) {
            23 -> (fragment as QuizAnalysisFragment).let {
                it.viewModel.loadQuiz(it.requireArguments().getString("id")!!)
            }
            else -> throw IllegalArgumentException("No fragment callback of kind $kind")
        }
    }
}
