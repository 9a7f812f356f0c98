package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.h_2

class TestTypeTitleContent(
    @JvmField val fragment: PrepareTestOrPracticeFragment,
) : J7.p_2<j_2, Int, z7.y_2> {

    override fun invoke(p1: j_2, p2: Int): z7.y_2 {
        if ((p2 and 3) != 2 || !p1.s()) {
            // Matching is exact and case-sensitive. Any mode not listed, including different
            // capitalisation, shows "Unknown Test". Both "personalized" and "chapterWise" show a
            // Chapter title.
            val testType = when (fragment.viewModel.config.mode) {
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

            R3_2.b(
                testType,
                p0_2.j(h_2.a_2.a, 0f, 8f, 0f, 0f, 13),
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
                (p1.y(T3_2.b) as S3_2).i,
                p1, 48, 0, 65532
            )
        } else {
            p1.w()
        }
        return z7.y_2.a
    }
}
