package com.google.android.gms.internal.measurement

import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import androidx.viewbinding.ViewBindings

/**
 * The shrinker's merged holder of two library helpers that the decompiled screens call by its short
 * name: [p] is ViewBinding's child-view lookup, [s] Navigation's NavOptions builder. Both hand on to
 * the served libraries.
 */
object a2_2 {
    /** The view with [id] under [rootView] (ViewBindings.findChildViewById), or null. */
    @JvmStatic
    fun <T : View> p(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    /** NavOptions built by [block] (androidx.navigation.navOptions). */
    @JvmStatic
    fun s(block: (NavOptionsBuilder) -> Any?): NavOptions = navOptions { block(this) }
}
