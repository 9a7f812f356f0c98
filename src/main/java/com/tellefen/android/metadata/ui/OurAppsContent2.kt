/*
 * Renders one app entry as a layout node that holds the entry's icon and title. The measure
 * policy, locals and materialized modifier are gathered first. They are written into the node in a
 * fixed order once it is created or reused, and the key hash is written only for a new node or a
 * changed hash. The icon and then the title are emitted inside that node before it is closed.
 */
package com.tellefen.android.metadata.ui

import app.settings.HtmlFormat
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import composeutils.NodeUpdates
import shapes.CornerShapes
import composehelpers.A
import composehelpers.B
import composehelpers.F
import composehelpers.J
import composehelpers.f
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y
import composehelpers.a_2
import composehelpers.a
import composehelpers.m
import composehelpers.n
import composehelpers.h
import composehelpers.format
import composehelpers.b

internal class OurAppsContent2(private val state: OurAppsFragment.App) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        // Nothing changed since the last composition: skip the whole group.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            // Base modifier value used as the start of the container chain, the icon size chain
            // and the title width, so all three begin from the same value.
            val modifier = androidx.compose.ui.h_2.a_2.a
            // The same 16f feeds both the container modifier call and the arrangement passed to
            // the measure policy, so changing it affects both.
            val spacing = 16f
            val padded = p0_2.f(B0_2.d(modifier, 1f), spacing)
            val measurePolicy = androidx.compose.foundation.layout.r_2.a(
                androidx.compose.foundation.layout.e_2.g(spacing),
                androidx.compose.ui.b_2.a_2.m,
                composer,
                6
            )
            // Key hash, locals and materialized modifier are read before the node is emitted and
            // written into it afterwards, so they reflect the composer at this point.
            val keyHash = composer.F()
            val locals = composer.A()
            val materialized = androidx.compose.ui.g_2.c(composer, padded)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() !is androidx.compose.runtime.d_2<*>) {
                r0_2.q()
            }
            // Emit the layout node that holds the icon and the title.
            composer.r()
            // On the first path the node constructor is handed to t(); on the other path B() is
            // called and the constructor is not used.
            if (composer.l()) {
                composer.t(constructor)
            } else {
                composer.B()
            }
            // Measure policy and locals are written before the key hash and the modifier, each
            // through Z0_2.b with a setter taken from the same node companion.
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, locals)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash setter runs only for a fresh node or when the stored hash differs; for
            // example, a reused node that stored 5 and now has 5 skips the write.
            if (composer.l() || composer.f() != keyHash) {
                NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)
            // 80f is passed to both size calls on the icon modifier and to HtmlFormat.format, so
            // the formatted icon and its box get the same value.
            val iconSize = 80f
            val icon = HtmlFormat.format(state.icon, iconSize, composer)
            val iconModifier = androidx.compose.ui.draw.k_2.b(
                B0_2.f(B0_2.p(modifier, iconSize), iconSize),
                4f,
                CornerShapes.rounded(8f),
                false,
                28
            )
            // Centered alignment is appended to the icon modifier only; the title uses the
            // full-width modifier instead.
            val centered = androidx.compose.ui.b_2.a_2.n
            androidx.compose.ui.text.E_2.h(
                icon,
                iconModifier.b(HorizontalAlignElement(centered)),
                null,
                null,
                null,
                null,
                null,
                0f,
                null,
                null,
                null,
                null,
                0,
                composer,
                0,
                0,
                16380
            )
            // Text style starts from the l field of the S3_2 value read through
            // composer.y(T3_2.b), with font value C_2.I; the cast throws if that lookup yields
            // another type.
            val style = androidx.compose.ui.text.F_2.a(
                (composer.y(T3_2.b) as S3_2).l,
                0L,
                0L,
                androidx.compose.ui.text.font.C_2.I,
                null,
                0L,
                0L,
                null,
                null,
                16777211
            )
            val fillWidth = B0_2.d(modifier, 1f)
            val textAlign = androidx.compose.ui.text.style.h_2(3)
            // Title text is emitted with the full-width modifier, the alignment and the style
            // built above.
            R3_2.b(
                state.title,
                fillWidth,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                textAlign,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                48,
                0,
                65020
            )
            // Reached only after both the icon and title calls, ending the node emission that
            // began with composer.r().
            composer.J()
        }
    }
}
