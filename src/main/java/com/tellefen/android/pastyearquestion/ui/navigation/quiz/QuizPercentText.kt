/*
 * Shows the allotted time of an upcoming quiz as text, reading the quiz from a shared paperState
 * that holds a UiState and formatting its timeAllotted in words.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import com.tellefen.android.core.extensions.formatDurationWords
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.models.UpcomingQuiz
import composehelpers.l
import composehelpers.s
import composehelpers.w
import composehelpers.y

class QuizPercentText(private val paperState: q0_2<*>) : Function2<j_2, Int, Unit> {
    override fun invoke(p1: j_2, p2: Int) {
        val composer = p1
        val changed = p2
        // Skips drawing when bit 2 is set without bit 1 in changed and composer.s() returns true.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
            return
        }
        // A null data gives an empty text rather than a formatted duration; paperState must hold a
        // UiState for the cast.
        val data = (paperState.value as UiState<*, *>).data as UpcomingQuiz?
        val text = if (data != null) formatDurationWords(data.timeAllotted).toString() else ""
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
            (composer.y(T3_2.b) as S3_2).l,
            composer, 0, 0, 65534)
    }
}
