package com.tellefen.android.theory.ui

import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda

/** Maps a lazy list index to the key of the item at that position. */
class LazyItemKey(key: TestAnalysisRouteLambda, items: List<*>) : (Int) -> Any? {
    /**
     * Stored as (Any?) -> Any?, so any item type is passed to key unchanged.
     */
    private val key: (Any?) -> Any? = key
    private val items: List<*> = items

    /**
     * index must lie within items; List.get throws IndexOutOfBoundsException otherwise.
     */
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
