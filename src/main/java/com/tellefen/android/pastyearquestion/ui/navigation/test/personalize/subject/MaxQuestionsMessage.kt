/*
 * Builds a sentence giving the per-subject question maximum from chapter.pageSize and saying that
 * questions were split into batches. It passes the sentence to R3_2.b with the same other
 * arguments BatchLimitMessage uses; p1 and p3 are ignored.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import J7.q_2
import androidx.compose.animation.u_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel
import composehelpers.U
import composehelpers.l
import composehelpers.y

class MaxQuestionsMessage(
    val chapter: ChapterViewModel,
) : q_2<u_2, j_2, Int, Unit> {

    override fun c(p1: u_2, p2: j_2, p3: Int) {
        // pageSize is read on every call to c, so the sentence follows its current value.
        R3_2.b(
            "A subject can have maximum ${chapter.pageSize} questions so we have divided questions in multiple batches",
            null,
            U.b_2.a(2131100453, p2),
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
            (p2.y(T3_2.b) as S3_2).l,
            p2,
            0,
            0,
            65530
        )
    }
}
