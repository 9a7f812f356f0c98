@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tellefen.android.pastyearquestion

import com.tellefen.android.pastyearquestion.PastQuestionService as EGPastQuestion
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

// Continuation state of the suspending QuestionNote.delete call.
@DebugMetadata(c = "com.tellefen.android.pastyearquestion.EGPastQuestion\$QuestionNote", f = "EGPastQuestion.kt", l = [266], m = "delete")
// ContinuationImpl is internal to the standard library; the compiled class extends it as well.
@Suppress("EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
class QuestionNoteDeleteContinuation(private val questionNote: EGPastQuestion.QuestionNote, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resume; label 1 becomes 0x80000001.
        label = label or Integer.MIN_VALUE
        // Id goes as null; this continuation holds the saved label and result.
        return questionNote.delete(null, this)
    }
}
