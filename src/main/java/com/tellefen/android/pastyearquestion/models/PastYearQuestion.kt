/*
 * Extends Question with past-paper fields that Gson reads by the given JSON names. Answers are
 * checked by sending the question id and the user's input, selected index and time spent to the
 * service.
 */
package com.tellefen.android.pastyearquestion.models

import app.question.Question
import app.request.CheckAnswerRequestInput
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.google.gson.annotations.SerializedName

class PastYearQuestion : Question() {

    @SerializedName("year")
    var year: Int = 0
        private set

    @SerializedName("exam")
    val exam: String = ""

    @SerializedName("paperTitle")
    val paperTitle: String = ""

    /**
     * Gson also accepts a yearKey field for this value.
     */
    @SerializedName(value = "paperId", alternate = ["yearKey"])
    val paperId: String = ""

    @SerializedName("section")
    val section: List<String> = listOf()

    /**
     * The !! throws if requestAnswerCheck returns null.
     */
    override suspend fun checkAnswer(): Question.CheckAnswerResult {
        return PastQuestionService.instance.requestAnswerCheck(
                CheckAnswerRequestInput(
                        questionId,
                        userState.input,
                        userState.selectedIndex,
                        userState.timeSpent
                )
        )!!
    }
}
