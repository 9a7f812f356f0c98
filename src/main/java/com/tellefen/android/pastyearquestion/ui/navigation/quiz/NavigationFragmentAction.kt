package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** The quiz navigation's actions, by kind. Kind 1: open the submit dialog of the quiz. */
class NavigationFragmentAction(private val fragment: NavigationFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> QuizFragment.SubmitQuizDialog()
                .show(fragment.requireParentFragment().childFragmentManager, "submit_quiz_dialog")
            else -> throw IllegalArgumentException("No navigation action of kind $kind")
        }
    }
}

/** Slot content of the quiz navigation. */
object NavigationComposableLambdas {
    /** The label of the navigation's submit button. */
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Submit Quiz") }
}

/** The quiz state the navigation reads. */
internal val QuizFragment.ViewModel.quizState get() = elapsedStateFlow
