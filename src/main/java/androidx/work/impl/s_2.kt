package androidx.work.impl

import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.extensions.navigateUpOrFinish
import com.tellefen.android.core.extensions.openPlayStore
import com.tellefen.android.design.navigation.UpdateStatusActivity
import com.tellefen.android.metadata.ui.ChooseExamFragment
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.flatten
import com.tellefen.android.pastyearquestion.ui.navigation.PersonalizeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.PrepareQuizFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizHomeFragment
import kotlinx.coroutines.launch

/**
 * The screens' no-argument actions, picked by [a] and run on [b] (a router like [z_2]): the
 * update screen's "Update now", retries of the exam list and of a quiz's details, the personalise
 * pager's page count, the state a chapter's question page reads, and the quiz home's back button.
 * Each kind casts [b] to its own type, so a mismatched pair throws ClassCastException.
 */
class s_2(val a: Int, val b: Any?) : () -> Any? {

    override fun invoke(): Any? = when (a) {
        // "Update now" opens the app's store page.
        4 -> (b as UpdateStatusActivity).openPlayStore()

        // The exam list loads again after an error.
        6 -> {
            val viewModel = (b as ChooseExamFragment).viewModel
            viewModel.exams.load(viewModel.viewModelScope)
            Unit
        }

        // The page script's state of a chapter's questions: each question's own state, in page
        // order.
        14 -> {
            @Suppress("UNCHECKED_CAST")
            (b as List<PastYearQuestionGroup>).flatten().map { it.userState }
        }

        // One pager page per section shown.
        17 -> (b as PersonalizeFragment).viewModel.visibleSections.size

        // The quiz's details are fetched again, as when the screen resumes.
        20 -> {
            val fragment = b as PrepareQuizFragment
            val viewModel = fragment.viewModel
            val id = fragment.requireArguments().getString("id")!!
            viewModel.viewModelScope.launch {
                viewModel.stateFlow.value = viewModel.repository.getQuiz(id)
            }
            Unit
        }

        // The quiz home's navigation icon leaves the screen.
        22 -> (b as QuizHomeFragment).navigateUpOrFinish()

        else -> throw IllegalArgumentException("No action of kind $a")
    }
}
