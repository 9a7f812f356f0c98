package com.tellefen.android.metadata.ui

import android.graphics.PorterDuffColorFilter
import android.os.Build
import api.ApiClient
import app.callbacks.MultiCallback
import app.keys.NavigationHelper
import app.painters.PainterLoader
import utils.DeviceUtils
import shape.Shapes
import com.tellefen.android.R
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginSignupLambda
import com.tellefen.android.design.navigation.NavigationActivity
import com.tellefen.android.design.navigation.NavigationActivity.NavItem
import androidx.compose.foundation.d0
import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.material.Z_2
import androidx.compose.material.a0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.graphics.U_2
import androidx.compose.ui.node.g_2
import androidx.lifecycle.J_2

/**
 * Navigation drawer content: header with app icon, title and contact address, an optional
 * row with a label, the fragment's title and an icon button, and the list of drawer items.
 */
class DrawerNavigationContent(val fragment: DrawerNavigationFragment) : Function2<j_2, Int, Unit> {
    /**
     * Bits 3 hold this call's change state. Equality with 2 together with s() lets w() stand in
     * for the whole drawer.
     */
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val modifier = androidx.compose.ui.h_2.a_2.a
            val fullWidth = B0_2.d(modifier, 1.0f)
            val columnArrangement = androidx.compose.foundation.layout.e_2.c
            val horizontalAlignment = androidx.compose.ui.b_2.a_2.m
            val columnPolicy = androidx.compose.foundation.layout.r_2.a(columnArrangement, horizontalAlignment, composer, 0)
            val columnKeyHash: Int = composer.F()
            val columnLocals = composer.A()
            val columnModifier = androidx.compose.ui.g_2.c(composer, fullWidth)
            val createNode = g_2.a_2.b_4
            if (composer.u() !is androidx.compose.runtime.d_2<*>) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) composer.t(createNode) else composer.B()
            val setMeasurePolicy = g_2.a_2.f
            Z0_2.b(setMeasurePolicy, composer, columnPolicy)
            val setLocals = g_2.a_2.e_4
            Z0_2.b(setLocals, composer, columnLocals)
            val setKeyHash = g_2.a_2.g
            if (composer.l() || composer.f() != columnKeyHash) MultiCallback.startKeyedGroup(columnKeyHash, composer, columnKeyHash, setKeyHash)
            val setModifier = g_2.a_2.d_4
            Z0_2.b(setModifier, composer, columnModifier)

            // Header with app icon, title and contact address
            val headerSize = B0_2.f(B0_2.d(modifier, 1.0f), 156f)
            val colors = a0_2.a_5
            val headerColor = (composer.y(colors) as Z_2).f()
            val rectangle = U_2.a
            val headerModifier = p0_2.f(androidx.compose.foundation.h_2.b(headerSize, headerColor, rectangle), 16f)
            // Header children are spaced 6 apart and positioned by alignment l.
            val headerPolicy = androidx.compose.foundation.layout.r_2.a(
                androidx.compose.foundation.layout.e_2.i(6f, androidx.compose.ui.b_2.a_2.l),
                horizontalAlignment, composer, 6
            )
            val headerKeyHash: Int = composer.F()
            val headerLocals = composer.A()
            val headerMaterialized = androidx.compose.ui.g_2.c(composer, headerModifier)
            if (composer.u() !is androidx.compose.runtime.d_2<*>) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) composer.t(createNode) else composer.B()
            Z0_2.b(setMeasurePolicy, composer, headerPolicy)
            Z0_2.b(setLocals, composer, headerLocals)
            if (composer.l() || composer.f() != headerKeyHash) MultiCallback.startKeyedGroup(headerKeyHash, composer, headerKeyHash, setKeyHash)
            Z0_2.b(setModifier, composer, headerMaterialized)

            // requireContext throws IllegalStateException when the fragment is not attached. The
            // application's launcher icon is shown.
            val resId: Int = fragment.requireContext().applicationInfo.icon
            d0.a(PainterLoader.painterResource(resId, composer, 0), "App Icon", null, null, null, 0.0f,
                null, composer, 48, 124)
            val title = ApiClient.headerTitle()
            val typography = T3_2.b
            val titleStyle = (composer.y(typography) as S3_2).i
            val white = androidx.compose.ui.graphics.x_2.d
            R3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                androidx.compose.ui.text.F_2.a(titleStyle, white, 0L, null, null, 0L, 0L, null, null, 16777214), composer, 0, 0,
                65534)
            R3_2.b("contact@company.example", null,
                androidx.compose.ui.graphics.x_2.c(com.google.android.gms.internal.measurement.Z_2.m(composer), white), 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            // This closes the header column. The group opened next brackets the optional row and
            // is closed even when the row is hidden, so the group structure matches either way.
            composer.J()
            composer.L(1632385368)

            // hideHeaderRow must hold a non-null Boolean, because the cast throws for null or any
            // other type.
            val hideHeaderRow: Boolean = ApiClient.hideHeaderRow.value as Boolean
            val empty = j_2.a_2.a
            if (!hideHeaderRow) {
                val rowBackground = androidx.compose.foundation.h_2.b(B0_2.d(modifier, 1.0f), (composer.y(colors) as Z_2).f(),
                    rectangle)
                val rowSpacing = 8f
                // The row has 8 inset on both sides and 8 at the bottom, and its children are 8
                // apart.
                val rowModifier = p0_2.j(p0_2.h(rowBackground, rowSpacing, 0.0f, 2), 0.0f, 0.0f, 0.0f, rowSpacing, 7)
                val rowPolicy = w0_2.b(androidx.compose.foundation.layout.e_2.g(rowSpacing), androidx.compose.ui.b_2.a_2.j, composer, 6)
                val rowKeyHash: Int = composer.F()
                val rowLocals = composer.A()
                val rowMaterialized = androidx.compose.ui.g_2.c(composer, rowModifier)
                if (composer.u() !is androidx.compose.runtime.d_2<*>) {
                    r0_2.q()
                }
                composer.r()
                if (composer.l()) composer.t(createNode) else composer.B()
                Z0_2.b(setMeasurePolicy, composer, rowPolicy)
                Z0_2.b(setLocals, composer, rowLocals)
                if (composer.l() || composer.f() != rowKeyHash) MultiCallback.startKeyedGroup(rowKeyHash, composer, rowKeyHash, setKeyHash)
                Z0_2.b(setModifier, composer, rowMaterialized)

                // The text column takes weight 1 with fill, so the icon keeps its 40 and the texts
                // get the remainder.
                val weighted = A0_2.a.a(modifier, 1.0f, true)
                val smallSpacing = 4f
                val infoPolicy = androidx.compose.foundation.layout.r_2.a(androidx.compose.foundation.layout.e_2.g(smallSpacing),
                    horizontalAlignment, composer, 6)
                val infoKeyHash: Int = composer.F()
                val infoLocals = composer.A()
                val infoMaterialized = androidx.compose.ui.g_2.c(composer, weighted)
                if (composer.u() !is androidx.compose.runtime.d_2<*>) {
                    r0_2.q()
                }
                composer.r()
                if (composer.l()) composer.t(createNode) else composer.B()
                Z0_2.b(setMeasurePolicy, composer, infoPolicy)
                Z0_2.b(setLocals, composer, infoLocals)
                if (composer.l() || composer.f() != infoKeyHash) MultiCallback.startKeyedGroup(infoKeyHash, composer, infoKeyHash, setKeyHash)
                Z0_2.b(setModifier, composer, infoMaterialized)

                R3_2.b(DeviceUtils.stringResource(2131951922, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null,
                    androidx.compose.ui.text.F_2.a((composer.y(typography) as S3_2).j,
                        androidx.compose.ui.graphics.x_2.c(com.google.android.gms.internal.measurement.Z_2.m(composer), white),
                        0L, null, null, 0L, 0L, null, null, 16777214), composer, 0, 0, 65534)
                // fragment.title.value is read on every pass, so the shown text follows that
                // value.
                R3_2.b(fragment.title.value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null,
                    androidx.compose.ui.text.F_2.a((composer.y(typography) as S3_2).f, white, 0L, null, null, 0L, 0L, null, null,
                        16777214), composer, 0, 3120, 55294)
                // Closes the text column; the row is closed after the icon.
                composer.J()

                val iconPainter = PainterLoader.painterResource(R.drawable.ic_refresh, composer, 0)
                val iconSize = 40f
                val sizedIcon = B0_2.f(B0_2.p(modifier, iconSize), iconSize)
                val shape = Shapes.rounded
                // The icon is 40 by 40 with a shadow of 4 on the rounded shape and a white
                // background clipped to that shape. Its 4 padding leaves 32 for the drawable.
                val iconModifier = p0_2.f(androidx.compose.material.pullrefresh.q_2.k(androidx.compose.foundation.h_2.b(androidx.compose.ui.draw.k_2.b(sizedIcon,
                    smallSpacing, shape, false, 24), white, shape), shape), smallSpacing)
                composer.L(-268827835)
                val fragmentChanged = composer.K(fragment)
                var remembered = composer.f()
                // DrawerActionHandler(fragment, 0) is recreated only when K(fragment) reports a
                // change or the slot holds the empty marker.
                if (fragmentChanged || remembered === empty) {
                    remembered = DrawerActionHandler(fragment, 0)
                    composer.E(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                composer.D()
                val clickable = androidx.compose.foundation.z_2.b(iconModifier, false, null, onClick, 7)
                val tint = (composer.y(colors) as Z_2).f()
                // API 29 and up build the filter through p_2.a.a. Older versions use a
                // PorterDuffColorFilter with the tint converted to ARGB, and both paths pass the
                // same tint and mode 5.
                val colorFilter = androidx.compose.ui.graphics.o_2(tint, 5,
                    if (Build.VERSION.SDK_INT >= 29) androidx.compose.ui.graphics.p_2.a.a(tint, 5)
                    else PorterDuffColorFilter(NavigationHelper.toArgb(tint), androidx.compose.ui.graphics.a_2.b(5)))
                d0.a(iconPainter, DeviceUtils.stringResource(2131951910, composer), clickable, null, null, 0.0f, colorFilter, composer, 0, 56)
                composer.J()
            }
            composer.D()

            // Drawer items come from the hosting activity, or an empty list otherwise
            val resolvedHost = fragment.requireActivity() as? NavigationActivity
            // If the activity is not a NavigationActivity, a new empty state is made on each pass,
            // and the list below is skipped. requireActivity throws when the fragment is detached.
            val stateFlow = resolvedHost?.drawerItems ?: J_2(emptyList<NavItem>())
            // The state's current value d() serves as the initial value.
            val itemsState = androidx.work.impl.D_2.r(stateFlow, stateFlow.d(), composer)
            composer.L(1632467073)
            // A null or empty list composes no lazy list at all, rather than an empty one.
            val value = itemsState.value as List<*>?
            if (value != null && !value.isEmpty()) {
                val listModifier = B0_2.d(modifier, 1.0f)
                composer.L(1632470182)
                // `or` does not short-circuit, so K runs for both itemsState and fragment on every
                // pass.
                val inputsChanged = composer.K(itemsState) or composer.K(fragment)
                var remembered = composer.f()
                if (inputsChanged || remembered === empty) {
                    // The content lambda is handed the state object itself, not the list value,
                    // along with the fragment and 1.
                    remembered = LoginSignupLambda(itemsState, 1, fragment)
                    composer.E(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val listContent = remembered as Function1<Any?, Unit>
                composer.D()
                androidx.compose.foundation.lazy.b_2.a(listModifier, null, null, false, null, null, null, false, listContent, composer, 6, 254)
            }
            composer.D()
            // Closes the outer column opened at the top.
            composer.J()
        }
    }
}
