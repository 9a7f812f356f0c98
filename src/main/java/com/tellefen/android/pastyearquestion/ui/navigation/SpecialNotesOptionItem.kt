/*
 * Lazy-list item body for a ChapterFragment.MoreFragment that shows a Special Notes ActionButton.
 * Its click action is built from the fragment and remembered across recompositions.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.work.impl.z_2

class SpecialNotesOptionItem(val fragment: ChapterFragment.MoreFragment) : Function3<LazyItemScope, Composer, Int, Unit> {

    override public fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skipping happens only when the changed flags show no change in bits 0 and 4 (value
        // 0b10000) and the composer reports skipping is allowed.
        if ((changed and 0b10001) != 0b10000 || !composer.skipping) {
            composer.startReplaceableGroup(243375265)
            val fragmentChanged = composer.changedInstance(fragment)
            var action = composer.rememberedValue()
            // A new action is created on first composition or when another fragment instance is
            // passed in. Otherwise the remembered one is reused, so ActionButton keeps the same
            // action object.
            if (fragmentChanged || action === Composer.Empty) {
                action = z_2(14, fragment)
                composer.updateRememberedValue(action)
            }
            composer.endReplaceableGroup()
            composehelpers.ComposerCalls.run(composer) { ActionButton(
                null,
                title = "Special Notes",
                message = "Access your special noted questions from this chapter",
                img = "https://app-assets.cdn.example/fly/@width/image/notes.png",
                action = action as () -> Unit,
            ) }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
