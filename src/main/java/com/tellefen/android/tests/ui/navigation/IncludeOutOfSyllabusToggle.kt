package com.tellefen.android.tests.ui.navigation

import androidx.compose.material.R3_2
import androidx.compose.material.k3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import app.ui.callbacks.SwitchingCallback
import app.callbacks.MultiCallback
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.l
import composehelpers.r
import composehelpers.t
import composehelpers.u

/**
 * Draws a row with a switch and its label, wired to the fragment's view model.
 */
class IncludeOutOfSyllabusToggle(val fragment: PrepareTestFragment) :
    Function3<androidx.compose.animation.u_2, j_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(animatedVisibilityScope: androidx.compose.animation.u_2, composer: j_2, changed: Int) {
        // Both flags are read on every call, since no changed check guards this body.
        val toggleDisabled = androidx.compose.runtime.v_2.b(fragment.viewModel.toggleDisabled, composer)
        val includeOutOfSyllabus = androidx.compose.runtime.v_2.b(fragment.viewModel.includeOutOfSyllabus, composer)
        val arrangement = androidx.compose.foundation.layout.e_2.g(8f)
        val verticalAlignment = androidx.compose.ui.b_2.a_2.k
        val modifier = androidx.compose.ui.h_2.a_2.a
        val rowPolicy = androidx.compose.foundation.layout.w0_2.b(arrangement, verticalAlignment, composer, 54)
        val keyHash = composer.F()
        val locals = composer.A()
        val nodeModifier = androidx.compose.ui.g_2.c(composer, modifier)
        val createNode = androidx.compose.ui.node.g_2.a_2.b_4

        // Row node holding the switch and its label
        if (composer.u() !is androidx.compose.runtime.d_2) {
            androidx.compose.runtime.r0_2.q()
            throw NullPointerException()
        }
        composer.r()
        if (composer.l()) {
            composer.t(createNode)
        } else {
            composer.B()
        }
        Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, rowPolicy)
        Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, locals)
        val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
        if (composer.l() || composer.f() != keyHash) {
            MultiCallback.startKeyedGroup(keyHash, composer, keyHash, setKeyHash)
        }
        Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, nodeModifier)
        // The cast throws if the value is not a Boolean.
        val checked = includeOutOfSyllabus.value as Boolean
        // The callback is rebuilt only when composer.k(fragment) reports a change or the stored
        // value is j_2.a_2.a; otherwise the stored SwitchingCallback is reused.
        composer.L(-1289654865)
        val fragmentChanged = composer.k(fragment)
        var onCheckedChange = composer.f()
        if (fragmentChanged || onCheckedChange == j_2.a_2.a) {
            onCheckedChange = SwitchingCallback(27, fragment)
            composer.E(onCheckedChange)
        }
        composer.D()
        k3_2.a(
            checked,
            onCheckedChange as (Boolean) -> Unit,
            null,
            !(toggleDisabled.value as Boolean),
            null,
            null,
            composer,
            0,
            52
        )
        R3_2.b("Include out of syllabus questions", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 6, 0, 131070)
        // Pairs with the r() that opened the row.
        composer.J()
    }
}
