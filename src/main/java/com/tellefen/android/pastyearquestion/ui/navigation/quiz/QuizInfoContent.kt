/*
 * Renders a quiz summary as text: a relative end time when isEnded is true, otherwise a relative
 * live time. A caption follows with the question count and the allotted time in words, so 20
 * questions start with "20 Qs. ".
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tellefen.android.core.extensions.formatDurationWords
import com.tellefen.android.pastyearquestion.models.UpcomingQuiz

@Composable
internal fun QuizInfoContent(isEnded: Boolean, summary: UpcomingQuiz) {
    if (isEnded) {
        val remark = "Ends " + summary.finishAtRelative
        Text(text = remark, style = MaterialTheme.typography.body2)
    } else {
        val remark = "Live " + summary.liveAtRelative
        Text(text = remark, style = MaterialTheme.typography.body2)
    }

    val remark = "${summary.totalQuestions} Qs. ${formatDurationWords(summary.timeAllotted)}"
    Text(text = remark, style = MaterialTheme.typography.caption)
}
