/*
 * Turns an item-based key lambda into an index-based one.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

class ItemKeyFunction(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
