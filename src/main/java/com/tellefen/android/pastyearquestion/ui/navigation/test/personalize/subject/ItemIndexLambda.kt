/*
 * Reads items[index], so an out-of-range index throws, then returns null for every index.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

class ItemIndexLambda(private val items: List<Pair<Long, Long>>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
