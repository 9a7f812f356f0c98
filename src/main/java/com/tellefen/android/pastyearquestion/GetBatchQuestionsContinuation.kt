// ContinuationImpl and DebugMetadata are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Resumes getBatchQuestions after a suspension. The delivered outcome is kept in result, label is
 * flagged, and the function is called again with null, false and this object. Any value or
 * suspension marker it returns passes straight back.
 */
@DebugMetadata(
    f = "EGPastQuestion.kt", 
    l = [266], 
    i = [], 
    s = [], 
    n = [], 
    m = "getBatchQuestions", 
    c = "com.tellefen.android.pastyearquestion.EGPastQuestion"
)
internal class GetBatchQuestionsContinuation(
    pastQuestion: EGPastQuestion,
    completion: ContinuationImpl?
): ContinuationImpl(completion) {

    var label: Int = 0
    var result: Any? = null
    private val pastQuestion: EGPastQuestion

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Or-ing Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes negative yet
        // keeps its state number in the low bits.
        this.label = label or Integer.MIN_VALUE
        // Re-enters the suspend function with this continuation.
        return (pastQuestion::getBatchQuestions as (Any?, Boolean, Continuation<Any?>) -> Any?)(null, false, this)
    }

    init {
        this.pastQuestion = pastQuestion
    }
}
