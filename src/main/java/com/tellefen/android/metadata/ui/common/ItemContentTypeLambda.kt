/*
 * Maps a lazy list index to the content type of the item at that index.
 */
package com.tellefen.android.metadata.ui.common

class ItemContentTypeLambda(
    private val contentType: NullContentTypeLambda,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
