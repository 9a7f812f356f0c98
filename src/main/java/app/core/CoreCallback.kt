package app.core

import androidx.lifecycle.Observer

/**
 * A kind-switch callback (SwitchCallback) that is handed to LiveData as its observer: each value
 * observed goes to [invoke].
 */
interface CoreCallback : Observer<Any?>, (Any?) -> Unit {
    override fun onChanged(value: Any?) = invoke(value)
}
