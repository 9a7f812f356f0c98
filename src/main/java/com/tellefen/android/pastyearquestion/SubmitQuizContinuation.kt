// ContinuationImpl and DebugMetadata are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import com.tellefen.android.pastyearquestion.PastQuestionService as EGPastQuestion
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Carries submitQuiz on the Quiz type, reached through the PastQuestionService alias, across a
 * suspension. The finished call's outcome is stored in result and label is flagged. The function
 * then runs again with null and this object, returning its value or suspension marker.
 */
@DebugMetadata(
    f = "EGPastQuestion.kt", 
    l = [266], 
    i = [], 
    s = [], 
    n = [], 
    m = "submitQuiz", 
    c = "com.tellefen.android.pastyearquestion.EGPastQuestion\$Quiz"
)
internal class SubmitQuizContinuation(
    quiz: EGPastQuestion.Quiz,
    completion: ContinuationImpl?
): ContinuationImpl(completion) {

    var label: Int = 0
    var result: Any? = null
    private val quiz: EGPastQuestion.Quiz

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Or-ing in the sign bit turns, for example, label 1 into a negative number whose low bits
        // still hold state 1.
        this.label = label or Integer.MIN_VALUE
        // Re-enters the suspend function with this continuation.
        return (quiz::submitQuiz as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }

    init {
        this.quiz = quiz
    }
}
