package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import com.tellefen.android.core.ui.UiState
import composehelpers.ComposerCalls
import com.tellefen.android.pastyearquestion.models.QuizDetail
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.AnalysisContentItem
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.AnalysisHeaderItem
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.QuizAnalysisFragment

/**
 * Content of the lists the PYQ screens draw from a loaded state, by kind. Kind 5: a quiz's
 * analysis, its header (title and score) and then its card of figures and question groups.
 */
class ListContentLambda(
    private val state: State<*>,
    private val kind: Int,
    private val fragment: Any,
) : J7.l_2 {
    override fun invoke(p1: Any?) {
        val scope = p1 as LazyListScope
        when (kind) {
            5 -> {
                val result = (state.value as UiState<*, *>).data as? QuizDetail ?: return
                val fragment = fragment as QuizAnalysisFragment
                scope.item(content = ComposerCalls.slot(composableLambdaInstance(-1, true, AnalysisHeaderItem(result, fragment))))
                scope.item(content = ComposerCalls.slot(composableLambdaInstance(-2, true, AnalysisContentItem(result, fragment))))
            }
            else -> throw IllegalArgumentException("No list content of kind $kind")
        }
    }
}
