/*
 * Returns the content type of the item at a lazy-list index; an index outside `items` throws.
 */
package com.tellefen.android.metadata.ui

class LazyContentTypeLambda(
    private val contentType: NullContentType,
    private val items: List<Any>
) : Function1<Int,Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
