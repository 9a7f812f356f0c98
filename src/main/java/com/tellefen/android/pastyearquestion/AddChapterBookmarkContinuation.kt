// ContinuationImpl and DebugMetadata are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Carries addChapterBookmarkQuestion across a suspension. invokeSuspend stores the awaited outcome
 * in result for the function to read and flags label. It then returns whatever the function
 * yields, either a value or a suspension marker. The annotation maps the frame to that method for
 * stack traces.
 */
@DebugMetadata(
    f = "EGPastQuestion.kt", 
    l = [266], 
    i = [], 
    s = [], 
    n = [], 
    m = "addChapterBookmarkQuestion", 
    c = "com.tellefen.android.pastyearquestion.EGPastQuestion"
)
internal class AddChapterBookmarkContinuation(
    pastQuestion: EGPastQuestion,
    completion: ContinuationImpl?
): ContinuationImpl(completion) {

    var label: Int = 0
    var result: Any? = null
    private val pastQuestion: EGPastQuestion

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks a resumption, so the state machine reuses this object instead of
        // starting afresh.
        this.label = label or Integer.MIN_VALUE
        // Re-enters the suspend function with this continuation.
        return (pastQuestion::addChapterBookmarkQuestion as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }

    init {
        this.pastQuestion = pastQuestion
    }
}
