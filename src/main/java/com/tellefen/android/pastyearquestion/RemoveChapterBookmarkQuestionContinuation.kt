@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tellefen.android.pastyearquestion

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

// Continuation state of the suspending EGPastQuestion.removeChapterBookmarkQuestion call.
@DebugMetadata(c = "com.tellefen.android.pastyearquestion.EGPastQuestion", f = "EGPastQuestion.kt", l = [266], m = "removeChapterBookmarkQuestion")
// ContinuationImpl is internal to the standard library; the compiled class extends it as well.
@Suppress("EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
class RemoveChapterBookmarkQuestionContinuation(
    val pastQuestion: EGPastQuestion,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept for the re-entered function to read.
        this.result = result
        // Sign bit flags a resume; step 1 becomes 0x80000001.
        label = label or Integer.MIN_VALUE
        // questionId goes as null on re-entry.
        return pastQuestion.removeChapterBookmarkQuestion(null, this)
    }
}
