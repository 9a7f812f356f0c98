/*
 * Tab label body used by TabsContent: it passes the group's title as the first argument to R3_2.b,
 * with every other argument fixed. When the low two flag bits equal 2 and composer.s() is true,
 * composer.w() runs instead.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.material.R3_2
import androidx.compose.runtime.j_2
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import composehelpers.s
import composehelpers.w

class ModelTitleText(
    private val item: PastYearQuestionGroup,
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, flags: Int) {
        if ((flags and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            R3_2.b(
                item.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
        }
    }
}
