package com.tellefen.android.pastyearquestion.ui.navigation

import app.navigation.NavRouteLambda

// Maps a list position to the key of the item at that position.
class LazyKeyMapper(
    private val key: NavRouteLambda,
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index is outside items.
     */
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
