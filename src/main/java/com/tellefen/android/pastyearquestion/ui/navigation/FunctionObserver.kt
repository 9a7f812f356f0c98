/*
 * Adapts a SwitchCallback into a LiveData Observer, passing each changed value straight to the
 * callback.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.lifecycle.Observer
import app.ui.callbacks.SwitchCallback
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: SwitchCallback) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*>
        = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality and hash both follow the wrapped callback, so two wrappers around one callback
     * match in equality-based observer lookups.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter && function.equals(other.functionDelegate)
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
