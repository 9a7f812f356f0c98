@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tellefen.android.pastyearquestion

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

// Continuation state of the suspending EGPastQuestion.listChapterBookmarkQuestions call.
@DebugMetadata(c = "com.tellefen.android.pastyearquestion.EGPastQuestion", f = "EGPastQuestion.kt", l = [266], m = "listChapterBookmarkQuestions")
// ContinuationImpl is internal to the standard library; the compiled class extends it as well.
@Suppress("EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
class ListChapterBookmarkQuestionsContinuation(
    val pastQuestion: EGPastQuestion,
    completion: ContinuationImpl?
) :
    ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept for the re-entered function to read.
        this.result = result
        // Flags a resume via the sign bit; step 1 reads as 0x80000001.
        label = label or Integer.MIN_VALUE
        // The id argument goes as null on re-entry.
        return pastQuestion.listChapterBookmarkQuestions(null, this)
    }
}
