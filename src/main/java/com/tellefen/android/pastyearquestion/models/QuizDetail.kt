/*
 * Extends the quiz summary with its question groups and a map from string keys to
 * Question.UserState. Both are empty when the JSON leaves them out.
 */
package com.tellefen.android.pastyearquestion.models

import app.question.Question
import com.google.gson.annotations.SerializedName

class QuizDetail : QuizSummary() {
    @SerializedName("questions")
    val questions: List<PastYearQuestionGroup> = emptyList()

    @SerializedName("userState")
    val userState: Map<String, Question.UserState> = emptyMap()
}
