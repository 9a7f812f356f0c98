package com.tellefen.android.pastyearquestion.ui.navigation

// Maps a list position to the content type of the item at that position.
class ItemContentTypeMapper(
    private val contentType: NullItemMapper,
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * Yields null for every in-range index, since NullItemMapper ignores the item.
     */
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
