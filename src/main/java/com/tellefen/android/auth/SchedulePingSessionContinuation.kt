/*
 * Carries the suspended state of EGAuth.schedulePingSession. It keeps the resumed value, the label
 * and one extra slot, `L$0`, between suspensions, and invokeSuspend re-enters that method with
 * this object.
 */
package com.tellefen.android.auth

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.tellefen.android.auth.EGAuth", f = "EGAuth.kt", l = [206, 238, 210, 211], m = "schedulePingSession")
@Suppress("ClassName")
internal class SchedulePingSessionContinuation(private val outer: EGAuth, completion: kotlin.coroutines.Continuation<Any?>?): ContinuationImpl(
    completion) {

    var `L$0`: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells the state machine that it is being resumed.
        this.label = this.label or Int.MIN_VALUE
        return outer.schedulePingSession(this)
    }

}
