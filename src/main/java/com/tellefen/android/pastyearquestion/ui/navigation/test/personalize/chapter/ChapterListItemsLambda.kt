/*
 * Draws one chapter row of the lazy list by looking up the chapter at the given index and handing
 * it to the fragment's ChapterContent.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter

class ChapterListItemsLambda(
    private val items: List<PersonalizedChapter>,
    private val fragment: ChaptersFragment
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must be within items' bounds; ChapterScreenContent keeps it there by using the
        // list size as the item count.
        val item = items.get(index)
        fragment.ChapterContent(item)
    }
}
