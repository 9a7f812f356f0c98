/*
 * Builds a column with one row for each entry of ChaptersViewModel.sortOptions; each row holds a
 * radio button and the option's label. An option is marked selected when its first value, as an
 * Int, equals the dialog view model's sortIndex. Tapping the row runs NavigationActionLambda
 * branch 0, which toggles the sort index, while the radio button runs a LoginActionHandler built
 * from the same index holder, dialog and option. Both click objects are stored per row and rebuilt
 * only when the dialog, the index holder or the option changes.
 */
package com.tellefen.android.metadata.ui.common

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.R3_2
import androidx.compose.material.a2_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.b_2
import androidx.compose.ui.h_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.O0_2
import androidx.compose.ui.a
import app.callbacks.MultiCallback
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginActionHandler
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.K
import composehelpers.L
import composehelpers.a
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.m

/**
 * Radio list of the chapter sort options shown in [ChaptersFragment.SortDialog].
 */
class SortOptionsContent(
    @JvmField val dialog: ChaptersFragment.SortDialog
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        if (((changed and 3) xor 2) == 0 && composer.s()) {
            composer.w()
        } else {
            // The current index is read from this holder for every option in the loop, once for
            // the row and once for its radio button.
            val currentSortIndex = v_2.b(dialog.viewModel.sortIndex, composer)
            // Column node holding one row per option
            val column = r_2.a(e_2.c, b_2.a_2.m, composer, 0)
            val p = composer.F()
            val f = composer.A()
            val compositionLocalMap = f
            val materialize = androidx.compose.ui.g_2.c(composer, p0_2.f(B0_2.d(h_2.a_2.a, 1.0f), 16f))
            val constructor = g_2.a_2.b_4
            if (!(composer.u() is d_2)) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(constructor)
            } else {
                composer.B()
            }
            val updater = g_2.a_2.f
            Z0_2.b(updater, composer, column)
            val setLocals = g_2.a_2.e_4
            Z0_2.b(setLocals, composer, compositionLocalMap)
            val setKeyHash = g_2.a_2.g
            if (composer.l() || composer.f() != p) {
                MultiCallback.startKeyedGroup(p, composer, p, setKeyHash)
            }
            val updater2 = g_2.a_2.d_4
            Z0_2.b(updater2, composer, materialize)
            composer.L(-453895803)
            // Each option is a pair of an index and a label: the first is compared as a Number,
            // and the second is cast to String for the label.
            for (sortOption in ChaptersFragment.ChaptersViewModel.sortOptions) {
                val selectableGroup = B0_2.d(h_2.a_2.a, 1.0f)
                val value = (sortOption.first as Number).toInt()
                // With sortIndex 1, only the option whose first value is 1 is marked. After a
                // reselect writes -1, an option is marked only if its first value is -1.
                val selected = ((currentSortIndex.value as Number).toInt() == value)
                composer.L(426292846)
                // The stored click is rebuilt when the dialog, the index holder or the option
                // differs from the last composition; otherwise the stored instance is reused.
                val changed2 = composer.k(this@SortOptionsContent.dialog) or composer.K(currentSortIndex) or composer.K(sortOption)
                val rememberedValue = composer.f()
                val emptyFactory = j_2.a_2.a
                val onClick = if (changed2 || rememberedValue === emptyFactory) {
                    // The argument order puts the option in payload and the index holder in state,
                    // which is the arrangement branch 0 of NavigationActionLambda reads.
                    val value2 = NavigationActionLambda(this@SortOptionsContent.dialog, sortOption, currentSortIndex, 0)
                    composer.E(value2)
                    value2
                } else {
                    rememberedValue
                }
                composer.D()
                // Row node for a single selectable option
                val rowModifier = androidx.compose.ui.g_2.a(selectableGroup, O0_2.a_5, androidx.compose.foundation.selection.b_2(onClick as Function0<Unit>, selected))
                val columnMeasurePolicy = w0_2.b(e_2.a, b_2.a_2.k, composer, 48)
                val constructor2 = g_2.a_2.b_4
                val p2 = composer.F()
                val f2 = composer.A()
                val compositionLocalMap2 = f2
                val materialize2 = androidx.compose.ui.g_2.c(composer, rowModifier)
                if (!(composer.u() is d_2)) {
                    r0_2.q()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(constructor2)
                } else {
                    composer.B()
                }
                val updater3 = g_2.a_2.f
                Z0_2.b(updater3, composer, columnMeasurePolicy)
                val setLocals2 = g_2.a_2.e_4
                Z0_2.b(setLocals2, composer, compositionLocalMap2)
                val setKeyHash2 = g_2.a_2.g
                if (composer.l() || composer.f() != p2) {
                    MultiCallback.startKeyedGroup(p2, composer, p2, setKeyHash2)
                }
                val updater4 = g_2.a_2.d_4
                Z0_2.b(updater4, composer, materialize2)
                // The same comparison is repeated for the radio button, so the row and the button
                // both reflect one index value.
                val selected2 = ((currentSortIndex.value as Number).toInt() == value)
                composer.L(1282335681)
                val changed3 = composer.k(this@SortOptionsContent.dialog) or composer.K(currentSortIndex) or composer.K(sortOption)
                val rememberedValue2 = composer.f()
                // Rebuilt under the same three keys as the row click, but the radio button gets
                // its own LoginActionHandler rather than the sort toggle.
                val onSelect = if (changed3 || rememberedValue2 === emptyFactory) {
                    val value3 = LoginActionHandler(1, currentSortIndex, this@SortOptionsContent.dialog, sortOption)
                    composer.E(value3)
                    value3
                } else {
                    rememberedValue2
                }
                composer.D()
                a2_2.a(selected2, onSelect as Function0<Unit>, null, false, null, null, composer, 0, 60)
                // The option's second value is cast to String and shown as the label beside the
                // button; a label that is not a String fails here.
                R3_2.b(sortOption.second as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                composer.J()
            }
            composer.D()
            composer.J()
        }
    }
}
