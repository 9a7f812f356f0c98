/*
 * Fetches the list of report types through getReportTypes on EGPastQuestion.instance.api, which
 * takes no argument besides the continuation. It is a suspend lambda over a CoroutineScope with no
 * captured data; invoke starts a create-made copy with a successful Unit result. The two labels
 * send the request and then return or rethrow its outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Suspending body that fetches the available report types.
@DebugMetadata(c = "com.tellefen.android.pastyearquestion.EGPastQuestion\$reportTypes\$\$inlined\$safeHttpCallResults\$1", f = "EGPastQuestion.kt", l = [19], m = "invokeSuspend")
// SuspendLambda is internal to the standard library; the compiled class extends it as well.
@Suppress("EXPOSED_SUPER_CLASS")
class ReportTypesCall(arity: Int, completion: kotlin.coroutines.Continuation<*>?) : SuspendLambda(arity, completion as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {
    private var label = 0
    /**
     * Copies always get arity 2, matching the two parameters of the function type, whatever arity
     * this instance was built with.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> = ReportTypesCall(2, completion) as Continuation<Unit>
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as ReportTypesCall).invokeSuspend(Result.success(Unit))
    public override fun invokeSuspend(result: Result<Any?>): Any? { val value: Any?; val suspended: Any = COROUTINE_SUSPENDED
        when (label) { 0 -> { result.getOrThrow(); label = 1; value = EGPastQuestion.instance.api.getReportTypes(this); if (value === suspended) return suspended }
            // Returns the fetched types, or rethrows the request's failure.
            1 -> value = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine") }; return value }
}
