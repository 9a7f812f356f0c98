package com.tellefen.android.tests.ui.navigation

import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.AnalysisDispatchFunction
import com.tellefen.android.tests.models.TestStructure
import kotlin.jvm.functions.Function1

/**
 * Key lambda for the section list: computes each item's key from its index and section.
 */
class SectionItemKeyLambda(
    private val key: AnalysisDispatchFunction,
    private val items: List<TestStructure.TestSection>
) : Function1<Int, Any> {
    /**
     * Delegates to key with the index and its section; the result must be unique across the list,
     * and items[index] throws outside its bounds.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])!!
    }
}
