package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.R3_2
import com.tellefen.android.pastyearquestion.models.QuizDetail
import com.tellefen.android.pastyearquestion.models.QuizSummary
import z7.y_2

class ScoreSubtitle(@JvmField val result: QuizDetail) : J7.p_2 {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as androidx.compose.runtime.j_2

        // The w() branch is taken only when the low two bits of the flags are exactly 2 and s()
        // holds. Otherwise the text is drawn.
        if (((o1 as Number).toInt() and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val summary: QuizSummary = result
            // This shows subTitle/subTitleTotal with no formatting. PaperSubtitle, by contrast,
            // passes its values through formatDouble.
            R3_2.b(
                "${summary.performance.subTitle}/${summary.performance.subTitleTotal}",
                p0_2.j(androidx.compose.ui.h_2.a_2.a, 0.0f, 8f, 0.0f, 0.0f, 13),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 48, 0, 131068
            )
        }
        return y_2.a
    }
}
