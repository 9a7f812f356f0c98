package com.tellefen.android.pastyearquestion.ui.navigation.notes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import composehelpers.ComposerCalls

/*
 * The per-item lambdas of a chapter's noted-questions list in the merged list lambda's form: the key
 * and content type of the item at an index, the item itself and the empty-list line.
 */

/** The key of the item at an index: [key] applied to that item. */
class ItemKeyLambda(private val key: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])!!
}

/** The content type of the item at an index: [contentType] applied to that item. */
class ItemContentTypeLambda(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

/** Every item has the same (null) content type. */
object NoContentTypeLambda : (Any?) -> Any? {
    val INSTANCE: NoContentTypeLambda get() = this

    override fun invoke(item: Any?): Any? = null
}

/** The noted question at an index, drawn by the notes screen. */
internal class LazyItemContent(private val items: List<*>, private val fragment: MetaNotesFragment) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        ComposerCalls.run(composer) { fragment.renderNote(items[index] as PastYearQuestion) }
}

/** The line shown when the chapter has no noted questions. */
object EmptyItemContent {
    val content: @Composable LazyItemScope.() -> Unit = { Text(text = "No notes in this chapter yet") }
}
