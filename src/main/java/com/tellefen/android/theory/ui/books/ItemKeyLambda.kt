/*
 * Turns a chapter key function into an index-based one by looking up items[index] and returning
 * whatever key gives for that chapter.
 */
package com.tellefen.android.theory.ui.books

import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.NavigationActions
import exam.content.BookChapter

class ItemKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<BookChapter>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
