package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.foundation.layout.B0_2
import androidx.compose.material.O_2
import androidx.compose.runtime.q0_2
import androidx.compose.ui.h_2
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion

class BookmarkScaffoldContent(
  private val fragment: ChapterBookmarkQuestionsFragment,
  private val bookmark: BookmarkedQuestion,
  private val isVisible: q0_2<Boolean>
) : Function2<Any?, Any?, Any?> {
  /**
   * Each pass hands a new BookmarkActionsLayout built from the same fragment, bookmark and
   * isVisible to O_2.a.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as androidx.compose.runtime.j_2
    if (((p2 as Number).toInt() and 0x3) != 0x2 || !composer.s()) {
      O_2.a(
        B0_2.d(h_2.a_2.a, 1F),
        null,
        0L,
        null,
        2F,
        androidx.compose.runtime.internal.b_2.c(
          -557424223,
          BookmarkActionsLayout(fragment, bookmark, isVisible),
          composer
        ),
        composer,
        1769478,
        0x1E
      )
    } else {
      composer.w()
    }
    return Unit
  }
}
