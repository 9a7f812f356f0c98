package runnables

import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.ui.navigation.test.QuestionFragment

/**
 * Work posted to a question page's web view, by type. Type 4: redraw the question's state (time
 * spent, answer) after a timer tick.
 */
class ShowQuestionRunnable(
    private val fragment: QuestionFragment,
    private val type: Int,
    private val question: PastYearQuestion,
) : Runnable {
    override fun run() {
        when (type) {
            4 -> fragment.jsBridge?.refreshView(false)
            else -> throw IllegalArgumentException("No question runnable of type $type")
        }
    }
}
