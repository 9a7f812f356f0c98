package com.tellefen.android.metadata.ui.common

import app.navigation.NavRouteLambda

// Maps a lazy list index to the key of the item at that index.
class ItemKeyLambda(
    private val key: NavRouteLambda,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Index must lie within items, otherwise this throws IndexOutOfBoundsException.
        return key.invoke(items[index])!!
    }
}
