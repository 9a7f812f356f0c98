package com.tellefen.android.pastyearquestion.ui.navigation

import app.navigation.ScreenConfigurator

// Maps a list position to the key of the item at that position.
class ItemKeyMapper(
    private val key: ScreenConfigurator,
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * The key depends only on the item, so it follows the item when positions shift.
     */
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
