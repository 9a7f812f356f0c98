// ContinuationImpl and DebugMetadata are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import com.tellefen.android.pastyearquestion.PastQuestionService as EGPastQuestion
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumes getUpcomingQuizzes on the Quiz type after a suspension; EGPastQuestion here is an import
 * alias for PastQuestionService. The outcome is saved in result and label is flagged. The function
 * is then re-entered with four nulls and this object, and its return passes straight back.
 */
@DebugMetadata(
    f = "EGPastQuestion.kt", 
    l = [266], 
    i = [], 
    s = [], 
    n = [], 
    m = "getUpcomingQuizzes", 
    c = "com.tellefen.android.pastyearquestion.EGPastQuestion\$Quiz"
)
internal class GetUpcomingQuizzesContinuation(
    quiz: EGPastQuestion.Quiz,
    completion: ContinuationImpl?
): ContinuationImpl(completion) {

    var label: Int = 0
    var result: Any? = null
    private val quiz: EGPastQuestion.Quiz

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks re-entry while leaving the state number in the low bits unchanged.
        this.label = label or Integer.MIN_VALUE
        // Re-enters the suspend function with this continuation.
        return (quiz::getUpcomingQuizzes as (Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, null, this)
    }

    init {
        this.quiz = quiz
    }
}
