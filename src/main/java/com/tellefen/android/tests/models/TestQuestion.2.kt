/*
 * Summarises a list of test questions against the user's per-question states, keyed by question
 * id, on the default dispatcher. Both functions look up each question's state the same way,
 * falling back to a default UserState when none is stored. They then sort each question as right,
 * wrong or unanswered, one into counters and marks, the other into titled groups.
 */
package com.tellefen.android.tests.models

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun List<TestQuestion>.getPerformance(state: Map<String, TestQuestion.UserState>): TestAnalysisPerformance =
    withContext(Dispatchers.Default) {
        var correct = 0
        var wrong = 0
        var unAttempted = 0

        var marksAllotted = 0.0
        var maxMarks = 0.0
        var negMarks = 0.0
        var maxNegMarks = 0.0

        var timeSpent = 0L
        var allottedTime = 0L
        var totalAttempts = 0L

        // Single loop over all questions

        forEach { question ->
            val userState = state[question.questionId] ?: TestQuestion.UserState()


            // Earned marks come only from right answers and negative marks only from wrong ones;
            // an unanswered question adds to neither.
            if (userState.isAnswered) {
                totalAttempts++
                if (userState.isRight) {
                    correct++
                    marksAllotted += userState.marksAllotted
                } else {
                    wrong++
                    negMarks += userState.negMarksAllotted
                }
            } else {
                unAttempted++
            }

            // Maximum marks, maximum negative marks and allotted time add up over every question,
            // answered or not, so three 4-mark questions give maxMarks 12 even if one is skipped.
            maxMarks += question.marks
            maxNegMarks += question.negMarks

            timeSpent += userState.timeSpent
            allottedTime += question.timeAllotted
        }

        // The summary is built first and then handed, with its own computeAccuracy() result, to
        // withAccuracy.
        TestAnalysisPerformance(
            timeSpent = timeSpent,
            maxTime = allottedTime,
            totalQuestions = size,
            attempted = totalAttempts,
            correct = correct,
            wrong = wrong,
            none = unAttempted,
            marks = marksAllotted,
            maxMarks = maxMarks,
            negMarks = negMarks,
            maxNegMarks = maxNegMarks
        ).run { TestAnalysisPerformance.withAccuracy(this, computeAccuracy()) }
    }

suspend fun List<TestQuestion>.getPreviewGroups(state: Map<String, TestQuestion.UserState>): Map<String, List<TestQuestion>> =
    withContext(Dispatchers.Default) {
        val trueQuestions = mutableListOf<TestQuestion>()
        val falseQuestions = mutableListOf<TestQuestion>()
        val nullQuestions = mutableListOf<TestQuestion>()

        // Each question goes into exactly one list, keeping its order from the source list.
        forEach {
            val userState = state[it.questionId] ?: TestQuestion.UserState()
            (if (userState.isAnswered) {
                if (userState.isRight)
                    trueQuestions
                else
                    falseQuestions
            } else
                nullQuestions)
                .add(it)
        }
        // Keys carry the group size, so two wrong answers give "Wrong (2)". Empty groups are left
        // out, and mutableMapOf keeps insertion order: correct, then wrong, then not attempted.
        mutableMapOf<String, List<TestQuestion>>().apply {
            if (trueQuestions.isNotEmpty())
                put("Correct (${trueQuestions.size})", trueQuestions)
            if (falseQuestions.isNotEmpty())
                put("Wrong (${falseQuestions.size})", falseQuestions)
            if (nullQuestions.isNotEmpty())
                put("Not Attempted (${nullQuestions.size})", nullQuestions)
        }
    }
