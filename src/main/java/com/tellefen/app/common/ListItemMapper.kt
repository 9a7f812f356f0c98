/*
 * Maps values by kind. Kind 0 turns a v_2 scope into a c_2 built from M_2.a of scope.a(). Any
 * other kind returns the quizId of an UpcomingQuiz, and a value of the wrong type makes the cast
 * throw.
 */
package com.tellefen.app.common

import androidx.compose.foundation.lazy.grid.M_2
import androidx.compose.foundation.lazy.grid.c_2
import androidx.compose.foundation.lazy.grid.v_2
import com.tellefen.android.pastyearquestion.models.UpcomingQuiz
import composehelpers.a

class ListItemMapper(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {

        when (kind) {
            0 -> {
                val scope = value as v_2
                return c_2(
                    M_2.a(scope.a())
                )
            }

            else -> {
                val upcomingQuiz = value as UpcomingQuiz
                return upcomingQuiz.quizId
            }
        }
    }
}
