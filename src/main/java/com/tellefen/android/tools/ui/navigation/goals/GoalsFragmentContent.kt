/*
 * Root content lambda that delegates all drawing to fragment.goalsContent, passing 0 and the
 * composer. When the flags' low two bits equal 2 and composer.s() holds, it calls composer.w()
 * instead.
 */
package com.tellefen.android.tools.ui.navigation.goals

import androidx.compose.runtime.j_2
import composehelpers.s
import composehelpers.w

class GoalsFragmentContent(val fragment: GoalsFragment) : Function2<j_2, Int, Unit> {
    override fun invoke(
            composer: j_2,
            flags: Int
    ) {
        if ((flags and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            fragment.goalsContent(0, composer)
        }
    }
}
