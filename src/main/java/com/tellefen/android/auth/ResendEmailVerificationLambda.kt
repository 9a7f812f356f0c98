package com.tellefen.android.auth

import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(c = "com.tellefen.android.auth.EGAuth\$resendEmailVerification\$\$inlined\$safeHttpCallData\$1", f = "EGAuth.kt", l = [19], m = "invokeSuspend")
@Suppress("ClassName")
internal class ResendEmailVerificationLambda(private val email: String, private val recaptcha: String, completion: kotlin.coroutines.Continuation<Any?>?): SuspendLambda(
    2, completion
), Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {

    /**
     * Copies email and recaptcha into the new instance, so every run sends the same values.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return ResendEmailVerificationLambda(email, recaptcha, completion as kotlin.coroutines.Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: kotlin.coroutines.Continuation<Unit>): Any? {
        return (create(p1, p2) as ResendEmailVerificationLambda).invokeSuspend(Unit)
    }

    private var label = 0

    /**
     * A failure passed in is rethrown; the request is sent only on the first invocation, whose
     * API call's value or suspension marker is returned directly, and a resumption returns its
     * result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        if (label != 0) return result
        label = 1
        return EGAuth.api().requestEmailVerification(email, recaptcha, this)
    }

}
