/*
 * Turns an item-based content type lambda into an index-based one.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

class ContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
