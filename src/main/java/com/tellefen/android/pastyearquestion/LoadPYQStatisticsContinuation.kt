@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tellefen.android.pastyearquestion

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

// Continuation state of the suspending EGPastQuestion.loadPYQStatistics call.
@DebugMetadata(c = "com.tellefen.android.pastyearquestion.EGPastQuestion", f = "EGPastQuestion.kt", l = [266], m = "loadPYQStatistics")
// ContinuationImpl is internal to the standard library; the compiled class extends it as well.
@Suppress("EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
class LoadPYQStatisticsContinuation(
    internal val pastQuestion: EGPastQuestion,
    completion: ContinuationImpl?
)
    : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit flags a resume; stored step 1 becomes 0x80000001.
        label = label or Integer.MIN_VALUE
        // ids go as null; this continuation carries the saved result and label.
        return pastQuestion.loadPYQStatistics(null, this)
    }

}
