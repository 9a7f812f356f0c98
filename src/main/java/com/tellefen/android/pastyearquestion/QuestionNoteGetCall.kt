/*
 * Fetches the note of one question by calling getQuestionNote on EGPastQuestion.instance.api with
 * the captured id, shaped as a suspend lambda over a CoroutineScope. invoke hands the work to a
 * copy made by create and starts it with a successful Unit result. The label records whether the
 * request has been sent, so a resumption returns its result instead of sending again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Suspending body that fetches the note of a question.
@DebugMetadata(c = "com.tellefen.android.pastyearquestion.EGPastQuestion\$QuestionNote\$get\$\$inlined\$safeHttpCallData\$1", f = "EGPastQuestion.kt", l = [19], m = "invokeSuspend")
// SuspendLambda is internal to the standard library; the compiled class extends it as well.
@Suppress("EXPOSED_SUPER_CLASS")
class QuestionNoteGetCall(
    private val id: String,
    completion: kotlin.coroutines.Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {
    private var label = 0
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> = QuestionNoteGetCall(id, completion) as Continuation<Unit>
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as QuestionNoteGetCall).invokeSuspend(Result.success(Unit))
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val value: Any?
        val suspended: Any = COROUTINE_SUSPENDED
        // getOrThrow on the starting Result rethrows if the coroutine was started with a failure,
        // before any request is made.
        when (label) { 0 -> { result.getOrThrow(); label = 1; value = EGPastQuestion.instance.api.getQuestionNote(id, this); if (value === suspended) return suspended }
            1 -> value = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine") }; return value
    }
}
