/*
 * Makes the session ping call through EGAuth.api() as a suspend lambda with one suspension point.
 * label records whether the call has already been issued.
 */
package com.tellefen.android.auth

import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(c = "com.tellefen.android.auth.EGAuth\$schedulePingSession\$lambda\$9\$\$inlined\$safeHttpCallNoResponse\$1", f = "EGAuth.kt", l = [19], m = "invokeSuspend")
@Suppress("ClassName")
internal class PingSessionInlinedLambda(completion: kotlin.coroutines.Continuation<Any?>?): SuspendLambda(
    2, completion
), Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return PingSessionInlinedLambda(completion as kotlin.coroutines.Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: kotlin.coroutines.Continuation<Unit>): Any? {
        return (create(p1, p2) as PingSessionInlinedLambda).invokeSuspend(Unit)
    }

    private var label = 0

    /**
     * Sends a ping with no request built here; a failure passed in is rethrown, and the call is
     * made only on the first invocation.
     */
    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        // A non-zero label marks a resumption, so result already holds the ping's outcome and is
        // returned without calling again.
        if (label != 0) return result
        label = 1
        // This object is passed as the continuation, so the return value is either the call's
        // direct result or the suspension marker; after a suspension, invokeSuspend runs again
        // with the response.
        return EGAuth.api().pingSession(this)
    }

}
