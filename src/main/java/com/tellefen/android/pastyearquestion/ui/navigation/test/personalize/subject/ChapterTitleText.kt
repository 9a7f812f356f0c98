/*
 * Passes a subject's title as the first argument of R3_2.b, with a fixed literal for every other
 * argument; when the low two bits of changed are 2 and s() returns true, w() runs in its place.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.material.R3_2
import androidx.compose.runtime.j_2
import exam.content.Subject
import kotlin.jvm.functions.Function2
import composehelpers.w
import composehelpers.b
import composehelpers.s

// ChapterTitleText - 显示章节标题
class ChapterTitleText(
    val chapter: Subject
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 0b11) != 2 || !composer.s()) {
            R3_2.b(
                chapter.title,
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
        } else {
            composer.w()
        }
    }
}
