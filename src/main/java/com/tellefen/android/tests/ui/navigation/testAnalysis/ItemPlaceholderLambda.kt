/*
 * Reads items[index], throwing when it is out of range, then returns null.
 */
package com.tellefen.android.tests.ui.navigation.testAnalysis

internal class ItemPlaceholderLambda(private val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items.get(index)
        return null
    }
}
