/*
 * activity-compose's BackHandler under its minified name, in the decompiled call form the phone
 * screen's country list uses (enabled, onBack, composer, changed, default mask).
 */
package androidx.activity.compose

import androidx.compose.runtime.Composer
import composehelpers.ComposerCalls

object e_2 {
    @JvmStatic
    fun a(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, mask: Int) =
        ComposerCalls.run(composer) { BackHandler(enabled = (mask and 1) != 0 || enabled, onBack = onBack) }
}
