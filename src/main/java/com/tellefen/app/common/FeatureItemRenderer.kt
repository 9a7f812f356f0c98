/*
 * Renders one lazy-grid cell for the feature list. The index selects a NavEntry from the
 * constructor's list, which is drawn with HomeFragment.ActionItem and the stored navController
 * between composer.L and composer.D. The items parameter shadows the list property, so the list is
 * read through this.items.
 */
package com.tellefen.app.common

import androidx.compose.foundation.lazy.grid.t_2
import androidx.compose.runtime.j_2
import androidx.navigation.i
import J2.NavEntry
import composehelpers.D
import composehelpers.K
import composehelpers.L
import composehelpers.h
import composehelpers.s
import composehelpers.w

class FeatureItemRenderer(
    private val items: List<Any>,
    private val homeFragment: HomeFragment,
    private val navController: i
) : Function4<t_2, Int, j_2, Int, Unit> {
    
    override fun invoke(
        items: t_2,
        index: Int,
        composer: j_2,
        changed: Int
    ) {
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = dirty or if (composer.K(items)) 4 else 2
        }
        if (changed and 48 == 0) {
            dirty = dirty or if (composer.h(index)) 32 else 16
        }
        // Skipping needs dirty & 147 to equal 146: bits 2, 16 and 128 set, bit 1 clear, and
        // composer.s() true. For example, changed 128 with K and h both false gives 128 + 2 + 16 =
        // 146.
        if (dirty and 147 == 146 && composer.s()) {
            composer.w()
        } else {
            val item: NavEntry = this.items.get(index) as NavEntry
            composer.L(-1716419518)
            
            homeFragment.ActionItem(
                item,
                navController,
                composer,
                8
            )
            composer.D()
        }
    }
}
