/*
 * Asks for the quiz attempt status of several questions by posting a QuizAttemptStatusRequest
 * built from the captured ids to postAttemptStatus on EGPastQuestion.instance.api. It is a suspend
 * lambda over a CoroutineScope: invoke starts a create-made copy with Result.success(Unit). On the
 * first pass the request is sent; if it suspends, the later resumption returns or rethrows the
 * reply.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import app.request.QuizAttemptStatusRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Suspending body that fetches the quiz attempt status of the given questions.
@DebugMetadata(c = "com.tellefen.android.pastyearquestion.EGPastQuestion\$Quiz\$getAttemptStatus\$\$inlined\$safeHttpCallData\$1", f = "EGPastQuestion.kt", l = [19], m = "invokeSuspend")
// SuspendLambda is internal to the standard library; the compiled class extends it as well.
@Suppress("EXPOSED_SUPER_CLASS")
public class QuizAttemptStatusCall(
    private val ids: List<String>,
    completion: kotlin.coroutines.Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {
    private var label = 0
    /**
     * The copy holds the same ids list object as this instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = QuizAttemptStatusCall(ids, completion) as Continuation<Unit>
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as QuizAttemptStatusCall).invokeSuspend(Result.success(Unit))
    public override fun invokeSuspend(result: Result<Any?>): Any? { val value: Any?; val suspended: Any = COROUTINE_SUSPENDED
    // A new request object wraps ids on each first pass; nothing is kept between runs.
    when (label) { 0 -> { result.getOrThrow(); label = 1; value = EGPastQuestion.instance.api.postAttemptStatus(QuizAttemptStatusRequest(ids), this); if (value === suspended) return suspended }
        1 -> value = result.getOrThrow()
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine") }; return value }
}
