package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.question.Question
import com.tellefen.android.pastyearquestion.models.PastYearQuestion

/** The personalize screen's start button label ([PersonalizeButtonContent]). */
internal object PersonalizeComposables {
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text("Start Test")
    }
}

/** The number of questions the chosen papers hold, as the start button reads the totals. */
val PersonalizeFragment.ViewModel.State.selectedCount: Int
    get() = totalQuestions

/** The question's state in the session (its place, answer and time), as the start names it. */
internal fun PastYearQuestion.info(): Question.UserState = userState

/** Sets the question's place in the session's order. */
internal fun Question.UserState.setPosition(position: Int) {
    this.position = position
}
