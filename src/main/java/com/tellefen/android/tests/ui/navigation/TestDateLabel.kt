package com.tellefen.android.tests.ui.navigation

import androidx.compose.material.S3_2
import androidx.compose.runtime.Composer
import com.tellefen.android.tests.models.TestAnalysisSummary
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import composehelpers.s
import composehelpers.w

/**
 * Label showing the date of the analysis.
 *
 * @param analysisMetadata The metadata of the analysis (TestAnalysisSummary).
 */
internal class TestDateLabel(private val analysisMetadata: TestAnalysisSummary) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0b11 != 0b10 || !composer.s()) {
            // Locale.US keeps day names, month names and the AM/PM marker in English whatever the
            // device locale, and hh is a 12-hour clock. A new formatter per call avoids sharing a
            // SimpleDateFormat across threads.
            val formatter = SimpleDateFormat("E, dd MMM yyyy 'at' hh:mm a", Locale.US)
            // lastUpdatedAt is read as epoch milliseconds and shown in the device's default time
            // zone.
            val text = formatter.format(Date(analysisMetadata.lastUpdatedAt))
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = text, style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).caption) }
        } else {
            composer.w()
        }
    }
}
