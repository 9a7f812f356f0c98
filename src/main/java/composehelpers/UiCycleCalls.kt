package composehelpers

import kotlinx.coroutines.flow.MutableStateFlow

/*
 * Members the kind-switch routers (app.ui.callbacks.SwitchingCallback, ...) call in their
 * compiled form on real types.
 */

/** MutableStateFlow's value setter, as compiled code calls it. */
fun <T> MutableStateFlow<T>.setValue(value: T) {
    this.value = value
}
