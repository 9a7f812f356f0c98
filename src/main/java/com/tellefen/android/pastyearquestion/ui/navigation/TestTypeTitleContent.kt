/*
 * Maps the session's testType string to a display title and shows it as body1 text with 8 dp of
 * top padding.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.S3_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.h_2

class TestTypeTitleContent(
    @JvmField val fragment: PrepareTestOrPracticeFragment,
) : (j_2, Int) -> Unit {

    override fun invoke(p1: j_2, p2: Int) {
        if ((p2 and 3) != 2 || !p1.skipping) {
            // Matching is exact and case-sensitive. For example, "topicWise" gives "Chapter Topic
            // Test", while "TopicWise" or any unlisted value gives "Unknown Test". The bare
            // "personalized" maps to a chapter title.
            val testType = when (fragment.viewModel.session().testType) {
                "bucketWisePersonalized" -> "Bucket Personalized Test"
                "topicWisePersonalized" -> "Chapter Topic Personalized Test"
                "bucketWise" -> "Bucket Test"
                "personalized" -> "Chapter Personalized Test"
                "subjectWisePersonalized" -> "Subject Personalized Test"
                "chapterWise" -> "Chapter Test"
                "paperWisePersonalized" -> "Paper Personalized Test"
                "subjectWise" -> "Subject Test"
                "paperWise" -> "Paper Test"
                "topicWise" -> "Chapter Topic Test"
                else -> "Unknown Test"
            }

            // Padding arguments are start, top, end and bottom, so only the top gets 8 dp.
            composehelpers.ComposerCalls.run(p1) { androidx.compose.material.Text(text = testType, modifier = (androidx.compose.ui.Modifier).padding(androidx.compose.ui.unit.Dp(0f), androidx.compose.ui.unit.Dp(8f), androidx.compose.ui.unit.Dp(0f), androidx.compose.ui.unit.Dp(0f)), style = (composehelpers.ComposerCalls.consume(p1, composehelpers.ComposerCalls.LocalTypography) as S3_2).body1) }
        } else {
            p1.skipToGroupEnd()
        }
        return Unit
    }
}
