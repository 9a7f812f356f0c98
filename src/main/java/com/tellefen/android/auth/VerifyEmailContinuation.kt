package com.tellefen.android.auth

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.tellefen.android.auth.EGAuth", f = "EGAuth.kt", l = [237], m = "verifyEmail")
@Suppress("ClassName")
internal class VerifyEmailContinuation(private val outer: EGAuth, completion: kotlin.coroutines.Continuation<Any?>?): ContinuationImpl(
    completion) {

    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells the state machine that it is being resumed.
        this.label = this.label or Int.MIN_VALUE
        // verifyEmail is re-entered with null arguments and must resume from the state kept here.
        return outer.verifyEmail(null, null, null, this)
    }

}
