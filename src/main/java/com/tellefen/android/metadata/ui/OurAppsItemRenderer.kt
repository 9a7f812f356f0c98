/*
 * Draws one app entry of a lazy list. invoke folds checks on scope and index into the caller's
 * changed flags, then either renders the item or calls composer.w(). Rendering reuses the click
 * action held by the composer unless K reports fragment or item, and passes it, along with
 * OurAppsContent2 for the item, to O_2.b.
 */
package com.tellefen.android.metadata.ui

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.lazy.c_2
import androidx.compose.material.O_2
import androidx.compose.runtime.internal.b_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.h_2
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.f
import composehelpers.h
import composehelpers.s
import composehelpers.w
import composehelpers.a_2
import composehelpers.a

/**
 * Lazy list item content for one entry of [items]; the click action is remembered per fragment and item.
 */
class OurAppsItemRenderer(
    private val items: List<OurAppsFragment.App>,
    private val fragment: OurAppsFragment
) : (c_2, Int, j_2, Int) -> Unit {
    override fun invoke(scope: c_2, index: Int, composer: j_2, changed: Int) {
        var effectiveChanged = changed
        // The scope bits (mask 6) are filled only when the caller left them zero: 4 when
        // composer.K(scope) is true, else 2. The index bits (mask 0x30) follow the same rule with
        // 32 or 16.
        if ((effectiveChanged and 6) == 0) {
            effectiveChanged = effectiveChanged or if (composer.K(scope)) 4 else 2
        }
        if ((effectiveChanged and 0x30) == 0) {
            effectiveChanged = effectiveChanged or if (composer.h(index)) 32 else 16
        }
        // Example: changed 0x80 with both checks false gives 0x92, so the body is skipped only
        // when composer.s() is true.
        if ((effectiveChanged and 0x93) != 0x92 || !composer.s()) {
            val item = items[index]
            composer.L(1328440078)
            composer.L(-649884632)
            val invalid = composer.K(fragment) or composer.K(item)
            var onClick = composer.f()
            // A fresh OpenOurAppAction replaces the held value when invalid is true or f()
            // returned j_2.a_2.a.
            if (invalid || onClick === j_2.a_2.a) {
                onClick = OpenOurAppAction(fragment, item)
                composer.E(onClick)
            }
            composer.D()
            @Suppress("UNCHECKED_CAST")
            O_2.b(
                onClick as () -> Unit,
                B0_2.p(h_2.a_2.a, 150f),
                null,
                0L,
                null,
                0.0f,
                b_2.c(1739550208, OurAppsContent2(item), composer),
                composer,
                805306416,
                508
            )
            composer.D()
        } else {
            composer.w()
        }
    }
}
