/*
 * Emits one QuestionStatusBadge for each entry of group.questions.value, as the flow-row content
 * used by AnimatedQuestionList. Each badge gets its own DispatchLambda of kind 0, which passes the
 * entry's q to onQuestionSelected.
 */
package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.foundation.layout.Z_2
import androidx.compose.runtime.j_2
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import composehelpers.D
import composehelpers.E
import composehelpers.H
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.p
import composehelpers.s
import composehelpers.w
import composehelpers.a

/**
 * Content of the flow row that shows one status badge per question of [group].
 */
class QuestionFlowContent(
    val group: NavigationGroup,
    val showLabels: Boolean,
    val onQuestionSelected: (PastYearQuestion) -> Unit
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        receiver as Z_2
        val composer = composerArg as j_2
        val changed = (changedArg as Number).toInt()
        // With changed 16, (16 and 0x11) is 16, so the loop is skipped and composer.w() runs if
        // composer.s() is also true; values 17 or 0 always run the loop.
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            for (question in group.questions.value) {
                composer.p(-725535271, question)
                val position = question.position
                val state = question.state.value
                val isRight = question.isRight.value
                composer.L(-725524979)
                val onQuestionSelected = this.onQuestionSelected
                // Both checks run because or does not short-circuit. A change in either check, or
                // the j_2.a_2.a marker from composer.f(), builds a new DispatchLambda, which is
                // then handed to composer.E.
                val inputsChanged = composer.K(onQuestionSelected) or composer.k(question)
                var onClick = composer.f()
                if (inputsChanged || onClick == j_2.a_2.a) {
                    onClick = DispatchLambda(onQuestionSelected, 0, question)
                    composer.E(onClick)
                }
                composer.D()
                QuestionStatusBadge(position, state, isRight, showLabels, onClick as () -> Unit, composer, 0, 0)
                composer.H()
            }
        }
        return Unit
    }
}
