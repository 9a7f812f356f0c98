package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.runtime.Composer
import com.tellefen.android.pastyearquestion.models.UpcomingQuiz
import composehelpers.ComposerCalls

/** Holder under the name the quiz list's header reads the shared slots by ([QuizComposables]). */
typealias QuizComposableSingletons = QuizComposables

/**
 * The quiz list header's subtitle ([QuizHeaderContent]): a live quiz (the one with the badge)
 * tells when it ends, an upcoming one when it goes live, then its question count and time.
 */
class QuizSubtitleContent(private val live: Boolean, private val quiz: UpcomingQuiz) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposerCalls.run(composer) { QuizInfoContent(isEnded = live, summary = quiz) }
        }
    }
}
