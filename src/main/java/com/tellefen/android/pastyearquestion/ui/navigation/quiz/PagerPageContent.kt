/*
 * Chooses each page's body by index: page 0 draws fragment.QuizList, page 1 draws
 * fragment.PagedQuizList, and any other index draws nothing.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.pager.I_2
import androidx.compose.runtime.j_2
import composehelpers.D
import composehelpers.L

class PagerPageContent(
    private val fragment: QuizHomeFragment
) : (I_2, Int, j_2, Int) -> Unit {

    override fun invoke(
        scope: I_2,
        page: Int,
        composer: j_2,
        changed: Int
    ) {
        // The L/D pair surrounds only the page 0 check, so it runs for every page, while the page
        // 1 call sits outside it.
        composer.L(-364095750)
        if (page == 0) {
            fragment.QuizList(0, composer)
        }
        composer.D()
        if (page == 1) {
            fragment.PagedQuizList(0, composer)
        }
    }
}
