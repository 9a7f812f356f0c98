package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import com.tellefen.android.core.ui.QuestionViewPagerEvent
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import org.greenrobot.eventbus.EventBus

/**
 * Question click handler.
 * Posts a QuestionViewPagerEvent with the index of the tapped question.
 */
class QuestionClickHandler(private val fragment: NavigationFragment) : Function1<PastYearQuestion, Unit> {
    override fun invoke(question: PastYearQuestion) {
        // indexOf matches by equals and returns the first match, or -1 when the question is not in
        // the list. A -1 is posted unchanged.
        val index = fragment.quizViewModel.questions.indexOf(question)
        EventBus.getDefault().post(QuestionViewPagerEvent(index))
    }
}
