// ContinuationImpl and DebugMetadata are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Resumes checkUserLimit after a suspension, storing the delivered outcome in result and flagging
 * label before the call. The call passes only this continuation, matching the parameterless
 * signature it is cast to.
 */
@DebugMetadata(
    f = "EGPastQuestion.kt", 
    l = [266], 
    i = [], 
    s = [], 
    n = [], 
    m = "checkUserLimit", 
    c = "com.tellefen.android.pastyearquestion.EGPastQuestion"
)
internal class CheckUserLimitContinuation(
    pastQuestion: EGPastQuestion,
    completion: ContinuationImpl?
): ContinuationImpl(completion) {

    var label: Int = 0
    var result: Any? = null
    private val pastQuestion: EGPastQuestion

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Or-ing in the sign bit keeps the lower state bits intact while marking this as a
        // resumption the state machine can recognise.
        this.label = label or Integer.MIN_VALUE
        // Re-enters the suspend function with this continuation.
        return (pastQuestion::checkUserLimit as (Continuation<Any?>) -> Any?)(this)
    }

    init {
        this.pastQuestion = pastQuestion
    }
}
