/*
 * Shows a result's performance score over its maxScore, both passed through formatDouble, as one
 * text with 8dp top padding; QuizAnalysisContent places it under the title of the second statistic
 * row's end column.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.foundation.layout.padding
import com.tellefen.android.core.extensions.formatDouble
import com.tellefen.android.pastyearquestion.models.QuizDetail
import com.tellefen.android.pastyearquestion.models.QuizSummary
import z7.y_2

class PaperSubtitle(@JvmField val result: QuizDetail) : J7.p_2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as androidx.compose.runtime.Composer

        // Only a flag whose low two bits equal 2, such as 2 or 6, can skip, and only while the
        // composer is skipping; a flag of 3 always draws.
        if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val summary: QuizSummary = result
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "${summary.performance.score.formatDouble()}/${summary.performance.maxScore.formatDouble()}", modifier = (androidx.compose.ui.Modifier).padding(androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(8f), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(0.0f))) }
        }
        return y_2.a
    }
}
