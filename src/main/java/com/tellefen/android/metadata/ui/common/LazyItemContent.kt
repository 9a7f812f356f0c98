/*
 * Draws one chapter topic row of a lazy list by casting the item at the given index to a
 * ChapterTopic and handing it to the fragment's TopicItem.
 */
package com.tellefen.android.metadata.ui.common

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import exam.content.ChapterTopic as Topic

class LazyItemContent(
    private val items: List<*>,
    private val fragment: ChapterTopicsFragment,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        val composer2 = composer
        var bits = flags
        // Record which arguments changed so an unchanged item can be skipped.
        if ((flags and 6) == 0) {
            val changed = composer2.changed(scope)
            bits = bits or (if (changed) 4 else 2)
        }
        if ((bits and 0x30) == 0) {
            val changed2 = composer2.changed(index)
            bits = bits or (if (changed2) 32 else 16)
        }
        // Skips only when both arguments are marked unchanged (2 and 16), bit 1 is clear, bit 128
        // is set and the composer allows skipping; bits 146 pass, while 162 (index changed, 32)
        // gives 130 after masking and forces a redraw.
        if ((bits and 147) != 146 || !composer2.skipping) {
            val topic = items[index] as Topic
            composer2.startReplaceableGroup(-1727823482)
            fragment.TopicItem(topic, composer2, 0)
            composer2.endReplaceableGroup()
        } else {
            composer2.skipToGroupEnd()
        }
    }
}
