/*
 * Lazy-list item body for a ChapterFragment.MoreFragment that draws one ActionButton for
 * bookmarked questions, with a click action built from the fragment and kept in the composer's
 * remembered slot.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.tellefen.android.metadata.ui.NavigationActionLambda

class BookmarkOptionItem(val fragment: ChapterFragment.MoreFragment) : Function3<LazyItemScope, Composer, Int, Unit> {

    override public fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless bits 0 and 4 of the changed flags read exactly 0b10000 while the
        // composer allows skipping; in that case skipToGroupEnd reuses the last output.
        if ((changed and 0b10001) != 0b10000 || !composer.skipping) {
            composer.startReplaceableGroup(243344402)
            val fragmentChanged = composer.changedInstance(fragment)
            var action = composer.rememberedValue()
            // The action is rebuilt only on first composition (slot still Composer.Empty) or when
            // a different fragment instance arrives, so the button otherwise keeps one action
            // object.
            if (fragmentChanged || action === Composer.Empty) {
                action = NavigationActionLambda(9, fragment)
                composer.updateRememberedValue(action)
            }
            composer.endReplaceableGroup()
            composehelpers.ComposerCalls.run(composer) { ActionButton(
                null,
                title = "Bookmarked Questions",
                message = "Access your saved questions from this chapter",
                img = "https://app-assets.cdn.example/fly/@width/image/bookmark.png",
                action = action as () -> Unit,
            ) }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
