/*
 * Submits a Report object through submitReport on EGPastQuestion.instance.api, packaged as a
 * suspend lambda over a CoroutineScope. invoke creates a copy holding the same report and starts
 * it with Result.success(Unit). invokeSuspend hands back the reply directly, or
 * COROUTINE_SUSPENDED while the submission is pending, then returns or rethrows the outcome once
 * resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.tellefen.android.pastyearquestion

import app.request.Report
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Suspending body that submits a report.
@DebugMetadata(c = "com.tellefen.android.pastyearquestion.EGPastQuestion\$report\$\$inlined\$safeHttpCallNoResponse\$1", f = "EGPastQuestion.kt", l = [19], m = "invokeSuspend")
// SuspendLambda is internal to the standard library; the compiled class extends it as well.
@Suppress("EXPOSED_SUPER_CLASS")
class ReportCall(private val report: Report, completion: kotlin.coroutines.Continuation<*>?) : SuspendLambda(2, completion as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {
    private var label = 0
    /**
     * create ignores its value argument.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> = ReportCall(report, completion) as Continuation<Unit>
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as ReportCall).invokeSuspend(Result.success(Unit))
    public override fun invokeSuspend(result: Result<Any?>): Any? { val value: Any?; val suspended: Any = COROUTINE_SUSPENDED
        // Setting label before the call matters: if submitReport suspends, the resumption must
        // reach the collecting branch, not resend the report.
        when (label) { 0 -> { result.getOrThrow(); label = 1; value = EGPastQuestion.instance.api.submitReport(report, this); if (value === suspended) return suspended }
            1 -> value = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine") }; return value }
}
