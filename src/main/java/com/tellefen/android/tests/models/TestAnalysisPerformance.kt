package com.tellefen.android.tests.models

import com.tellefen.android.core.extensions.formatDouble
import com.google.gson.annotations.SerializedName

data class TestAnalysisPerformance(
    @SerializedName("timeSpent") val timeSpent: Long = 0,
    @SerializedName("maxTime") val maxTime: Long = 0,
    @SerializedName("totalQuestions") val totalQuestions: Int = 0,
    @SerializedName("attempted") val attempted: Long = 0,
    @SerializedName("correct") val correct: Int = 0,
    @SerializedName("wrong") val wrong: Int = 0,
    @SerializedName("none") val none: Int = 0,
    @SerializedName("marks") val marks: Double = 0.0,
    @SerializedName("maxMarks") val maxMarks: Double = 0.0,
    @SerializedName("negMarks") val negMarks: Double = 0.0,
    @SerializedName("maxNegMarks") val maxNegMarks: Double = 0.0,
    @SerializedName("accuracy") val accuracy: Double = 0.0,
) {
    /**
     * Gives the percentage of attempted questions that were correct, passed through formatDouble
     * and parsed back. For example, 3 of 4 gives 75.0. Zero attempted returns 0.0 instead of
     * dividing by zero.
     */
    fun computeAccuracy(): Double {
        return when {
            attempted <= 0L -> 0.0
            else -> (correct.toDouble() / attempted * 100.0).formatDouble().toDouble()
        }
    }

    /** Time the attempt took: the time spent on it. */
    val timeTaken: Long get() = timeSpent

    fun timeTaken(): Long = timeSpent

    /** The time the test allows. */
    val totalTime: Long get() = maxTime

    /** Marks won on right answers, before the penalty. */
    fun score(): Double = marks

    /** Marks lost on wrong answers (negative marking). */
    fun penalty(): Double = negMarks

    /** The most marks the questions can give. */
    fun totalMarks(): Double = maxMarks

    /** The section card's labels' names: marks won, marks lost, the most marks, questions attempted. */
    val positiveMarks: Double get() = marks

    val negativeMarks: Double get() = negMarks

    val totalMarks: Double get() = maxMarks

    val attemptedCount: Long get() = attempted

    @Suppress("UNUSED")
    companion object {
        /**
         * copy leaves the given instance unchanged.
         */
        fun withAccuracy(analysis: TestAnalysisPerformance, accuracy: Double): TestAnalysisPerformance {
            return analysis.copy(accuracy = accuracy)
        }
    }
}
