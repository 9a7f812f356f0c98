/*
 * Shows, inside an animated-visibility scope, a notice that the questions were split into batches
 * because the chosen maximum and the available total of questions differ.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.o0_2
import androidx.compose.ui.res.colorResource
import composehelpers.b
import composehelpers.l

@Composable
fun AnimatedVisibilityScope.BatchNoticeContent(maxQuestionCount: o0_2, totalQuestionCount: State<Long>) {
    // Each count gets a plural "s" only when it is greater than 1, so a total of 1 reads "1
    // question" and a total of 20 reads "20 questions".
    Text(
        text = "You have chose to have maximum ${maxQuestionCount.b()} question${
            if (maxQuestionCount.b() > 1L) "s" else ""
        } but total of ${totalQuestionCount.value} question${if (totalQuestionCount.value > 1L) "s" else ""} available so we have divided questions in multiple batches",
        color = colorResource(2131100453),
        style = MaterialTheme.typography.l
    )
}
