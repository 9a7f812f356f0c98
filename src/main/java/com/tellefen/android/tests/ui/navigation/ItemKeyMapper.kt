package com.tellefen.android.tests.ui.navigation

import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizNavLambda

// Maps a lazy list index to the key of the item at that index.
class ItemKeyMapper(
    private val key: QuizNavLambda,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index is outside items.
     */
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
