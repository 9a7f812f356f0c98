/*
 * Maps a list index to the key TestAnalysisChartLambda returns for that item; a null key throws
 * NullPointerException.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisChartLambda

internal class TestAnalysisKeyMapper(
    private val key: TestAnalysisChartLambda,
    private val items: ArrayList<*>
) : (Int) -> Any {

    override fun invoke(index: Int): Any =
        key.invoke(items[index])!!
}
