/*
 * Wraps a string as a composable body that emits it through R3_2.b with default arguments. When
 * the low two bits of changed equal 2 and composer.s() is true, it calls composer.w() instead.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.material.R3_2
import androidx.compose.runtime.j_2
import composehelpers.s
import composehelpers.w

class QuizTextContent(val text: String) : Function2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.s()) {
            R3_2.b(
                text, null, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
        } else {
            composer.w()
        }
    }
}
