// SuspendLambda and DebugMetadata are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import app.request.CheckAnswerRequestInput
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
    c = "com.tellefen.android.pastyearquestion.EGPastQuestion\$checkAnswer\$\$inlined\$safeHttpCallData\$1"
)
/**
 * Arity 2 counts scope and continuation. Each run passes input unchanged to the shared
 * repository's checkAnswer.
 */
internal class CheckAnswerSafeCallContinuation(input: CheckAnswerRequestInput, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private val input: CheckAnswerRequestInput = input

    private var label = 0

    /**
     * Returns a new instance per launch so runs never share label state. The same input object is
     * reused.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CheckAnswerSafeCallContinuation(input, completion as Continuation<Any?>) as Continuation<Unit>
    }

    /**
     * Starts the block on a new instance with Unit, since there is no earlier result to deliver.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as CheckAnswerSafeCallContinuation).invokeSuspend(Result.success(Unit))
    }

    /**
     * On first run, checkAnswer's return value, or its suspension, is handed straight back. On resume,
     * the incoming result is returned or its error rethrown.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 1) return result.getOrThrow()
        result.getOrThrow()
        label = 1
        // Calls the suspend function with this lambda as its continuation.
        return (EGPastQuestion.instance.getRepository()::checkAnswer as (CheckAnswerRequestInput, Continuation<Any?>) -> Any?)(input, this)
    }
}
