// SuspendLambda and DebugMetadata are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps the repository's getUserLimit call as a two-argument suspend lambda. invoke makes a new
 * instance through create and starts it with a Unit result. invokeSuspend either makes the call
 * or, on resumption, returns the delivered value or rethrows its failure.
 */
@DebugMetadata(
    f = "EGPastQuestion.kt", 
    l = [19], 
    i = [], 
    s = [], 
    n = [], 
    m = "invokeSuspend", 
    c = "com.tellefen.android.pastyearquestion.EGPastQuestion\$checkUserLimit\$\$inlined\$safeHttpCallData\$1"
)
internal class CheckUserLimitSafeCallContinuation(arity: Int, completion: Continuation<Any?>?): SuspendLambda(arity, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Arity is fixed at 2 here to match the scope-plus-continuation shape of Function2,
        // whatever the first instance was built with.
        return CheckUserLimitSafeCallContinuation(2, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as CheckUserLimitSafeCallContinuation).invokeSuspend(Result.success(Unit))
    }

    private var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // label becomes 1 just before the call, so a second entry can only be the resume.
        if (label == 1) return result.getOrThrow()
        label = 1
        // Calls the suspend function with this lambda as its continuation.
        return (EGPastQuestion.instance.getRepository()::getUserLimit as (Continuation<Any?>) -> Any?)(this)
    }
}
