/*
 * Draws items[index] through the fragment's QuestionItem, after using the change flags to decide
 * whether the pass can be skipped.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.j_2
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import kotlin.jvm.internal.Lambda

class BookmarkItemRenderer(
  private val items: List<*>,
  private val fragment: ChapterBookmarkQuestionsFragment
) : Lambda<Any?>(4),
  Function4<Any?, Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    val lazyItem = p1 as c_2
    val index = (p2 as Number).toInt()
    val composer = p3 as j_2
    val changed = (p4 as Number).toInt()
    // Missing change bits are filled in: 0x2 or 0x4 for the item scope, and 0x10 or 0x20 for the
    // index.
    val resolvedMask = if (changed and 0x6 == 0) {
      (if (composer.changedInstance(lazyItem)) 0x4 else 0x2) or changed
    } else changed

    val finalMask = if (resolvedMask and 0x30 == 0) {
      resolvedMask or if (composer.changed(index)) 0x20 else 0x10
    } else resolvedMask

    // The pass is skipped only if the masked bits equal 0x92. With incoming 0x80, an unchanged
    // scope (0x2) and an unchanged index (0x10) give 146. A changed index gives 0xA2, which masks
    // to 0x82, so the item redraws.
    if (finalMask and 0x93 == 146 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val item = items[index] as BookmarkedQuestion
      composer.startReplaceGroup(-456070937)
      composehelpers.ComposerCalls.run(composer) { fragment.QuestionItem(question = item) }
      composer.endReplaceGroup()
    }
    return Unit
  }
}
