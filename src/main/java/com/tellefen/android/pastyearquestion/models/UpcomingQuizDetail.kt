/*
 * Adds the quiz's question groups to an upcoming quiz; the list is empty when the JSON has none.
 */
package com.tellefen.android.pastyearquestion.models

import com.google.gson.annotations.SerializedName

class UpcomingQuizDetail : UpcomingQuiz() {
    @SerializedName("questions")
    val questions: List<PastYearQuestionGroup> = emptyList()
}
