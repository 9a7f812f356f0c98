// ContinuationImpl and DebugMetadata are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Keeps getQuestionByIdOfPermalink's progress across a suspension. invokeSuspend saves the
 * delivered outcome in result, flags label, and calls the function again with null and this
 * object, passing back its value or suspension marker. The annotation ties the frame to that
 * method for stack traces.
 */
@DebugMetadata(
    f = "EGPastQuestion.kt", 
    l = [266], 
    i = [], 
    s = [], 
    n = [], 
    m = "getQuestionByIdOfPermalink", 
    c = "com.tellefen.android.pastyearquestion.EGPastQuestion"
)
internal class GetPermalinkQuestionContinuation(
    pastQuestion: EGPastQuestion,
    completion: ContinuationImpl?
): ContinuationImpl(completion) {

    var label: Int = 0
    var result: Any? = null
    private val pastQuestion: EGPastQuestion

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value holds either the value or a wrapped failure, so nothing is thrown at this
        // point.
        this.result = result.value
        this.label = label or Integer.MIN_VALUE
        // Re-enters the suspend function with this continuation.
        return (pastQuestion::getQuestionByIdOfPermalink as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }

    init {
        this.pastQuestion = pastQuestion
    }
}
