package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.extensions.formatHoursMinutesSeconds
import com.tellefen.android.tests.models.TestAnalysisPerformance

/*
 * The test analysis's section card pieces (TestAnalysisItemContent): its group-analysis links and
 * the figures it shows once the section's performance is computed.
 */

/** A group-analysis link of a section card: its [title], which runs [onClick] when tapped. */
@Composable
fun ClickableSectionTitle(title: String, onClick: () -> Unit) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        color = MaterialTheme.colors.primary,
    )
}

/** What a section card computes and shows: the section's [TestAnalysisPerformance]. */
typealias SectionProgress = TestAnalysisPerformance

/** The section's marks out of its maximum ("4.0 / 8.0"). */
internal val SectionProgress.marksText: String get() = "$marks / $maxMarks"

/** The time spent on the section. */
internal val SectionProgress.timeText: String get() = timeSpent.formatHoursMinutesSeconds()

/** Correct answers as a share of the attempted ones. */
internal val SectionProgress.accuracyText: String get() = "${computeAccuracy()}%"

/** Questions attempted out of the section's questions. */
internal val SectionProgress.attemptedText: String get() = "$attempted / $totalQuestions"

/** The weight of a section card's title (SemiBold). */
internal val FontWeight.Companion.I: FontWeight
    get() = SemiBold
