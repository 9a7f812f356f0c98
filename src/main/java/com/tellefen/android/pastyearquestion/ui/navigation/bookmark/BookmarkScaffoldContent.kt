/*
 * Wraps BookmarkActionsLayout in a full-width Card with 2 dp elevation, passing the same fragment,
 * bookmark and isVisible through unchanged.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.q0_2
import androidx.compose.ui.h_2
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion

class BookmarkScaffoldContent(
  private val fragment: ChapterBookmarkQuestionsFragment,
  private val bookmark: BookmarkedQuestion,
  private val isVisible: q0_2<Boolean>
) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as androidx.compose.runtime.Composer
    // Recomposes unless the low two bits of p2 are 2 and the composer may skip; in that case the
    // card and its content are left as they were.
    if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.skipping) {
      composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Card(modifier = (androidx.compose.ui.Modifier).fillMaxWidth(1F), elevation = androidx.compose.ui.unit.Dp(2F), content = composehelpers.ComposerCalls.lambda(composer, -557424223, BookmarkActionsLayout(fragment, bookmark, isVisible))) }
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }
}
