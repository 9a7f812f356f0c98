package model

import app.question.Question

/** Helpers the practice pager reads under this name for a [Question]'s state. */
object BaseQuestion {
    object UserState {
        /** [state] as shown on page [position]: the same answer state, placed at that position. */
        fun of(state: Question.UserState, position: Int): Question.UserState = state.copy(position = position)
    }
}
