/*
 * Renders one lazy-grid item that passes the fragment's componentsViewModel value, the
 * NavController and the fixed argument 8 to PastYearQuestionComponents.section. If the change
 * flags masked with 0x11 equal 16 and composer.s() returns true, only composer.w() runs.
 */
package com.tellefen.app.common

import androidx.compose.foundation.lazy.grid.t_2
import composehelpers.s
import composehelpers.w
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.tellefen.android.pastyearquestion.ui.components.PastYearQuestionComponents

class ComponentItem(val fragment: HomeFragment, val navController: NavController) : Function3<t_2, Composer, Int, Unit> {
    override fun invoke(scope: t_2, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            val fragment2 = fragment
            // The value is read on every drawing pass, so the section gets whatever
            // componentsViewModel holds at that moment.
            val componentsViewModel = fragment2.componentsViewModel.value
            PastYearQuestionComponents.section(componentsViewModel, navController, composer, 8)
        }
    }
}
