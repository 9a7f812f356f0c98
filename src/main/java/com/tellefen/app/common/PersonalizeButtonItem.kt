/*
 * Renders a button as one lazy-grid item, with buttonMod, elevation 1.0f and
 * CommonComposables.personalizeButtonContent as its content. The click handler is
 * ChapterAction(22, fragment). It is stored in the composer between the L and D calls and reused
 * on later passes.
 */
package com.tellefen.app.common

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.lazy.grid.t_2
import androidx.compose.material.O_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.DispatchingAction as ChapterAction
import composehelpers.D
import composehelpers.E
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.s
import composehelpers.w
import composehelpers.a

class PersonalizeButtonItem(val fragment: HomeFragment) : Function3<t_2, Composer, Int, Unit> {
    override fun invoke(scope: t_2, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            val buttonMod = B0_2.d(Modifier.a_2.a, 1.0f)
            val elevation = 1.0f
            composer.L(637595831)
            val fragment2 = fragment
            // A new handler is created and stored with composer.E only when composer.k(fragment)
            // returns true or the stored value equals Composer.a_2.a; otherwise the stored one is
            // cast and reused.
            val keyChanged = composer.k(fragment2)
            var onClick = composer.f()
            if (keyChanged || onClick == Composer.a_2.a) {
                onClick = ChapterAction(22, fragment2)
                composer.E(onClick)
            }
            val clickAction = onClick as Function0<Unit>
            // composer.D() runs on both paths, keeping the preceding L call paired.
            composer.D()
            O_2.b(
                clickAction, buttonMod, null, 0L, null, elevation, CommonComposables.personalizeButtonContent,
                composer, 817889328, 380
            )
        }
    }
}
