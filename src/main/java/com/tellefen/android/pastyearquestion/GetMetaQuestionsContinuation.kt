// ContinuationImpl and DebugMetadata are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Resumes getMetaQuestions after a suspension. The delivered outcome goes into result, label gets
 * the resume flag, and the function is re-entered with null, three false flags and this object.
 * Its value or suspension marker returns unchanged to the resumer. The annotation maps the frame
 * to that method.
 */
@DebugMetadata(
    f = "EGPastQuestion.kt", 
    l = [266], 
    i = [], 
    s = [], 
    n = [], 
    m = "getMetaQuestions", 
    c = "com.tellefen.android.pastyearquestion.EGPastQuestion"
)
internal class GetMetaQuestionsContinuation(
    pastQuestion: EGPastQuestion,
    completion: ContinuationImpl?
): ContinuationImpl(completion) {

    var label: Int = 0
    var result: Any? = null
    private val pastQuestion: EGPastQuestion

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit separates a resumption from a first call without disturbing the stored
        // state number.
        this.label = label or Integer.MIN_VALUE
        // Re-enters the suspend function with this continuation.
        return (pastQuestion::getMetaQuestions as (Any?, Boolean, Boolean, Boolean, Continuation<Any?>) -> Any?)(null, false, false, false, this)
    }

    init {
        this.pastQuestion = pastQuestion
    }
}
