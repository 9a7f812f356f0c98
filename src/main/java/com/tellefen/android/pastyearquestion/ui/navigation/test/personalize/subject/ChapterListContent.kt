/*
 * Turns the UiState held in the shared state into LazyColumn rows, and hands the chapter selector
 * to each row's renderer. Mode 0 uses SubjectItemRenderer, and every other mode uses
 * OptionItemRenderer.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import uistate.UiState
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel

// LazyColumn content listing the loaded items; the mode picks the item renderer.
class ChapterListContent(
    val chaptersState: MutableState<*>,
    val chapterSelector: ChapterViewModel,
    val mode: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        when (this.mode) {
            0 -> {
                // A null state value or null data becomes an empty list, so no rows are emitted.
                // Data that is present but is not a List makes the cast throw.
                val data = (chaptersState.value as UiState<*>?)?.data as List<*>? ?: emptyList<Any?>()

                scope.items(data) { chapter ->
                    SubjectItemRenderer(chapter, chapterSelector)
                }

            }

            else -> {
                val data = (chaptersState.value as UiState<*>?)?.data as List<*>? ?: emptyList<Any?>()

                scope.items(data) { chapter ->
                    OptionItemRenderer(chapter, chapterSelector)
                }
            }
        }
    }

}
