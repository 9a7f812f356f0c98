/*
 * Lays out one labeled profile field as a column holding the title text, then a row with the value
 * text and valueContent, then footerContent. The column and the row each go through the same
 * sequence of composer calls, with the node setters from androidx.compose.ui.node.g_2.a_2 applied
 * through Z0_2.b. The title's color comes from the content color and a luminance test. The two
 * composer.J() calls must keep their places relative to the children.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.material.Z_2
import androidx.compose.material.a0_2
import androidx.compose.material.h0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.b_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.h_2
import composeutils.ComposeHelpers
import app.keys.NavigationHelper
import composehelpers.s
import composehelpers.w
import composehelpers.F
import composehelpers.A
import composehelpers.u
import composehelpers.r
import composehelpers.l
import composehelpers.t
import composehelpers.B
import composehelpers.f
import composehelpers.y
import composehelpers.J
import composehelpers.a_2
import composehelpers.a
import composehelpers.m
import composehelpers.k
import composehelpers.c
import composehelpers.i

class ProfileLabeledField(
    private val title: String,
    private val footerContent: (j_2, Int) -> Unit,
    private val value: String,
    private val valueContent: androidx.compose.runtime.internal.a_2
) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val modifier = h_2.a_2.a
            val columnModifier = p0_2.f(B0_2.d(modifier, 1.0f), 16f)
            // The same 8f goes to e_2.g for both the column and the row, so changing it here
            // changes both gaps.
            val spacing = 8f

            // Column holding the title, the value row and the footer
            val columnPolicy = r_2.a(e_2.g(spacing), b_2.a_2.m, composer, 6)
            val columnKeyHash = composer.F()
            val columnLocals = composer.A()
            val columnMaterialized = androidx.compose.ui.g_2.c(composer, columnModifier)
            val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_4
            // The row setup below repeats this exact sequence with its own policy, locals, key
            // hash and modifier. It reuses nodeConstructor and the setters read here, so these
            // values must stay declared before the row.
            if (composer.u() !is d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeConstructor)
            } else {
                composer.B()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
            Z0_2.b(setMeasurePolicy, composer, columnPolicy)
            val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
            Z0_2.b(setLocals, composer, columnLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (composer.l() || composer.f() != columnKeyHash) {
                ComposeHelpers.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            Z0_2.b(setModifier, composer, columnMaterialized)

            val typography = T3_2.b
            val titleStyle = (composer.y(typography) as S3_2).l
            val contentColorLocal = h0_2.a_5
            // Both values are read from the same local, so contentColor and contrastColor hold the
            // same color; the two names only separate their uses.
            val contentColor = (composer.y(contentColorLocal) as x_2).a
            val contrastColor = (composer.y(contentColorLocal) as x_2).a
            // Medium emphasis alpha, higher when the content color contrasts with the theme
            val highContrast = if ((composer.y(a0_2.a_5) as Z_2).i()) {
                // A luminance of exactly 0.5 is never high contrast in either branch, because both
                // comparisons are strict.
                NavigationHelper.luminance(contrastColor) > 0.5
            } else {
                NavigationHelper.luminance(contrastColor) < 0.5
            }
            // Example: if the a0_2.a_5 value's i() is true and luminance is 0.8, highContrast is
            // true and x_2.c receives 0.74f; at 0.3 it receives 0.6f. When i() is false the test
            // flips, so 0.3 gives 0.74f.
            val titleColor = x_2.c(if (highContrast) 0.74f else 0.6f, contentColor)
            R3_2.b(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)

            // Row with the value text and its trailing content
            val rowModifier = B0_2.d(modifier, 1.0f)
            val rowPolicy = w0_2.b(e_2.g(spacing), b_2.a_2.k, composer, 54)
            val rowKeyHash = composer.F()
            val rowLocals = composer.A()
            val rowMaterialized = androidx.compose.ui.g_2.c(composer, rowModifier)
            if (composer.u() !is d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeConstructor)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, rowPolicy)
            Z0_2.b(setLocals, composer, rowLocals)
            if (composer.l() || composer.f() != rowKeyHash) {
                ComposeHelpers.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            Z0_2.b(setModifier, composer, rowMaterialized)
            val rowScope = A0_2.a
            val valueStyle = (composer.y(typography) as S3_2).f
            // Only the value text gets a modifier from rowScope.a; valueContent is invoked after
            // it with just the composer and 0.
            val valueModifier = rowScope.a(modifier, 1.0f, true)
            R3_2.b(value, valueModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0, 65532)
            valueContent.invoke(composer, 0)
            // The row's children, the value text and valueContent, come before this call, and
            // footerContent comes after it, followed by the second J. Moving footerContent above
            // this line changes which setup it follows.
            composer.J()

            footerContent.invoke(composer, 0)
            composer.J()
        }
    }
}
