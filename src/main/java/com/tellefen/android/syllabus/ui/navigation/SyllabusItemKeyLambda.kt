/*
 * Turns QuizNavLambda into a lazy-list key function: the index is cast to Number, and the key is
 * that lambda's result for the syllabus at that position.
 */
package com.tellefen.android.syllabus.ui.navigation

import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizNavLambda
import model.Syllabus

internal class SyllabusItemKeyLambda(
    val key: QuizNavLambda,
    val items: List<Syllabus>,
): Function1<Any, Any?> {

    override fun invoke(
        index: Any,
    ): Any? {
        val position = (index as Number).toInt()
        return key(items[position])
    }

}
