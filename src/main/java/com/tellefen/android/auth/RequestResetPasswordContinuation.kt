/*
 * Carries the suspended state of EGAuth.requestResetPassword. result and label are kept here
 * between suspensions, and invokeSuspend re-enters that method with this object.
 */
package com.tellefen.android.auth

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.tellefen.android.auth.EGAuth", f = "EGAuth.kt", l = [237], m = "requestResetPassword")
@Suppress("ClassName")
internal class RequestResetPasswordContinuation(private val outer: EGAuth, completion: kotlin.coroutines.Continuation<Any?>?): ContinuationImpl(
    completion) {

    /**
     * Set to the value or failure that the last suspension resumed with.
     */
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells the state machine that it is being resumed.
        this.label = this.label or Int.MIN_VALUE
        return outer.requestResetPassword(null, null, this)
    }

}
