/*
 * Turns a key function of position and item into a function of position alone, looking the item up
 * in the fixed items list.
 */
package com.tellefen.android.tests.ui.navigation.test

import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.AnalysisDispatchFunction

class KeyedItemLambda(
    private val key: AnalysisDispatchFunction,
    private val items: List<Any?>
) : kotlin.jvm.functions.Function1<Int, Any?> {
    override fun invoke(position: Int): Any? {
        return key(position, items[position])
    }
}
