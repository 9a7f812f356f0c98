package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.State
import androidx.navigation.fragment.findNavController
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup

/**
 * Hands the quiz's groups to the preview (the analysis view model, which QuestionsPreviewFragment
 * shares) and opens the preview at [question], or at the first question of the selected group.
 */
internal fun QuizPreviewAction(
    fragment: QuizAnalysisFragment,
    question: PastYearQuestion?,
    groups: State<List<PastYearQuestionGroup>>,
    selected: MutableIntState,
): () -> Unit = {
    val questionId = question?.questionId
        ?: groups.value.getOrNull(selected.intValue)?.questions?.firstOrNull()?.questionId
    if (questionId != null) {
        fragment.viewModel.updateQuestions(groups.value.associate { it.title to it.questions })
        fragment.findNavController()
            .navigate("pyq/quiz/analysis/preview/{questionId}".replace("{questionId}", questionId))
    }
}

/** "View questions": the preview from the first question of the selected group. */
internal fun viewQuestions(
    fragment: QuizAnalysisFragment,
    questions: State<List<PastYearQuestionGroup>>,
    selected: MutableIntState,
) = QuizPreviewAction(fragment, null, questions, selected)()

/** The analysis state, as the analysis body reads it. */
internal val QuizAnalysisFragment.QuizAnalysisViewModel.uiState get() = stateFlow

/** The analysis header: the quiz's title and the score out of the maximum. */
fun QuizAnalysisFragment.AnalysisHeader(result: com.tellefen.android.pastyearquestion.models.QuizDetail, composer: androidx.compose.runtime.Composer, changed: Int) =
    composehelpers.ComposerCalls.run(composer) {
        androidx.compose.foundation.layout.Column(
            modifier = androidx.compose.ui.Modifier.padding(androidx.compose.ui.unit.Dp(16f))
        ) {
            androidx.compose.material.Text(result.title, style = androidx.compose.material.MaterialTheme.typography.h6)
            androidx.compose.material.Text("${result.performance.score} / ${result.performance.maxScore}")
        }
    }

/** Slot content of the quiz analysis card. */
object AnalysisComposableSingletons {
    /** The card's "View questions" button label. */
    val buttonContent: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit =
        { androidx.compose.material.Text("View Questions") }
}

/** The first figure of the card: the time the quiz took. */
class TopStartSubtitle(@JvmField val result: com.tellefen.android.pastyearquestion.models.QuizDetail) : J7.p_2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as androidx.compose.runtime.Composer
        composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = com.tellefen.android.core.extensions.formatHoursMinutesSeconds(result.performance.timeTaken)) }
        return z7.y_2.a
    }
}

/** The second figure of the card: the marks scored in per cent of the most marks. */
class TopEndSubtitle(@JvmField val result: com.tellefen.android.pastyearquestion.models.QuizDetail) : J7.p_2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as androidx.compose.runtime.Composer
        composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "${result.performance.percentage}%") }
        return z7.y_2.a
    }
}
