/*
 * Converts each question group into a PastYearQuestionTest.Group with the same title and the ids
 * of its questions, keeping both group and question order.
 */
package com.tellefen.android.pastyearquestion.models

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest

internal class TestGroupsCoroutine(private val groups: List<PastYearQuestionGroup>) {
    fun run(): List<PastYearQuestionTest.Group> {
        val gx = arrayListOf<PastYearQuestionTest.Group>()
        groups.forEach {
            gx.add(PastYearQuestionTest.Group(it.title).apply {
                questionIds = it.questions.map { q ->
                    q.questionId
                }
            })
        }

        return gx
    }

}
