/*
 * Maps an index to the content type of the book there. NullItemTypeLambda makes that always null.
 */
package com.tellefen.android.theory.ui.books

import exam.content.Book

class BooksItemContentTypeLambda(
    private val contentType: NullItemTypeLambda,
    private val items: List<Book>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
