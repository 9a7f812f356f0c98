/*
 * Fragment helpers that dismiss child dialogs, navigate up or else finish the activity, and keep
 * the screen on while the fragment is resumed. The last works through a lifecycle observer that
 * adds the window flag on resume, clears it on pause and removes itself on destroy.
 */
package com.tellefen.android.core.extensions

import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.keys.NavigationHelper.navControllerFor

fun Fragment.dismissDialogFragments() {
    childFragmentManager
        .fragments
        .filterIsInstance<DialogFragment>()
        .forEach {
            // Only direct children of childFragmentManager are checked. dismissAllowingStateLoss
            // avoids the throw a plain dismiss makes after state is saved.
            it.dismissAllowingStateLoss()
        }
}

fun Fragment.navigateUpOrFinish() {
    // Only an exception leads to finish(); if navigateUp returns false, nothing else happens.
    runCatching {
        navControllerFor(this)
            .navigateUp()
    }.onFailure {
        requireActivity().finish()
    }
}

fun Fragment.keepScreenOnWhileResumed() {
    lifecycle.addObserver(
        object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        // The observer removes itself on destroy. Because addObserver replays
                        // missed events, calling this after resume still sets the flag.
                        lifecycle.removeObserver(this)
                    }
                    else -> Unit
                }
            }
        }
    )
}

/** [dismissDialogFragments] of [fragment], in the call form the kind-switch callbacks use. */
@JvmName("dismissDialogFragmentsOf")
fun dismissDialogFragments(fragment: Fragment) = fragment.dismissDialogFragments()
