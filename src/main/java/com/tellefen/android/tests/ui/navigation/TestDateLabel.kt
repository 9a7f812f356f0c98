/*
 * Shows the analysis's lastUpdatedAt as one line of formatted date and time text through R3_2.b.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.Composer
import com.tellefen.android.tests.models.TestAnalysisSummary
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import composehelpers.s
import composehelpers.w
import composehelpers.b
import composehelpers.l
import composehelpers.y

/**
 * Label showing the date of the analysis.
 *
 * @param analysisMetadata The metadata of the analysis (TestAnalysisSummary).
 */
internal class TestDateLabel(private val analysisMetadata: TestAnalysisSummary) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless (changed and 0b11) equals 0b10 and composer.s() returns true; in
        // that case composer.w() is called instead.
        if (changed and 0b11 != 0b10 || !composer.s()) {
            // Locale.US keeps the weekday, month and AM/PM in English on any device. The default
            // time zone and the 12-hour hh apply, so 0 ms under UTC reads "Thu, 01 Jan 1970 at
            // 12:00 AM".
            val formatter = SimpleDateFormat("E, dd MMM yyyy 'at' hh:mm a", Locale.US)
            val text = formatter.format(Date(analysisMetadata.lastUpdatedAt))
            R3_2.b(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.y(T3_2.b) as S3_2).l,
                composer, 0, 0, 65534
            )
        } else {
            composer.w()
        }
    }
}
