/*
 * Renders one lazy-grid item whose only content is HomeHeaderContent bound to the fragment. That
 * content is wrapped through b_2.c with a fixed key and passed to O_2.a, whose other arguments are
 * left null or zero.
 */
package com.tellefen.app.common

import androidx.compose.foundation.lazy.grid.t_2
import androidx.compose.material.O_2
import androidx.compose.runtime.Composer
import composehelpers.s
import composehelpers.w

class HomeGridItem(val fragment: HomeFragment) : Function3<t_2, Composer, Int, Unit> {
    override fun invoke(scope: t_2, composer: Composer, changed: Int) {
        // Example: changed = 0x10 masks to 16 and may take the w() branch, while changed = 0x11
        // masks to 0x11 and always draws.
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            O_2.a(null, null, 0L, null, 0.0F,
                androidx.compose.runtime.internal.b_2.c(991876549, HomeHeaderContent(fragment), composer), composer,
                1572864, 63)
        }
    }
}
