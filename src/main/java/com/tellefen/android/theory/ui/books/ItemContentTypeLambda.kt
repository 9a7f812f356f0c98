/*
 * Returns NullItemKeyLambda's result, always null, for the chapter at an index. Out-of-range
 * indexes throw.
 */
package com.tellefen.android.theory.ui.books

import exam.content.BookChapter

class ItemContentTypeLambda(
    private val contentType: NullItemKeyLambda,
    private val items: List<BookChapter>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
