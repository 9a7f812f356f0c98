/*
 * Draws the expand icon for a NavItem, turned upside down while the item's isExpanded value is
 * true.
 */
package com.tellefen.android.theory.ui

import androidx.compose.runtime.j_2
import icons.ExpandIcon
import androidx.compose.ui.draw.rotate

/** Expand icon, rotated by 180 degrees while the item is expanded. */
class ExpandIconContent(val holder: ViewNotesFragment.NavItem) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Rotation is 180 degrees while holder.isExpanded.value is true, otherwise 0.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Icon(imageVector = ExpandIcon.vector(), contentDescription = "Expand", modifier = androidx.compose.ui.Modifier.rotate(if (holder.isExpanded.value) 180.0f else 0.0f)) }
        }
    }
}
