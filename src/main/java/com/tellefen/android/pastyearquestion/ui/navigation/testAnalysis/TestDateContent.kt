/*
 * Shows when a test was taken, as a caption line.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
internal fun TestDateContent(test: PastYearQuestionTest) {
        // Gives abbreviated day, two-digit day, abbreviated month, four-digit year and 12-hour
        // time with AM or PM; the US locale keeps English names on any device.
        Text(
            "Test taken on " + SimpleDateFormat("E, dd MMM yyyy 'at' hh:mm a", Locale.US).format(test.time),
            style = MaterialTheme.typography.caption
        )
    }
