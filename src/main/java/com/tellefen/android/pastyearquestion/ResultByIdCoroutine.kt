/*
 * Suspending wrapper that fetches one user quiz by id from the quiz API.
 */
package com.tellefen.android.pastyearquestion

suspend fun resultByIdCoroutine(id: String) = EGPastQuestion.instance.quizApi().getUserQuizById(id)
