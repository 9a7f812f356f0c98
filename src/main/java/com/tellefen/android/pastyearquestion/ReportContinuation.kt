@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tellefen.android.pastyearquestion

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

// Continuation state of the suspending EGPastQuestion.report call.
@DebugMetadata(c = "com.tellefen.android.pastyearquestion.EGPastQuestion", f = "EGPastQuestion.kt", l = [266], m = "report")
// ContinuationImpl is internal to the standard library; the compiled class extends it as well.
@Suppress("EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
class ReportContinuation(private val pastQuestion: EGPastQuestion, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    /**
     * Stores the outcome, then sets the sign bit to mark a resume: label 1 becomes 0x80000001.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? { this.result = result; label = label or Integer.MIN_VALUE
        // Report goes as null on re-entry.
        return pastQuestion.report(null, this) }
}
