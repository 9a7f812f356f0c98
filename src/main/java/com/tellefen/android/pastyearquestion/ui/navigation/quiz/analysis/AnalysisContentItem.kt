package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.foundation.layout.B0_2
import androidx.compose.material.O_2
import com.tellefen.android.pastyearquestion.models.QuizDetail
import z7.y_2

class AnalysisContentItem(
    @JvmField val result: QuizDetail,
    @JvmField val fragment: QuizAnalysisFragment
) : J7.q_2 {

    /**
     * o1 is never read. The flags come from o3 and the composer from o2.
     */
    override fun c(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as androidx.compose.runtime.j_2
        val intValue = (o3 as Number).toInt()

        // These flags are tested with 0x11. w() runs only when bit 0x10 is set, bit 0x01 is clear,
        // and s() holds.
        if ((intValue and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            val modifier = B0_2.d(androidx.compose.ui.h_2.a_2.a, 1.0f)
            O_2.a(
                modifier, null, 0L, null, 0.0f,
                androidx.compose.runtime.internal.b_2.c(
                    705907371,
                    QuizAnalysisContent(result, fragment),
                    composer
                ),
                composer,
                1572870,
                62
            )
        }
        return y_2.a
    }
}
