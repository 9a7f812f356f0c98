/*
 * Hands the header drawing for one result to the fragment's AnalysisHeader with 0 as its last
 * argument, unless the changed flags and the composer together allow the whole group to be
 * skipped.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import com.tellefen.android.pastyearquestion.models.QuizDetail
import z7.y_2

class AnalysisHeaderItem(
    @JvmField val result: QuizDetail,
    @JvmField val fragment: QuizAnalysisFragment
) : J7.q_2<Any?, Any?, Any?, Any?> {
    override fun c(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as androidx.compose.runtime.Composer
        val intValue = (o2 as Number).toInt()

        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            fragment.AnalysisHeader(result, composer, 0)
        }
        return y_2.a
    }
}
