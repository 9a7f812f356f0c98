/*
 * Passes to R3_2.b the string MultiRoleReader.concatWithLong returns for the prefix "Total
 * questions " and summary.count, with fixed literals for the other arguments.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.material.R3_2
import androidx.compose.runtime.j_2
import app.callbacks.MultiRoleReader
import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType
import kotlin.jvm.functions.Function2
import composehelpers.s
import composehelpers.w

// TotalQuestionsText - 显示题目总数
class TotalQuestionsText(
    val summary: PersonalizedQuestionType
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // Any low two bits of changed other than 2, such as 0, 1 or 3, always build and emit the
        // text; a value of 2 leaves it to s().
        if ((changed and 0b11) != 2 || !composer.s()) {
            R3_2.b(
                MultiRoleReader.concatWithLong("Total questions ", summary.count),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
        } else {
            composer.w()
        }
    }
}
