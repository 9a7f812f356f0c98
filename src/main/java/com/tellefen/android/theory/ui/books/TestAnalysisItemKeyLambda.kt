/*
 * Gives the key for the book at an index by passing items[index] to TestAnalysisRouteLambda. An
 * out-of-range index throws IndexOutOfBoundsException.
 */
package com.tellefen.android.theory.ui.books

import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda
import exam.content.Book

class TestAnalysisItemKeyLambda(
    private val key: TestAnalysisRouteLambda,
    private val items: List<Book>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
