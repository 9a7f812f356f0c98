/*
 * Adapts a one-argument function to a LiveData Observer and forwards each value to it; equality
 * and hash come from the wrapped function, so two adapters around one function are equal.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(
    private val functionDelegate: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        functionDelegate(value)
    }

    override fun getFunctionDelegate(): Function<*> = functionDelegate

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
               other is FunctionAdapter &&
               functionDelegate == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
