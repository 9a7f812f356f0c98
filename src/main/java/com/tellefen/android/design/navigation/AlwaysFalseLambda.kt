/*
 * A zero-argument function object whose invoke always returns false, shared through ALWAYS_FALSE.
 */
package com.tellefen.android.design.navigation

import kotlin.jvm.internal.Lambda

class AlwaysFalseLambda(arity: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        return false
    }

    companion object {
        val ALWAYS_FALSE = AlwaysFalseLambda(0)
    }
}
