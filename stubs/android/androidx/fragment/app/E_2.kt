/*
 * Stand-in for androidx.fragment's FragmentTransition (internal in the served library) under its
 * minified name E_2, for the merged app router SwitchTask: c(visibility, views) is its
 * setViewVisibility (kind 4 hides the transitioning views once the transition is set up).
 */
package androidx.fragment.app

import android.view.View

object E_2 {
    fun c(visibility: Int, views: ArrayList<*>) {
        for (view in views) (view as View).visibility = visibility
    }
}
