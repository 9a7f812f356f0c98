// SuspendLambda and DebugMetadata are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import app.request.BatchQuestionsRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the repository's getQuestionBatch as a two-argument suspend lambda. invoke builds a fresh
 * copy via create and starts it with a Unit result. invokeSuspend wraps batch in a
 * BatchQuestionsRequest and passes userStats along. label then records that the call was made, so
 * resumption simply returns or rethrows.
 */
@DebugMetadata(
    f = "EGPastQuestion.kt", 
    l = [19], 
    i = [], 
    s = [], 
    n = [], 
    m = "invokeSuspend", 
    c = "com.tellefen.android.pastyearquestion.EGPastQuestion\$getBatchQuestions\$\$inlined\$safeHttpCallResults\$1"
)
internal class GetBatchQuestionsSafeCallContinuation(completion: Continuation<Any?>?, batch: List<*>, userStats: Boolean): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * batch and userStats are captured once and copied into every instance that create makes.
     */
    private val batch: List<*> = batch
    private val userStats: Boolean = userStats
    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return GetBatchQuestionsSafeCallContinuation(completion as Continuation<Any?>, batch, userStats) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as GetBatchQuestionsSafeCallContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // label 1 means the repository call suspended earlier and this entry is its resumption.
        if (label == 1) return result.getOrThrow()
        // A failed start result is thrown here, before any request is built or sent.
        result.getOrThrow()
        label = 1
        // Calls the suspend function with this lambda as its continuation.
        return (EGPastQuestion.instance.getRepository()::getQuestionBatch as (BatchQuestionsRequest, Boolean, Continuation<Any?>) -> Any?)(BatchQuestionsRequest(batch), userStats, this)
    }
}
