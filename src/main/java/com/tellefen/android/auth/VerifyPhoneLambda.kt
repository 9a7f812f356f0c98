/*
 * Sends a phone verification through EGAuth.api().verifyPhone as a suspend lambda that holds
 * token, phone and otp. create gives each run its own instance with the same three values and the
 * given completion, and invoke starts that instance. label separates the first pass from a
 * resumption.
 */
package com.tellefen.android.auth

import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import requests.VerifyPhoneRequest

@DebugMetadata(c = "com.tellefen.android.auth.EGAuth\$verifyPhone\$\$inlined\$safeHttpCallNoResponse\$1", f = "EGAuth.kt", l = [19], m = "invokeSuspend")
@Suppress("ClassName")
internal class VerifyPhoneLambda(private val token: String, private val phone: String, private val otp: String, completion: kotlin.coroutines.Continuation<Any?>?): SuspendLambda(
    2, completion
), Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return VerifyPhoneLambda(token, phone, otp, completion as kotlin.coroutines.Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: kotlin.coroutines.Continuation<Unit>): Any? {
        return (create(p1, p2) as VerifyPhoneLambda).invokeSuspend(Unit)
    }

    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        // When label is already 1, this pass is a resumption, and result, holding the server's
        // reply, is returned as it is.
        if (label == 1) return result
        label = 1
        // A VerifyPhoneRequest is built once, on the first run, from the copied values; a failure
        // passed in is rethrown first.
        val request = VerifyPhoneRequest(token, phone, otp)
        // This object is handed over as the continuation, so the return value is the call's result
        // or the suspension marker.
        return EGAuth.api().verifyPhone(request, this)
    }

}
