/*
 * Shows a result's performance subTitle over subTitleTotal as one text with 8dp top padding;
 * QuizAnalysisContent places it under the title of the second statistic row's start column.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.foundation.layout.padding
import com.tellefen.android.pastyearquestion.models.QuizDetail
import com.tellefen.android.pastyearquestion.models.QuizSummary
import z7.y_2

class ScoreSubtitle(@JvmField val result: QuizDetail) : J7.p_2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as androidx.compose.runtime.Composer

        // Skipping needs the low two bits to equal 2, as with 2 or 6, and a composer that is
        // skipping.
        if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val summary: QuizSummary = result
            // The values are joined without any formatting, so 3 and 5 give the text 3/5.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "${summary.performance.subTitle}/${summary.performance.subTitleTotal}", modifier = (androidx.compose.ui.Modifier).padding(androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(8f), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(0.0f))) }
        }
        return y_2.a
    }
}
