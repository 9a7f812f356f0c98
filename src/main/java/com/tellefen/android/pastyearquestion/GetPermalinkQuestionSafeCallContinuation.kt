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
    c = "com.tellefen.android.pastyearquestion.EGPastQuestion\$getQuestionByIdOfPermalink\$\$inlined\$safeHttpCallData\$1"
)
/**
 * Arity 2 counts scope and continuation. Each run loads a single question by id through the shared
 * repository.
 */
internal class GetPermalinkQuestionSafeCallContinuation(id: String, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private val id: String = id

    private var label: Int = 0

    /**
     * A new instance per launch keeps label state separate between runs. Only id is copied.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return GetPermalinkQuestionSafeCallContinuation(id, completion as Continuation<Any?>) as Continuation<Unit>
    }

    /**
     * Runs the block on a fresh instance, starting with Unit because nothing has been awaited.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as GetPermalinkQuestionSafeCallContinuation).invokeSuspend(Result.success(Unit))
    }

    /**
     * On resume the delivered result is returned. On the first run getQuestion's return value,
     * or its suspension, passes straight back.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) return result.getOrThrow()
        result.getOrThrow()
        label = 1
        // Calls the suspend function with this lambda as its continuation.
        return (EGPastQuestion.instance.getRepository()::getQuestion as (String, Continuation<Any?>) -> Any?)(id, this)
    }
}
