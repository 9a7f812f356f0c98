/*
 * Fetches the questions of a meta note by calling getNoteQuestions on EGPastQuestion.instance.api
 * with the captured id, as a suspend lambda over a CoroutineScope. The lambda is not run in place:
 * invoke copies it via create and feeds the copy Result.success(Unit). The copy's label decides
 * whether invokeSuspend starts the request or collects its answer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Suspending body that lists the questions belonging to a meta note.
@DebugMetadata(c = "com.tellefen.android.pastyearquestion.EGPastQuestion\$QuestionNote\$getMetaNoteQuestions\$\$inlined\$safeHttpCallResults\$1", f = "EGPastQuestion.kt", l = [19], m = "invokeSuspend")
// SuspendLambda is internal to the standard library; the compiled class extends it as well.
@Suppress("EXPOSED_SUPER_CLASS")
class MetaNoteQuestionsCall(
    private val id: String,
    completion: kotlin.coroutines.Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {
    private var label = 0
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> = MetaNoteQuestionsCall(id, completion) as Continuation<Unit>
    /**
     * A fresh copy per call keeps this object's label at 0, even if it was invoked before.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as MetaNoteQuestionsCall).invokeSuspend(Result.success(Unit))
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val value: Any?
        val suspended: Any = COROUTINE_SUSPENDED
        when (label) { 0 -> { result.getOrThrow(); label = 1; value = EGPastQuestion.instance.api.getNoteQuestions(id, this); if (value === suspended) return suspended }
            // Resumed with the request's outcome; getOrThrow rethrows its failure or returns its
            // value.
            1 -> value = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine") }; return value
    }
}
