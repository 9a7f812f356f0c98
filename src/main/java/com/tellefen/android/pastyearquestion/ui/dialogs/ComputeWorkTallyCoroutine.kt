/*
 * Tallies marks and answer states over every question in the given past-year question groups. It
 * runs as a function of a CoroutineScope so that it can check for cancellation between questions.
 * Results are added onto whatever values the caller's Ref holders already contain, so the caller
 * reads them after invoke returns.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup as PastQuestionGroup
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import com.tellefen.android.pastyearquestion.ui.navigation.getMarks

internal class ComputeWorkTallyCoroutine(
    private val pastQuestionGroups: List<PastQuestionGroup>,
    private val maxMarks: Ref.FloatRef,
    private val maxMarksCanGet: Ref.FloatRef,
    private val answered: Ref.IntRef,
    private val marked: Ref.IntRef,
    private val unAttempt: Ref.IntRef,
) : (CoroutineScope) -> Unit {

    override fun invoke(scope: CoroutineScope) {
        tallyWork(scope)
    }

    private fun tallyWork(scope: CoroutineScope) {
        for (pastQuestionGroup in pastQuestionGroups) {
            for (it in pastQuestionGroup.getQuestions()) {
                // Stop counting this group once the scope has been cancelled
                if (!scope.isActive) break
                maxMarks.element += it.getMarks().toFloat()
                // Questions in the attempted and attempted-marked states count as answered and add
                // their marks to maxMarksCanGet, and attempted-marked ones also count as marked.
                // Questions in the marked state count only as marked, and any other state counts
                // as unattempted.
                if (it.getUserState().getState() == QuestionState.ATTEMPTED || it.getUserState()
                        .getState() == QuestionState.ATTEMPTED_MARKED
                ) {
                    maxMarksCanGet.element += it.getMarks().toFloat()
                    answered.element++
                    if (it.getUserState().getState() == QuestionState.ATTEMPTED_MARKED) marked.element++
                } else if (it.getUserState().getState() == QuestionState.MARKED) {
                    marked.element++
                } else {
                    unAttempt.element++
                }
            }
        }
    }
}
