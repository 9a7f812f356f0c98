/*
 * Holds the scoring of one group of questions. It records marks and negative marks against their
 * totals, two time figures, accuracy, question counts by outcome, and the questions themselves.
 * Values come in through the constructor or from Gson, and the no-argument constructor supplies
 * zero and empty defaults. Equality and hashCode cover all fourteen fields in the same order.
 */
package com.tellefen.android.pastyearquestion.models

import com.google.gson.annotations.SerializedName

class SingleGroupAnalysis(@SerializedName("title") val title: String,
                          @SerializedName("marks") val marks: Double,
                          @SerializedName("totalMarks") val totalMarks: Double,
                          @SerializedName("negativeMarks") val negativeMarks: Double,
                          @SerializedName("totalNegativeMarks") val totalNegativeMarks: Double,
                          @SerializedName("time") var time: Long,
                          @SerializedName("timeTaken") val timeTaken: Long,
                          @SerializedName("accuracy") val accuracy: Double,
                          @SerializedName("totalQuestions") val totalQuestions: Int,
                          @SerializedName("attempted") val attempted: Int,
                          @SerializedName("wrong") val wrong: Int,
                          @SerializedName("correct") val correct: Int,
                          @SerializedName("none") val none: Int,
                          @SerializedName("questions") val questions: List<PastYearQuestion>) {
    /**
     * Lets Gson build an instance through a no-argument constructor, so fields missing from the
     * JSON keep these zero and empty values. Such a default instance hashes to 1, because every
     * term is 0 except the empty list, whose hash is 1.
     */
    constructor() : this("", 0.0, 0.0, 0.0, 0.0, 0L, 0L, 0.0, 0, 0, 0, 0, 0, emptyList())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SingleGroupAnalysis

        if (title != other.title) return false
        // Doubles are compared with compareTo rather than ==, which treats NaN as equal to NaN and
        // 0.0 as different from -0.0. That matches Double.hashCode below, so equal objects keep
        // equal hashes.
        if (marks.compareTo(other.marks) != 0) return false
        if (totalMarks.compareTo(other.totalMarks) != 0) return false
        if (negativeMarks.compareTo(other.negativeMarks) != 0) return false
        if (totalNegativeMarks.compareTo(other.totalNegativeMarks) != 0) return false
        if (time != other.time) return false
        if (timeTaken != other.timeTaken) return false
        if (accuracy.compareTo(other.accuracy) != 0) return false
        if (totalQuestions != other.totalQuestions) return false
        if (attempted != other.attempted) return false
        if (wrong != other.wrong) return false
        if (correct != other.correct) return false
        if (none != other.none) return false
        if (questions != other.questions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + marks.hashCode()
        result = 31 * result + totalMarks.hashCode()
        result = 31 * result + negativeMarks.hashCode()
        result = 31 * result + totalNegativeMarks.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + timeTaken.hashCode()
        result = 31 * result + accuracy.hashCode()
        // Int fields are added as they are, since an Int is its own hash.
        result = 31 * result + totalQuestions
        result = 31 * result + attempted
        result = 31 * result + wrong
        result = 31 * result + correct
        result = 31 * result + none
        result = 31 * result + questions.hashCode()
        return result
    }

    override fun toString(): String {
        // The label reads PastYearQuestionSingleGroupAnalysis rather than the class name, which
        // matters when searching logs.
        return "PastYearQuestionSingleGroupAnalysis(title=$title, marks=$marks, totalMarks=$totalMarks, " +
                "negativeMarks=$negativeMarks, totalNegativeMarks=$totalNegativeMarks, time=$time, " +
                "timeTaken=$timeTaken, accuracy=$accuracy, totalQuestions=$totalQuestions, attempted=$attempted, " +
                "wrong=$wrong, correct=$correct, none=$none, questions=$questions)"
    }
}
