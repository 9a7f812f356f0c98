/*
 * Adapts a per-item key function into one over indexes; the key for items[index] must be non-null,
 * since a null result makes the !! throw.
 */
package com.tellefen.android.tests.ui.navigation

import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisChartLambda

class ItemKeyLambda(
    key: TestAnalysisChartLambda,
    private val items: List<Any>,
) : Function1<Int, Any> {
    @Suppress("UNCHECKED_CAST")
    private val key = key as Function1<Any?, Any?>

    override fun invoke(index: Int): Any = key.invoke(items[index])!!
}
