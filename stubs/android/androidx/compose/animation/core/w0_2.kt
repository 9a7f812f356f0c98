/*
 * Stand-in for the minified androidx.compose.animation.core.w0: a DisposableEffectResult class into
 * which the shrinker merged the app's "stop observing on dispose" results, picked by kind (the
 * served runtime's DisposableEffectResult is the interface). Kind 2 (ProfileComposeLambda) removes
 * an Observer from the LiveData it was added to; kind 3 (ProfileCallbackDispatcher kind 18)
 * removes a lifecycle observer from its owner's lifecycle.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class w0_2(val target: Any?, val kind: Int, val observer: Any?) : DisposableEffectResult {

    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            2 -> (target as LiveData<Any?>).removeObserver(observer as Observer<in Any?>)
            3 -> (target as LifecycleOwner).lifecycle.removeObserver(observer as LifecycleObserver)
            else -> throw IllegalStateException("No dispose result of kind $kind")
        }
    }
}
