/*
 * Fetches quizzes with the status fixed to upcoming, filtered by type, country, exam group and
 * exam.
 */
package com.tellefen.android.pastyearquestion

suspend fun upcomingQuizzesCoroutine(type: String, country: String, examGroup: String, exam: String) =
    EGPastQuestion.instance.quizApi().getQuizzesByStatus(type, "upcoming", country, examGroup, exam)
