// SuspendLambda and DebugMetadata are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import app.request.SubmitQuizRequest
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
    c = "com.tellefen.android.pastyearquestion.EGPastQuestion\$Quiz\$submitQuiz\$\$inlined\$safeHttpCallNoResponse\$1"
)
/**
 * Arity 2 counts the scope and the continuation. Each run sends body through the shared
 * repository's createUserQuiz.
 */
internal class SubmitQuizSafeCallContinuation(body: SubmitQuizRequest, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private val body: SubmitQuizRequest = body

    private var label: Int = 0

    /**
     * Every launch gets a fresh instance, so label and state are never shared between runs. Only
     * body is carried across.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SubmitQuizSafeCallContinuation(body, completion as Continuation<Any?>) as Continuation<Unit>
    }

    /**
     * Builds a new instance and starts it with Unit, because no earlier result exists on the first
     * step.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as SubmitQuizSafeCallContinuation).invokeSuspend(Result.success(Unit))
    }

    /**
     * On resume the incoming result is returned, or its failure thrown. On the first run whatever
     * createUserQuiz returns, including a suspension, passes straight back.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) return result.getOrThrow()
        result.getOrThrow()
        label = 1
        // Calls the suspend function with this lambda as its continuation.
        return (EGPastQuestion.instance.getRepository()::createUserQuiz as (SubmitQuizRequest, Continuation<Any?>) -> Any?)(body, this)
    }
}
