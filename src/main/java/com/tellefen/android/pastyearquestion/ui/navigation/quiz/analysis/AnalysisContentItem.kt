/*
 * Draws a full-width Card whose body is a QuizAnalysisContent built from this item's result and
 * fragment, unless the changed flags let the composer skip the group.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.foundation.layout.fillMaxWidth
import com.tellefen.android.pastyearquestion.models.QuizDetail
import z7.y_2

class AnalysisContentItem(
    @JvmField val result: QuizDetail,
    @JvmField val fragment: QuizAnalysisFragment
) : J7.q_2<Any?, Any?, Any?, Any?> {

    override fun c(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as androidx.compose.runtime.Composer
        val intValue = (o3 as Number).toInt()

        // Masking with 0x11 keeps bits 0 and 4, and skipping needs exactly 16: a flag of 48 can
        // skip, while 17 or 0 always draws.
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = (androidx.compose.ui.Modifier).fillMaxWidth(1.0f)
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Card(modifier = modifier, content = composehelpers.ComposerCalls.lambda(composer, 705907371, QuizAnalysisContent(result, fragment))) }
        }
        return y_2.a
    }
}
