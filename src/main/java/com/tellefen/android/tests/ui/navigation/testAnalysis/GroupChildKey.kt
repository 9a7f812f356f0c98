package com.tellefen.android.tests.ui.navigation.testAnalysis

/** The key of the group grid's child cell at an index: [key] of that child. */
class GroupChildKey(private val key: (Any?) -> Any?, private val children: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(children[index])!!
}
