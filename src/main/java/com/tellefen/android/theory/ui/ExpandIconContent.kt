package com.tellefen.android.theory.ui

import androidx.compose.material.B1_2
import androidx.compose.runtime.Composer as j_2
import icons.ExpandIcon

/** Expand icon, rotated by 180 degrees while the item is expanded. */
class ExpandIconContent(val holder: ViewNotesFragment.NavItem) : (j_2, Int) -> Unit {

    /**
     * Nothing is emitted when changed's low two bits equal 2 and composer.s() is true. The angle
     * is 180f while isExpanded is true and 0f otherwise.
     */
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            B1_2.b(ExpandIcon.vector(), "Expand",
                androidx.compose.material.pullrefresh.q_2.K(if (holder.isExpanded.value) 180.0f else 0.0f), 0L,
                composer, 48, 8)
        }
    }
}
