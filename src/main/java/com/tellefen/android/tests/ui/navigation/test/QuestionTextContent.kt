/*
 * Emits the question's excerpt through R3_2.b on each call that isn't skipped. Its last object
 * argument is the l field of the S3_2 that composer.y(T3_2.b) returns, and the other arguments are
 * nulls, zeros or false.
 */
package com.tellefen.android.tests.ui.navigation.test

import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import composehelpers.l
import composehelpers.s
import composehelpers.w
import composehelpers.y

class QuestionTextContent(private val question: TestNavigationViewModel.QuestionGroup.QuestionItem) :
    Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // With changed 2, 2 and 3 gives 2, so w() runs instead of R3_2.b when s() is true; changed
        // 0, 1 or 3 always calls R3_2.b.
        if (changed and 0b0011 == 0b0010 && composer.s()) {
            composer.w()
        } else {
            R3_2.b(
                this.question.excerpt,
                null,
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
                (composer.y(T3_2.b) as S3_2).l,
                composer,
                0,
                0,
                65534
            )
        }
    }
}
