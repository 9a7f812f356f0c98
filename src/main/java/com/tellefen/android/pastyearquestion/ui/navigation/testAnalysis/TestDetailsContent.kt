/*
 * Lays out a test's header: title, a dimmed date line, and a badge shown only for strict-mode
 * tests.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest

@Composable
internal fun TestDetailsContent(test: PastYearQuestionTest) {
        // Children are separated by 8dp inside 16dp padding, so the badge, when present, gets the
        // same gap as the date.
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(test.title)
            // Only the date is drawn at medium alpha; the title and badge keep full emphasis.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                TestDateContent(test)
            }
            // Tests without strict mode show no badge and leave no extra space in the column.
            if (test.metaData.isStrict) {
                // Badge color resource, used for both the text and its tinted background
                val strictModeColor = colorResource(0x7f06039f)
                // The background is drawn before the padding, so the tint fills the padded area;
                // at 12% alpha the same color stays readable as text on its own tint.
                Text(
                    "Strict Mode",
                    modifier = Modifier
                        .background(strictModeColor.copy(alpha = 0.12f), RoundedCornerShape(2.dp))
                        .padding(horizontal = 4.dp, vertical = 2.5.dp),
                    color = strictModeColor,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
