/*
 * Draws one result's summary row from a Performance: the counts of correct, wrong and unattempted
 * questions and an accuracy percentage, spread across the full width with 16 dp side padding.
 */
package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import composehelpers.ComposerCalls

/**
 * A result's summary line, in the decompiled call form: questions answered right, wrong and left,
 * and the accuracy over the attempted ones.
 */
fun PerformanceSummary(performance: PastYearQuestionTest.Performance, composer: Composer, changed: Int) =
    ComposerCalls.run(composer) {
        // Integer division truncates, so 7 correct of 9 attempted gives 700 / 9 = 77, not 77.8;
        // zero attempts gives 0 instead of dividing by zero.
        val accuracy = if (performance.attempt == 0) 0 else performance.correct * 100 / performance.attempt
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("Correct ${performance.correct}")
            Text("Wrong ${performance.wrong}")
            Text("Left ${performance.unAttempt}")
            Text("Accuracy $accuracy%")
        }
    }
