/*
 * Draws a login prompt only while a stored boolean state, built from LoginSignupStateFactory(19),
 * holds false. The prompt is an outer node holding a row, with the require-login label and a
 * settings-backed string in brand_orange, followed by a text button. The settings string comes
 * from a second stored state that is rebuilt under a check on
 * ExamConfig.DefaultSettings.currentKey(). The button's handler is a stored NavigationAction of
 * type 1, which navigates to the metadata-choose-exam route. When the boolean is true, only the
 * first stored group is written and nothing is drawn.
 */
package com.tellefen.app.common

import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.D0_2
import androidx.compose.material.L_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.u1_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2 as ComposeUiNode
import androidx.navigation.NavController
import app.callbacks.MultiCallback
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginSignupStateFactory
import com.tellefen.app.R
import config.ExamConfig
import resources.ColorResources
import app.settings.SettingsValueProvider
import utils.DeviceUtils
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.j
import composehelpers.k
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y
import composehelpers.a
import composehelpers.g
import composehelpers.m

class LoginPromptContent(val navController: NavController) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // This is the skip test of HomeHeaderContent written in reverse. With changed = 2 and
        // composer.s() true, the else branch runs w(); changed = 3 masks to 3 and always draws.
        if ((changed and 3) != 2 || !composer.s()) {
            composer.L(-875164303)
            var loggedInState0 = composer.f()
            val key = Composer.a_2.a
            // The state is created only when the stored value equals Composer.a_2.a, then kept
            // with composer.E. Later passes cast the stored value back to u1_2 instead of
            // rebuilding it.
            val state = if (loggedInState0 == key) {
                androidx.compose.runtime.v_2.d(LoginSignupStateFactory(19))
                    .also { composer.E(it) }
            } else loggedInState0 as u1_2<*>
            composer.D()
            // A value that is not a Boolean makes this cast throw a ClassCastException. A true
            // value skips everything below for this pass.
            if (!(state.value as Boolean)) {
                val settingKey = ExamConfig.DefaultSettings.currentKey()
                composer.L(-875156362)
                val keyChanged = composer.K(settingKey)
                var loggedInState1 = composer.f()

                // A fresh SettingsValueProvider(13) state replaces the stored one when
                // composer.K(settingKey) returns true or the stored value equals key; otherwise
                // the earlier state is reused.
                val state2 = if (keyChanged || loggedInState1 == key) {
                    androidx.compose.runtime.v_2.d(SettingsValueProvider(13))
                        .also { composer.E(it) }
                } else loggedInState1 as u1_2<*>
                composer.D()
                // D0_2.a is emitted before the outer node, with every optional argument left null
                // or zero.
                D0_2.a(null, 0L, 0.0F, 0.0F, composer, 0, 15)
                val modifier = p0_2.h(
                    B0_2.d(Modifier.a_2.a, 1.0F),
                    16.toFloat(), 0.0F, 2
                )
                // loginPromptModifier layers p0_2.j, with 4 in its fourth position, on top of
                // B0_2.d at 1.0 and p0_2.h with 16.
                val loginPromptModifier = p0_2.j(modifier, 0.0F, 0.0F, 0.0F, 4.toFloat(), 7)
                val verticalAlignment = Alignment.a_2.k
                val loggedInState = w0_2.b(androidx.compose.foundation.layout.e_2.a, verticalAlignment, composer, 48)
                val compositeKeyHash = composer.F()
                val compositionLocalMap = composer.A()
                val materialized = androidx.compose.ui.g_2.c(composer, loginPromptModifier)
                val constructor = ComposeUiNode.a_2.b_4
                // Node emission requires composer.u() to be a d_2. Any other value calls r0_2.q()
                // and throws a NullPointerException, so neither the row nor the button is emitted.
                if (!(composer.u() is androidx.compose.runtime.d_2)) {
                    r0_2.q()
                    throw NullPointerException()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(constructor)
                } else {
                    composer.B()
                }
                val setColumnPolicy = ComposeUiNode.a_2.f
                Z0_2.b(setColumnPolicy, composer, loggedInState)
                val setDensity = ComposeUiNode.a_2.e_4
                Z0_2.b(setDensity, composer, compositionLocalMap)
                val setKeyHash = ComposeUiNode.a_2.g
                // The key hash is rewritten only when composer.l() is true or the stored hash
                // differs from compositeKeyHash.
                if (composer.l() || composer.f() != compositeKeyHash) {
                    MultiCallback.startKeyedGroup(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.a_2.d_4
                Z0_2.b(setModifier, composer, materialized)
                val rowModifier = A0_2.a.a(Modifier.a_2.a, 1.0f, true)
                // The row arrangement comes from e_2.g with a value of 4 and the alignment from
                // Alignment.a_2.m; rowModifier is A0_2.a.a with 1.0f and true.
                val rowArrangement = androidx.compose.foundation.layout.e_2.g(4.toFloat())
                val rowAlignment = Alignment.a_2.m
                val rowPolicy = androidx.compose.foundation.layout.r_2.a(rowArrangement, rowAlignment, composer, 6)
                val rowCompositeKeyHash = composer.F()
                val localMap2 = composer.A()
                val rowMaterialized = androidx.compose.ui.g_2.c(composer, rowModifier)
                // The row repeats the outer node's precondition and sequence with the same
                // constructor and setters, so it becomes a child of the outer node.
                if (!(composer.u() is androidx.compose.runtime.d_2)) {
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
                Z0_2.b(setDensity, composer, localMap2)
                if (composer.l() || composer.f() != rowCompositeKeyHash) {
                    MultiCallback.startKeyedGroup(rowCompositeKeyHash, composer, rowCompositeKeyHash, setKeyHash)
                }
                Z0_2.b(setModifier, composer, rowMaterialized)
                val requireLoginLabel = DeviceUtils.getString(R.string.signup_banner_require_login, composer)
                val requireLoginLabelStyle = T3_2.b
                // Both texts in the row read their styles from T3_2.b: the label uses S3_2.j and
                // the settings text uses S3_2.l.
                val requireLoginLabelText =
                    (composer.y(requireLoginLabelStyle) as S3_2).j
                R3_2.b(
                    requireLoginLabel, null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, requireLoginLabelText, composer, 0, 0,
                    65534
                )
                // The cast throws a ClassCastException if the provider's state holds anything
                // other than a String.
                val text = state2.value as String
                val fontWeight = androidx.compose.ui.text.font.C_2.H
                R3_2.b(
                    text, null, ColorResources.colorResource(R.color.brand_orange, composer), 0L, null,
                    fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.y(requireLoginLabelStyle) as S3_2).l, composer, 196608, 0, 65498
                )
                // Closes the row, so the button below becomes a sibling of the row inside the
                // outer node.
                composer.J()
                composer.L(-1547027657)
                val navController2 = navController
                val keyChanged2 = composer.k(navController2)
                var loggedInState2 = composer.f()
                // The handler is rebuilt only when composer.k(navController) returns true or the
                // stored value equals key. NavigationAction with type 1 takes its route branch,
                // not the subscription link.
                if (keyChanged2 || loggedInState2 == key) {
                    loggedInState2 = NavigationAction(navController2, 1)
                    composer.E(loggedInState2)
                }
                val clickAction = loggedInState2 as Function0<Unit>
                composer.D()
                // The button receives the stored handler and CommonComposables.textButtonLabel as
                // its content, with the remaining arguments left null or false.
                L_2.c(
                    clickAction, null, false, null, null, null, CommonComposables.textButtonLabel,
                    composer, 805306368, 510
                )
                // Closes the outer node, balancing the two r() calls made in this branch.
                composer.J()
            }
        } else composer.w()
    }
}
