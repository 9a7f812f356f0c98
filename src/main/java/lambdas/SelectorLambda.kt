package lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import com.tellefen.android.pastyearquestion.models.UpcomingQuiz

/**
 * Initial values of remembered selections, by kind. Kind 9: the quiz navigation's layout, its
 * questions as badges in rows (true, as the test's navigation starts: TestViewModel's
 * isLoadingLiveData) or as a list with their excerpts; its tabs and rows read it as a Boolean.
 * As a one-argument function: kind 27 is an upcoming quiz's list key (its id); kind 29 the
 * modifier of the panels a paged list shows in place of its items (from the row's LazyItemScope:
 * the list's full width).
 */
class SelectorLambda(private val kind: Int) : () -> Any?, (Any?) -> Any? {
    override fun invoke(): Any? = when (kind) {
        9 -> mutableStateOf<Any?>(true)
        else -> throw IllegalArgumentException("No selector of kind $kind")
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        27 -> (p1 as UpcomingQuiz).quizId
        29 -> with(p1 as LazyItemScope) { Modifier.fillParentMaxWidth(1f) }
        else -> throw IllegalArgumentException("No selector of kind $kind")
    }
}
