package com.tellefen.android.pastyearquestion.models

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest

/**
 * Maps each questionId to its userState across all groups.
 */
internal class TestUserStateCoroutine(private val groups: List<PastYearQuestionGroup>) {
    fun run(): Map<String, Any> {
        val userState = mutableMapOf<String, Any>()
        val gx = arrayListOf<PastYearQuestionTest.Group>()
        groups.forEach {
            gx.add(PastYearQuestionTest.Group(it.title, 2).apply {
                questionIds = it.questions.map { q ->
                    userState[q.questionId] = q.userState
                    q.questionId
                }
            })
        }
        return userState
    }
}
