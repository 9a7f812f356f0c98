/*
 * Builds a one-line summary of a test, its question count followed by the allotted time in hours
 * and minutes, and passes it to R3_2.b with a value consumed from the composition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.Composer
import com.tellefen.android.tests.models.TestInfo
import java.util.concurrent.TimeUnit
import composehelpers.l

class TestInfoHeader(val test: TestInfo) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs the body unless the masked change bits equal 2 and the composer is skipping.
        if ((changed and 3) != 2 || !composer.skipping) {
            // Seconds are dropped, so under one minute of time leaves the duration empty and the
            // text ends after the bullet and its space.
            val totalQuestions = test.totalQuestions
            // timeAllotted is treated as milliseconds; toHours truncates to whole hours.
            val hours = TimeUnit.MILLISECONDS.toHours(test.timeAllotted)
            // Minutes beyond the whole hours: 9,000,000 ms gives 150 total minutes minus 120, so 2
            // hours 30 minutes.
            val minutes =
                TimeUnit.MILLISECONDS.toMinutes(test.timeAllotted) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(test.timeAllotted)
                )
            // Duration reads like "2 hours 30 minutes"; zero parts are left out.
            R3_2.b(
                "$totalQuestions questions • ${
                    listOf(
                        if (hours > 0L) "$hours hour" + if (hours > 1L) {
                            "s"
                        } else {
                            ""
                        } else "",
                        if (minutes > 0L) "$minutes minute" + if (minutes > 1L) {
                            "s"
                        } else {
                            ""
                        } else ""
                    ).filter {
                        it.isNotEmpty()
                    }.joinToString(" ")
                }",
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
                0,
                false,
                0,
                0,
                null,
                (composer.consume(T3_2.b) as S3_2).l,
                composer,
                0,
                0,
                65534
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
