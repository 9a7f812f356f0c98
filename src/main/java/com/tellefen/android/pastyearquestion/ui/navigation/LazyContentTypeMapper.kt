package com.tellefen.android.pastyearquestion.ui.navigation

// Maps a list position to the content type of the item at that position.
class LazyContentTypeMapper(
    private val contentType: NullLambda,
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * An index outside items throws rather than yielding null.
     */
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
