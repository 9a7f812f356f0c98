/*
 * Maps a lazy list index to the content type of the item at that index.
 */
package com.tellefen.android.tests.ui.navigation

class ItemContentTypeMapper(
    private val contentType: NullReturningFunction,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
