/*
 * Builds the home header as nested layout nodes. An outer node holds a padded row, with the header
 * label and the secondary header text, followed by a clickable footer box showing the
 * premium_no_ads_label string on the brand_orange colour. Each of the three nodes repeats one
 * sequence: read the key hash and local map, materialise the modifier, check composer.u(), call
 * composer.r(), create or reuse the node, apply the policy, locals, key hash and modifier setters,
 * and only then emit children. The footer's click handler is stored in the composer and rebuilt
 * only under the key check shown below.
 */
package com.tellefen.app.common

import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.material.Z_2
import androidx.compose.material.a0_2
import androidx.compose.material.g0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.U_2
import androidx.compose.ui.node.g_2 as ComposeUiNode
import app.callbacks.MultiCallback
import com.tellefen.android.subscription.ui.navigation.NavigationDispatchLambda as SubscriptionNavigationAction
import com.tellefen.app.R
import app.keys.NavigationHelper
import resources.ColorResources
import utils.DeviceUtils
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.L
import composehelpers.a
import composehelpers.a_2
import composehelpers.b
import composehelpers.d
import composehelpers.f
import composehelpers.i
import composehelpers.k
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y
import composehelpers.e
import composehelpers.g
import composehelpers.m

class HomeHeaderContent(val fragment: HomeFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Unlike the grid items, the mask here is 3 and the skip value is 2: changed = 2 can skip,
        // while changed = 3 masks to 3 and always draws.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            // fillWidth is only the outer node's modifier; it is materialised against the composer
            // further down before setModifier applies it.
            val fillWidth = h0_2.b(B0_2.d(Modifier.a_2.a, 1.0F));
            val alignment = Alignment.a_2.k;
            val columnPolicy = w0_2.b(androidx.compose.foundation.layout.e_2.a, alignment, composer, 48)
            // The key hash and local map are read before the node is opened, because the setters
            // that follow write both into it.
            val compositeKeyHash = composer.F()
            val compositionLocalMap = composer.A()
            val materialized = androidx.compose.ui.g_2.c(composer, fillWidth)
            val constructor = ComposeUiNode.a_2.b_4
            // Node emission requires composer.u() to be a d_2. Any other value calls r0_2.q() and
            // ends the call with a NullPointerException, so nothing below runs.
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            // composer.l() chooses between creating a new node from constructor and reusing the
            // current one through composer.B().
            if (composer.l()) {
                composer.t(constructor)
            } else {
                composer.B()
            }
            val setColumnPolicy = ComposeUiNode.a_2.f
            Z0_2.b(setColumnPolicy, composer, columnPolicy)
            val setDensity = ComposeUiNode.a_2.e_4
            Z0_2.b(setDensity, composer, compositionLocalMap)
            val setKeyHash = ComposeUiNode.a_2.g

            // The key hash is written only when composer.l() is true or the stored value differs
            // from compositeKeyHash, so an unchanged hash is not rewritten.
            if (composer.l() || composer.f() != compositeKeyHash) {
                MultiCallback.startKeyedGroup(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.a_2.d_4
            Z0_2.b(setModifier, composer, materialized)
            val rowMod = A0_2.a.a(Modifier.a_2.a, 1.0f, true)
            // rowPadding applies p0_2.f to rowMod with 8 * 2.0f = 16.0f.
            val rowPadding = p0_2.f(rowMod, 8 * 2.0f)
            // The row policy combines e_2.i(8.0f, alignment) with Alignment.a_2.m and is set
            // through the same setColumnPolicy setter as the outer policy.
            val rowPolicy = androidx.compose.foundation.layout.r_2.a(
                androidx.compose.foundation.layout.e_2.i(8.0f, alignment), Alignment.a_2.m, composer, 6
            )
            val rowKeyHash = composer.F()
            val rowCompositionLocals = composer.A()
            val rowMaterialized = androidx.compose.ui.g_2.c(composer, rowPadding)
            // The row repeats the outer node's precondition and sequence with the same constructor
            // and setters, and because the outer node is still open, the row becomes its child.
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.t(constructor)
            } else {
                composer.B()
            }
            Z0_2.b(setColumnPolicy, composer, rowPolicy)
            Z0_2.b(setDensity, composer, rowCompositionLocals)
            if (composer.l() || composer.f() != rowKeyHash) {
                MultiCallback.startKeyedGroup(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            Z0_2.b(setModifier, composer, rowMaterialized)
            // The label is read from resources on each pass and drawn with the S3_2.i style, read
            // through composer.y from T3_2.b.
            val headerLabel = DeviceUtils.getString(R.string.home_header, composer)
            val textStyle = T3_2.b
            R3_2.b(
                headerLabel, null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, (composer.y(textStyle) as S3_2).i,
                composer, 0, 0, 65534
            )
            val contentColor = g0_2.a_5
            // Only this colour's luminance feeds the alpha choice below; the colour itself is not
            // drawn.
            val backgroundColor = (composer.y(androidx.compose.material.h0_2.a_5) as Color).a
            // The alpha depends on the theme being light or dark and on the luminance of the color
            val secondaryTextAlpha = if ((composer.y(a0_2.a_5) as Z_2).i()) {
                val luminance = NavigationHelper.luminance(backgroundColor)
                if (luminance > 0.5) 0.74f else 0.6f
            } else {
                val luminance = NavigationHelper.luminance(backgroundColor)
                if (luminance < 0.5) 0.74f else 0.6f
            }
            // The alpha is applied to contentColor through b before the result is handed to y_2.a
            // together with CommonComposables.headerText.
            androidx.compose.runtime.y_2.a(contentColor.b(secondaryTextAlpha), CommonComposables.headerText, composer, 56)
            // Closes the row; the footer built next is therefore a sibling of the row inside the
            // outer node, not a child of it.
            composer.J()
            // Both paths through the caching block reach composer.D(), keeping this L call paired.
            composer.L(-1546856110)

            val fragment2 = fragment
            // The stored handler is reused unless composer.k(fragment) returns true or the stored
            // value equals Composer.a_2.a. In either of those cases a new
            // SubscriptionNavigationAction(12, fragment) is created and stored with composer.E.
            val keyChanged0 = composer.k(fragment2)
            var onClick = composer.f()
            if (keyChanged0 || onClick == Composer.a_2.a) {
                onClick = SubscriptionNavigationAction(12, fragment2)
                composer.E(onClick)
            }
            // The cast holds because this slot only ever receives the SubscriptionNavigationAction
            // stored just above.
            val clickAction = onClick as Function0<Unit>
            composer.D()
            // clickAction is passed to z_2.b on the base modifier. h_2.b then combines that result
            // with the brand_orange colour and U_2.a, and B0_2.b is chained onto it.
            val footerSurface = androidx.compose.foundation.h_2.b(
                androidx.compose.foundation.z_2.b(
                    Modifier.a_2.a,
                    false,
                    null,
                    clickAction,
                    7
                ),
                ColorResources.colorResource(R.color.brand_orange, composer),
                U_2.a
            ).b(B0_2.b)
            // footerMod adds B0_2.b with 90.0f and p0_2.h with 16.0f on top of footerSurface.
            val footerMod = p0_2.h(B0_2.b(footerSurface, 90.0f, 0.0F, 2), 16.0f, 0.0F, 2)
            val outerAlignment = Alignment.a_2.e;
            // The footer gets its own policy from j_2.e with Alignment.a_2.e and false, rather
            // than reusing the row policy.
            val columnPolicy2 = androidx.compose.foundation.layout.j_2.e(outerAlignment, false)
            val compositeKeyHash2 = composer.F()
            val compositionLocalMap2 = composer.A()
            val materialized2 = androidx.compose.ui.g_2.c(composer, footerMod)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
                throw NullPointerException()
            }
            // Third node, opened after the row was closed, so the footer sits directly inside the
            // outer node.
            composer.r()
            if (composer.l()) {
                composer.t(constructor)
            } else {
                composer.B()
            }
            Z0_2.b(setColumnPolicy, composer, columnPolicy2)
            Z0_2.b(setDensity, composer, compositionLocalMap2)
            if (composer.l() || composer.f() != compositeKeyHash2) {
                MultiCallback.startKeyedGroup(
                    compositeKeyHash2,
                    composer,
                    compositeKeyHash2,
                    setKeyHash
                )
            }
            Z0_2.b(setModifier, composer, materialized2)
            // The label is drawn with Color.d and the S3_2.k style from the same T3_2.b source as
            // the header label.
            R3_2.b(
                DeviceUtils.getString(R.string.premium_no_ads_label, composer), null, Color.d, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.y(textStyle) as S3_2).k,
                composer, 384, 0, 65530
            )
            // The first J closes the footer node and the second closes the outer node, balancing
            // the three r() calls in reverse order.
            composer.J()
            composer.J()
        }
    }
}
