/*
 * Gives a key for the item at an index by passing that item to the held NavigationActions
 * function.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.NavigationActions

class ItemKeyLambda(
    private val key: NavigationActions,
    private val items: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = key(items[index])
}
