/*
 * Labels the quiz button from a paperState that holds a QuizAttempt, not a UiState: Start Quiz
 * when no attempt exists, Resume Quiz otherwise.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.layout.z0_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import attempts.QuizAttempt
import composehelpers.s
import composehelpers.w

class StartQuizButtonContent(private val paperState: q0_2<*>) : Function3<z0_2, j_2, Int, Unit> {
    override fun invoke(p1: z0_2, p2: j_2, p3: Int) {
        val composer = p2
        val changed = p3
        // Here the skip test masks 0x11 and expects 16, since changed follows the extra leading
        // parameter.
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
            return
        }
        // A non-null value of any other type fails this cast.
        val attempt = paperState.value as QuizAttempt?
        val text = if (attempt == null) "Start Quiz" else "Resume Quiz"
        R3_2.b(text,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0, false,
            0, 0,
            null,
            null,
            composer, 0, 0, 131070)
    }
}
