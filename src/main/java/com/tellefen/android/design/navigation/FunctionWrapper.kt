/*
 * Adapts an AlwaysFalseLambda to e1.c_2.a_2: onNavigateUp returns the lambda's result cast to
 * Boolean, while equals and hashCode follow the wrapped lambda, so any such FunctionAdapter with
 * the same delegate compares equal.
 */
package com.tellefen.android.design.navigation

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper(private val function: AlwaysFalseLambda) : e1.c_2.a_2, FunctionAdapter {
    /** The listener's call, answered by the wrapped function (false). */
    override fun onNavigateUp(): Boolean = function() as Boolean

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return other is e1.c_2.a_2
                && other is FunctionAdapter && (function == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
