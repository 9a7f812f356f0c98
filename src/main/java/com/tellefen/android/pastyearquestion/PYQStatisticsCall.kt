/*
 * Loads practice statistics for a list of question ids through getPracticeStatistics on
 * EGPastQuestion.instance.api, wrapped as a suspend lambda over a CoroutineScope. invoke builds a
 * copy with the same ids and starts it with a successful Unit. invokeSuspend walks two states:
 * label 0 issues the request, and label 1 returns the value it is resumed with. The ids list is
 * passed as it is, so an empty list reaches the API unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Suspending body that loads the statistics of the given questions.
@DebugMetadata(c = "com.tellefen.android.pastyearquestion.EGPastQuestion\$loadPYQStatistics\$\$inlined\$safeHttpCallData\$1", f = "EGPastQuestion.kt", l = [19], m = "invokeSuspend")
// SuspendLambda is internal to the standard library; the compiled class extends it as well.
@Suppress("EXPOSED_SUPER_CLASS")
class PYQStatisticsCall(
    private val ids: List<String>,
    completion: kotlin.coroutines.Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), (CoroutineScope, Continuation<Unit?>) -> Any? {
    private var label = 0
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> = PYQStatisticsCall(ids, completion) as Continuation<Unit>
    override fun invoke(p1: CoroutineScope, p2: kotlin.coroutines.Continuation<Unit?>): Any? = (create(p1, p2) as PYQStatisticsCall).invokeSuspend(Result.success(Unit))
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val value: Any?
        val suspended: Any = COROUTINE_SUSPENDED
        // Returning the suspension marker tells the caller to wait until the request resumes this
        // object.
        when (label) { 0 -> { result.getOrThrow(); label = 1; value = EGPastQuestion.instance.api.getPracticeStatistics(ids, this); if (value === suspended) return suspended }
            1 -> value = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine") }; return value
    }
}
