package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.runtime.j_2
import exam.content.Subject
import kotlin.jvm.functions.Function2
import composehelpers.w

// ChapterTitleText - 显示章节标题
class ChapterTitleText(
    val chapter: Subject
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // The body is skipped only when bits 0 and 1 equal 2 and composer.s() returns true.
        if ((changed and 0b11) != 2 || !composer.skipping) {
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = chapter.title) }
        } else {
            composer.w()
        }
    }
}
