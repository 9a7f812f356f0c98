/*
 * Shows one chapter's title through R3_2.b, using a modifier built by A0_2.a.a from h_2.a_2.a,
 * 1.0f and true; every other optional argument is left at zero, null or false. Like the chapter
 * list, it skips to p0.w() when the low two bits of p1 are 2 and p0.s() returns true.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.layout.A0_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.h_2
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter
import composehelpers.a_2
import composehelpers.s
import composehelpers.w
import composehelpers.a

class ChapterTitleContent2(val chapter: PersonalizedChapter.Chapter) :
    (j_2, Int) -> Unit {

    override fun invoke(p0: j_2, p1: Int) {
        if (p1.and(0x3) != 0x2 || !p0.s()) {
            R3_2.b(
                chapter.title,
                A0_2.a.a(
                    h_2.a_2.a,
                    1.0f,
                    true
                ),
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
                null,
                p0,
                0,
                0,
                131068
            )


            return
        }
        p0.w()
    }
}
