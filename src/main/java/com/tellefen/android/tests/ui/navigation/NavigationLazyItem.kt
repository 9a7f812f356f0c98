/*
 * Lazy list item body that draws TestAnalysisHeader with the held navController, except when bits
 * 0x11 of changed equal 16 and composer.s() holds, where it calls composer.w() instead.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.j_2
import androidx.navigation.i
import composehelpers.s
import composehelpers.w

class NavigationLazyItem(@JvmField val navController: i) : (c_2, j_2, Int) -> Unit {

    override fun invoke(item: c_2, composer: j_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            TestAnalysisHeader(navController, composer, 0)
        }
    }
}
