package com.google.android.gms.internal.measurement

import android.view.View
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import composehelpers.ComposerCalls

/**
 * The shrinker's merged holder of library helpers that the decompiled screens call by its short
 * name: [p] is ViewBinding's child-view lookup, [s] Navigation's NavOptions builder, [a] Compose's
 * RadioButton in its call form; each hands on to the served library.
 */
object a2_2 {
    /** The view with [id] under [rootView] (ViewBindings.findChildViewById), or null. */
    @JvmStatic
    fun <T : View> p(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    /** NavOptions built by [block] (androidx.navigation.navOptions). */
    @JvmStatic
    fun s(block: (NavOptionsBuilder) -> Any?): NavOptions = navOptions { block(this) }

    /** [value], which must not be null; otherwise fails with [message]. */
    @JvmStatic
    fun <T> y(value: T?, message: String): T = requireNotNull(value) { message }

    /**
     * The question pagers' setup: one page kept ready on each side, so the neighbouring question's
     * page is built before it is swiped to.
     */
    @JvmStatic
    fun x(pager: ViewPager2) {
        pager.offscreenPageLimit = 1
    }

    /** RadioButton(selected, onClick) in the decompiled call form; [defaults] masks the rest. */
    @JvmStatic
    fun a(
        selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier?, enabled: Boolean,
        interactionSource: Any?, colors: Any?, composer: Composer, changed: Int, defaults: Int
    ) = ComposerCalls.run(composer) {
        RadioButton(selected = selected, onClick = onClick, modifier = modifier ?: Modifier, enabled = defaults and 8 != 0 || enabled)
    }
}
