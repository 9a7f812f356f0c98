package com.tellefen.android.pastyearquestion.ui.navigation.quiz

/**
 * Item content lookup for lazy lists.
 * Maps an index to the content type of items[index].
 */
class ItemContentLookup(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * An index outside items throws IndexOutOfBoundsException before contentType runs.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
