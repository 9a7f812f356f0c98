/*
 * Shows a caption reading "Test taken on" followed by the test's creation time. It skips when the
 * change flags show nothing new and the composer allows skipping.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.Composer
import com.tellefen.android.tests.models.TestAnalysisDetail
import strings.Strings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Shows the date on which the test was taken.
class TestDateHeader(
    val test: TestAnalysisDetail,
): (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if (((changed and 0x3) != 0x2) || !composer.skipping) {
            // createdAt is read as epoch milliseconds and formatted in the device's default time
            // zone. Locale.US keeps day and month names in English whatever the device language.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = Strings.concat("Test taken on ", SimpleDateFormat("E, dd MMM yyyy 'at' hh:mm a", Locale.US).format(Date(test.createdAt))), style = (composehelpers.ComposerCalls.consume(composer, composehelpers.ComposerCalls.LocalTypography) as S3_2).caption) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
