/*
 * Stand-in for the minified androidx.navigation.fragment.d: a lifecycle observer class into which
 * the shrinker merged several one-capture LifecycleEventObserver lambdas, picked by kind. The app
 * makes kind 1 for a LifecycleOwner (ProfileCallbackDispatcher kind 18, which adds it to the
 * owner's lifecycle and removes it again through the animation.core.w0_2 dispose result). The
 * served navigation-fragment jar keeps its own lambdas unmerged, so only what the app's kind
 * shows is kept here: the observer follows its owner's lifecycle, holding the latest event.
 */
package androidx.navigation.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class d_2(val kind: Int, val owner: Any?) : LifecycleEventObserver {

    /** The latest event the owner's lifecycle went through while observed (null before the first). */
    var event: Lifecycle.Event? = null
        private set

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        this.event = event
    }
}
