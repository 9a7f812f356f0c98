/*
 * Maps a numeric position to contentType applied to the item at that index. A non-Number position
 * or an out-of-range index throws.
 */
package com.tellefen.android.metadata.ui

class IndexedItemMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(position: Any?): Any? {
        val index = (position as Number).toInt()
        return contentType(items[index])
    }
}
