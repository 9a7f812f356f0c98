/*
 * Renders one lazy-grid item by calling the fragment's PermissionContent with 0 and the composer.
 * If the change flags masked with 0x11 equal 16 and composer.s() returns true, only composer.w()
 * runs.
 */
package com.tellefen.app.common

import androidx.compose.foundation.lazy.grid.t_2
import composehelpers.s
import composehelpers.w
import androidx.compose.runtime.Composer

class HomeSectionItem(val fragment: HomeFragment) :
    Function3<t_2, Composer, Int, Unit> {
    override fun invoke(scope: t_2, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            fragment.PermissionContent(0, composer)
        }
    }
}
