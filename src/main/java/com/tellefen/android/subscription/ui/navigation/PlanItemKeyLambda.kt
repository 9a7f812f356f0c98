/*
 * Maps a list index to a lazy-list key by passing the product at that index to the wrapped
 * TestAnalysisRouteLambda, which is cast to an untyped function. An index outside items throws
 * from the list lookup.
 */
package com.tellefen.android.subscription.ui.navigation

import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class PlanItemKeyLambda(
    key: TestAnalysisRouteLambda,
    private val items: List<*>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    @Suppress("UNCHECKED_CAST")
    private val key = key as Function1<Any?, Any?>

    override fun invoke(p1: Int): Any? {
        return this@PlanItemKeyLambda.key.invoke(items[p1])
    }
}
