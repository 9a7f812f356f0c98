package com.tellefen.android.pastyearquestion.ui.components

import android.net.Uri
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.tellefen.android.pastyearquestion.models.QuizSummary
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizHomeFragment
import navigation.applyDefaultOptions

/**
 * A listed item's click, by [kind]. 7: an attempted quiz's card on the quiz home's results page
 * ([com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizItemCard]) opens that quiz's
 * analysis, as the live list's button does for an attempted quiz.
 */
class IndexedClickAction(private val owner: Any?, private val kind: Int, private val item: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> (owner as QuizHomeFragment).findNavController().navigate(
                "pyq/quiz/analysis/{id}".replace("{id}", Uri.encode((item as QuizSummary).quizId)),
                navOptions { applyDefaultOptions() },
            )
            else -> throw IllegalArgumentException("No click action of kind $kind")
        }
    }
}
