/*
 * Collects the user state of every question in the given groups into a map keyed by question id.
 * When an id appears more than once, the state from its later occurrence replaces the earlier one.
 */
package com.tellefen.android.pastyearquestion.models

import app.question.Question
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest

internal class TestUserStateCoroutine(private val groups: List<PastYearQuestionGroup>) {
    fun run(): Map<String, Question.UserState> {
        val userState = mutableMapOf<String, Question.UserState>()
        val gx = arrayListOf<PastYearQuestionTest.Group>()
        groups.forEach {
            gx.add(PastYearQuestionTest.Group(it.title).apply {
                questionIds = it.questions.map { q ->
                    userState[q.questionId] = q.userState
                    q.questionId
                }
            })
        }
        return userState
    }
}
