/*
 * Turns an index into a key by passing the index and items[index] to key.
 */
package com.tellefen.android.tests.ui.navigation.testAnalysis

internal class ItemKeyLambda(private val key: Function2<Int, Any?, Any?>, private val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key.invoke(index, items.get(index))
    }
}
