/*
 * Lazy-list item body that shows a Statistics ActionButton for a ChapterFragment.MoreFragment. A
 * MoreFragmentAction wraps the fragment and is kept in a remembered slot.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class StatisticsOptionItem(val fragment: ChapterFragment.MoreFragment) : Function3<LazyItemScope, Composer, Int, Unit> {

    override public fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0b10001) != 0b10000 || !composer.skipping) {
            composer.startReplaceableGroup(243405582)
            val fragmentChanged = composer.changedInstance(fragment)
            var action = composer.rememberedValue()
            // The remembered MoreFragmentAction is replaced only when the slot is still empty or
            // the fragment instance changed, so recompositions with the same fragment keep one
            // action.
            if (fragmentChanged || action === Composer.Empty) {
                action = MoreFragmentAction(fragment, 1)
                composer.updateRememberedValue(action)
            }
            composer.endReplaceableGroup()
            composehelpers.ComposerCalls.run(composer) { ActionButton(
                null,
                title = "Statistics",
                message = "View year-wise statistics of previous year questions (PYQs)",
                img = "https://app-assets.cdn.example/fly/@width/image/monitoring.png",
                action = action as () -> Unit,
            ) }
        } else {
            // Reached when the flags report nothing changed and skipping is allowed; the previous
            // output of this group is kept.
            composer.skipToGroupEnd()
        }
    }

}
