/*
 * For each question of the group, in list order, calls QuestionRow between a p/H pair keyed by the
 * item's state and question id, unless the skip check returns first.
 */
package com.tellefen.android.tests.ui.navigation.test

import androidx.compose.foundation.layout.Z_2
import androidx.compose.runtime.j_2
import composehelpers.H
import composehelpers.v
import com.tellefen.android.tests.models.id
import composehelpers.p
import composehelpers.s
import composehelpers.w

class GroupQuestionsContent(private val group: TestNavigationViewModel.QuestionGroup) :
    Function3<Z_2, j_2, Int, Unit> {
    override fun invoke(scope: Z_2, composer: j_2, changed: Int) {
        // With changed 16, 16 and 17 gives 16, so s() decides whether w() runs instead of the
        // loop; changed 17 or 0 always iterates.
        if (changed and 0b0001_0001 == 0b0001_0000 && composer.s()) {
            composer.w()
            return
        }
        val items = group.questions.value
        for (item in items) {
            composer.p(2059581185, composer.v(item.state, item.question.id))
            QuestionRow(item, composer, 0)
            composer.H()
        }
    }
}
