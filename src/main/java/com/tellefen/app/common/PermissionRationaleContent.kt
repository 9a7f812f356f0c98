/*
 * Builds a column with an explanatory text and a row of two buttons, emitting each layout node
 * directly through the composer. The text depends on whether
 * com.google.accompanist.permissions.f_2.b accepts permissionState.b(). The first button runs a
 * DispatchingAction over the preferences. The second runs a PermissionButtonAction that captures
 * duration, preferences, fragment and permissionState. Both actions are stored in the composer and
 * rebuilt only when one of their captured inputs is reported as changed. The row is opened inside
 * the still-open column, and the two J() calls come at the very end.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.tellefen.app.common

import android.content.SharedPreferences
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.L_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import colors.ColorLookup
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.DispatchingAction
import nodes.NodeHelper
import shapes.ButtonShapes
import strings.StringLookup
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
import composehelpers.m

/**
 * duration is used only for the second button's action and its change check, and preferences feeds
 * both button actions.
 */
class PermissionRationaleContent(
    val duration: Long,
    val preferences: SharedPreferences,
    val fragment: HomeFragment,
    val permissionState: com.google.accompanist.permissions.a_2,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? {
        val col = a as j_2
        // Early return: on this path no column, text or button is emitted by this call.
        if (((b as Number).toInt() and 3) == 2 && col.s()) {
            col.w()
            return Unit
        }
        // The modifier is built inside-out: B0_2.d is applied to the base modifier first, then
        // p0_2.h, then p0_2.j. Reordering the nested calls changes which modifier each step wraps.
        val colModifier = p0_2.j(
            p0_2.h(
                B0_2.d(
                    androidx.compose.ui.h_2.a_2.a,
                    1.0f
                ),
                16f,
                0.0f,
                2
            ),
            0.0f,
            16f,
            0.0f,
            8f,
            5
        )
        // The value returned by r_2.a is written into the node under g_2.a_2.f once the node is
        // open. It must therefore be computed before the node is opened.
        val contentColumnResult = androidx.compose.foundation.layout.r_2.a(
            androidx.compose.foundation.layout.e_2.g(8f),
            androidx.compose.ui.b_2.a_2.m,
            col,
            6
        )
        // The key from F() is read before the node is opened. It is compared with f() further down
        // to decide whether setCompositeKeyHash has to run.
        val contentColumnCompositeKey = col.F()
        val contentColumnLocalMap = col.A()
        val contentColumnModifier = androidx.compose.ui.g_2.c(
            col,
            colModifier
        )
        val contentColumnApplier = col.u()
        if (contentColumnApplier !is androidx.compose.runtime.d_2) {
            r0_2.q()
        }
        col.r()
        // l() chooses between two ways of opening the node: t() with the g_2.a_2.b_4 factory when
        // it is true, and B() otherwise. The Z0_2.b calls that follow apply to whichever node was
        // opened.
        if (col.l()) {
            col.t(androidx.compose.ui.node.g_2.a_2.b_4)
        } else {
            col.B()
        }
        Z0_2.b(
            androidx.compose.ui.node.g_2.a_2.f,
            col,
            contentColumnResult
        )
        Z0_2.b(
            androidx.compose.ui.node.g_2.a_2.e_4,
            col,
            contentColumnLocalMap
        )
        // setCompositeKeyHash runs when l() is true or when f() no longer equals the key read
        // before opening. A node that is reused under a different key is updated this way.
        if (col.l() || col.f() != contentColumnCompositeKey) {
            NodeHelper.setCompositeKeyHash(
                contentColumnCompositeKey,
                col,
                contentColumnCompositeKey,
                androidx.compose.ui.node.g_2.a_2.g
            )
        }
        Z0_2.b(
            androidx.compose.ui.node.g_2.a_2.d_4,
            col,
            contentColumnModifier
        )
        // Exactly one of the two R3_2.b branches runs. Each is bracketed by its own L(...) key and
        // D(), and the branches differ only in the string resource and that key.
        if (com.google.accompanist.permissions.f_2.b(permissionState.b())) {
            col.L(-1099186700)
            R3_2.b(
                StringLookup.getString(
                    2131951998,
                    col
                ),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                col,
                0,
                0,
                131070
            )
            col.D()
        } else {
            col.L(-1099055074)
            R3_2.b(
                StringLookup.getString(
                    2131951997,
                    col
                ),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                col,
                0,
                0,
                131070
            )
            col.D()
        }
        // The button row goes through the same sequence as the column, with its own modifier,
        // policy, key and local map. It is opened while the column is still open, so both buttons
        // end up inside the column after the text.
        val buttonRowModifier = B0_2.d(
            androidx.compose.ui.h_2.a_2.a,
            1.0f
        )
        val buttonRowPolicy = w0_2.b(
            androidx.compose.foundation.layout.e_2.f,
            androidx.compose.ui.b_2.a_2.k,
            col,
            54
        )
        val buttonRowCompositeKey = col.F()
        val buttonRowLocalMap = col.A()
        val buttonRowModifier2 = androidx.compose.ui.g_2.c(
            col,
            buttonRowModifier
        )
        val buttonRowApplier = col.u()
        if (buttonRowApplier !is androidx.compose.runtime.d_2) {
            r0_2.q()
        }
        col.r()
        if (col.l()) {
            col.t(androidx.compose.ui.node.g_2.a_2.b_4)
        } else {
            col.B()
        }
        Z0_2.b(
            androidx.compose.ui.node.g_2.a_2.f,
            col,
            buttonRowPolicy
        )
        Z0_2.b(
            androidx.compose.ui.node.g_2.a_2.e_4,
            col,
            buttonRowLocalMap
        )
        if (col.l() || col.f() != buttonRowCompositeKey) {
            NodeHelper.setCompositeKeyHash(
                buttonRowCompositeKey,
                col,
                buttonRowCompositeKey,
                androidx.compose.ui.node.g_2.a_2.g
            )
        }
        Z0_2.b(
            androidx.compose.ui.node.g_2.a_2.d_4,
            col,
            buttonRowModifier2
        )
        col.L(-687913809)
        // shows is just the preferences instance. It is the only input checked before reusing the
        // first button's action.
        val shows = preferences
        var chainAction = col.k(shows)
        var cached = col.f()
        // Recreate the remembered click action only when its inputs changed
        if (chainAction || cached == j_2.a_2.a) {
            cached = DispatchingAction(21, shows)
            col.E(cached)
        }
        col.D()
        // First button: L_2.c with the cached DispatchingAction and the shared
        // HomeComposableLambdas.textButtonContent label.
        L_2.c(
            cached as Function0<Unit>,
            null,
            false,
            null,
            null,
            null,
            HomeComposableLambdas.textButtonContent,
            col,
            805306368,
            510
        )
        // The second button's colors use the same color lookup and the same arguments as the
        // button built in AnimatedVisibilityContent.
        val buttonColors = androidx.compose.material.J_2.a(
            ColorLookup.getColor(
                2131100453,
                col
            ),
            androidx.compose.ui.graphics.x_2.d,
            col,
            48,
            12
        )
        val finishButtonWrapModifier = B0_2.b(
            androidx.compose.ui.h_2.a_2.a,
            120f,
            0.0f,
            2
        )
        // finishAlignment holds ButtonShapes.standard. It is passed in the argument position where
        // AnimatedVisibilityContent passes its button shape.
        val finishAlignment = ButtonShapes.standard
        col.L(-687898812)
        // There is one check for every value PermissionButtonAction captures: permissionState,
        // duration, fragment and shows. If any check reports true, or the stored value is the
        // j_2.a_2.a sentinel, a new action replaces the cached one.
        chainAction = col.K(permissionState)
        val chainRes = chainAction or col.i(duration)
        chainAction = col.k(fragment)
        val chainRes2 = chainRes or chainAction or col.k(shows)
        cached = col.f()
        if (chainRes2 || cached == j_2.a_2.a) {
            cached = PermissionButtonAction(
                duration,
                shows,
                fragment,
                permissionState
            )
            col.E(cached)
        }
        col.D()
        L_2.a(
            cached as Function0<Unit>,
            finishButtonWrapModifier,
            false,
            null,
            null,
            finishAlignment,
            null,
            buttonColors,
            null,
            HomeComposableLambdas.buttonContent,
            col,
            805306416,
            348
        )
        col.J()
        col.J()
        return Unit
    }
}
