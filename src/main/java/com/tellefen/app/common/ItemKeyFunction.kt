/*
 * Turns a list index into an item key by passing the index and its item to key.
 */
package com.tellefen.app.common

import com.tellefen.android.design.compose.ComposeLambda

internal class ItemKeyFunction(private val key: ComposeLambda, private val items: List<*>) : Function1<Int, Any> {
    
    public operator override fun invoke(i: Int): Any {
        return key.invoke(i, items.get(i))
    }
}
