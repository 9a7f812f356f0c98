package com.tellefen.android.theory.ui

/** Maps a lazy list index to the content type of the item at that position. */
class LazyItemContentType(contentType: ContentTypeLambda, items: List<*>) : (Int) -> Any? {
    private val contentType: (Any?) -> Any? = contentType
    private val items: List<*> = items

    /**
     * index must lie within items, or List.get throws; contentType decides the result.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
