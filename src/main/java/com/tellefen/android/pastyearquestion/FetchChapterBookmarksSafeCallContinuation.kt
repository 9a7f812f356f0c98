// SuspendLambda and DebugMetadata are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    f = "EGPastQuestion.kt", 
    l = [19], 
    i = [], 
    s = [], 
    n = [], 
    m = "invokeSuspend", 
    c = "com.tellefen.android.pastyearquestion.EGPastQuestion\$fetchChapterBookmarkQuestions\$\$inlined\$safeHttpCallResults\$1"
)
/**
 * Arity 2 counts scope and continuation. Each run fetches chapter bookmarks for id through the
 * shared repository.
 */
internal class FetchChapterBookmarksSafeCallContinuation(id: String, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private val id: String = id

    private var label: Int = 0

    /**
     * Each launch gets its own instance, so label state never leaks between runs. Only id is
     * carried over.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FetchChapterBookmarksSafeCallContinuation(id, completion as Continuation<Any?>) as Continuation<Unit>
    }

    /**
     * Creates a fresh instance and starts it with Unit, since nothing has been awaited yet.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as FetchChapterBookmarksSafeCallContinuation).invokeSuspend(Result.success(Unit))
    }

    /**
     * On the first run fetchBookmarkChapter's return, or its suspension, goes straight back. On
     * resume the incoming result is returned, or its failure thrown.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            return result.getOrThrow()
        }
        result.getOrThrow()
        label = 1
        // Calls the suspend function with this lambda as its continuation.
        return (EGPastQuestion.instance.getRepository()::fetchBookmarkChapter as (String, Continuation<Any?>) -> Any?)(id, this)
    }
}
