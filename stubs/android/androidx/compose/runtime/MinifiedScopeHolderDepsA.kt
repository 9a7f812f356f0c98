/*
 * Stand-in for compose-runtime's CompositionScopedCoroutineScopeCanceller under its minified name
 * B_2 (internal to Kotlin callers): the remembered holder of a rememberCoroutineScope() scope [a],
 * which cancels the scope when the holder leaves the composition.
 */
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class B_2(@JvmField val a: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() {
        a.cancel("The coroutine scope left the composition")
    }

    override fun onAbandoned() {
        a.cancel("The coroutine scope left the composition")
    }
}
