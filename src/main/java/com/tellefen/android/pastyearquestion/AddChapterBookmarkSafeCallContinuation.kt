// SuspendLambda and DebugMetadata are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Runs addBookmarkChapter on the repository as a two-argument suspend lambda. invoke builds a
 * fresh copy through create and starts it with a Unit result. invokeSuspend then sends a one-entry
 * map keyed question_id, and label records that the call was made, so a later resume just returns
 * or throws the delivered result.
 */
@DebugMetadata(
    f = "EGPastQuestion.kt", 
    l = [19], 
    i = [], 
    s = [], 
    n = [], 
    m = "invokeSuspend", 
    c = "com.tellefen.android.pastyearquestion.EGPastQuestion\$addChapterBookmarkQuestion\$\$inlined\$safeHttpCallNoResponse\$1"
)
internal class AddChapterBookmarkSafeCallContinuation(questionId: String, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private val questionId: String = questionId

    private var label: Int = 0

    /**
     * Each run needs its own instance, so the captured questionId is copied into a new lambda tied
     * to the given completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AddChapterBookmarkSafeCallContinuation(questionId, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as AddChapterBookmarkSafeCallContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // label 1 means the repository call already suspended and this entry is its resumption.
        if (label == 1) {
            return result.getOrThrow()
        }
        label = 1
        // Calls the suspend function with this lambda as its continuation.
        return (EGPastQuestion.instance.getRepository()::addBookmarkChapter as (Map<String, String>, Continuation<Any?>) -> Any?)(mapOf("question_id" to questionId), this)
    }
}
