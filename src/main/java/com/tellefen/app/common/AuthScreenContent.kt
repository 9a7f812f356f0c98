/*
 * Draws a padded column that fills its space and holds a nested column, a conditional indicator
 * and a footer line. The nested column shows an animated header, then a title whose padding
 * animates from 50 to 0 as a remembered state becomes true, then a second animated section whose
 * visibility follows that animated value. Each column is emitted with the same fixed sequence:
 * start the node, create or reuse it, set policy, locals, key hash and modifier, then close it
 * with J(). The indicator depends on the view model's state, and the footer formats the app's
 * version name.
 */
package com.tellefen.app.common

import androidx.compose.foundation.layout.B0_2
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.material.V1_2
import androidx.compose.material.Z_2
import androidx.compose.material.a0_2
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.h_2
import androidx.compose.ui.text.font.u_2
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginStateInitializer as LoginSignupLambda
import com.tellefen.android.core.ui.UiState
import app.callbacks.MultiCallback.Companion as CoreActivity
import utils.DeviceUtils
import api.ApiClient
import androidx.compose.animation.core.e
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
import composehelpers.e
import composehelpers.f
import composehelpers.h
import composehelpers.i
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y
import composehelpers.k
import composehelpers.n

/**
 * Composable body in lambda form. Compose calls it with a composer and an int of change bits, and
 * it keeps no state of its own.
 */
class AuthScreenContent(
    val modifier: h_2,
    val activity: MainActivity,
    val title: String?,
    val fontFamily: u_2,
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, value: Int) {
        // If the low two change bits equal 2 and the composer allows skipping, the body is skipped
        // and the content from the last composition stays as it is.
        if ((value and 3) == 2 && composer.s()) {
            composer.w()
            return
        }
        val fillElement: Modifier = B0_2.c
        // The modifier passed in is combined with the fill element before the 16 padding, so the
        // padding sits inside the filled area.
        val paddedModifier = p0_2.f(modifier.b(fillElement), 16f)
        val centerHorizontally = androidx.compose.ui.b_2.a_2.n
        val spacing = 8f
        val top = androidx.compose.ui.b_2.a_2.k

        // Outer column: holds the title block, the loading indicator and the footer text
        val outerPolicy =
            androidx.compose.foundation.layout.r_2.a(
                e_2.i(spacing, top),
                centerHorizontally,
                composer,
                54,
            )
        // The key hash and composition locals are read before the node starts, so they describe
        // this call site and can be applied to the new node.
        val outerHash = composer.F()
        val outerLocals = composer.A()
        val outerModifier = androidx.compose.ui.g_2.c(composer, paddedModifier)
        val constructor = androidx.compose.ui.node.g_2.a_2.b_4
        // r0_2.q() is called when the applier is not a d_2, before any node is started.
        if (composer.u() !is androidx.compose.runtime.d_2) {
            r0_2.q()
        }
        composer.r()
        // l() is true while inserting, so a new node is built from the constructor. Otherwise the
        // node already in the slot table is reused.
        if (composer.l()) {
            composer.t(constructor)
        } else {
            composer.B()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
        Z0_2.b(setMeasurePolicy, composer, outerPolicy)
        val setCompositionLocals = androidx.compose.ui.node.g_2.a_2.e_4
        Z0_2.b(setCompositionLocals, composer, outerLocals)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
        // The hash is written only when the node is new or the stored value differs, so unchanged
        // nodes are not written again.
        if (composer.l() || composer.f() != outerHash) {
            CoreActivity.updateCompositeKeyHash(outerHash, composer, outerHash, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
        Z0_2.b(setModifier, composer, outerModifier)
        // The column scope and the empty modifier are shared by all children below, so each
        // child's modifier starts from a blank chain.
        val columnScope = androidx.compose.foundation.layout.v_2.a
        val emptyModifier = androidx.compose.ui.h_2.a_2.a

        // Inner column: animated header and the sliding title
        val innerModifier = CoreActivity.applyHorizontalPadding(B0_2.d(emptyModifier, 1.0f))
        val innerPolicy =
            androidx.compose.foundation.layout.r_2.a(
                e_2.i(15f, top),
                centerHorizontally,
                composer,
                54,
            )
        val innerHash = composer.F()
        val innerLocals = composer.A()
        val innerMaterialized = androidx.compose.ui.g_2.c(composer, innerModifier)
        if (composer.u() !is androidx.compose.runtime.d_2) {
            r0_2.q()
        }
        composer.r()
        if (composer.l()) {
            composer.t(constructor)
        } else {
            composer.B()
        }
        Z0_2.b(setMeasurePolicy, composer, innerPolicy)
        Z0_2.b(setCompositionLocals, composer, innerLocals)
        if (composer.l() || composer.f() != innerHash) {
            CoreActivity.updateCompositeKeyHash(innerHash, composer, innerHash, setCompositeKeyHash)
        }
        Z0_2.b(setModifier, composer, innerMaterialized)
        // The header is always visible, so whatever animation it has runs only when it first
        // enters.
        androidx.compose.animation.s_2.c(
            columnScope,
            true,
            null,
            null,
            null,
            null,
            androidx.compose.runtime.internal.b_2.c(56328125, CompositionContent(fontFamily), composer),
            composer,
            1572918,
            30,
        )
        val keys = emptyArray<Any>()
        composer.L(964527971)
        // Remember pattern: the slot is read, and the initializer is created and stored only when
        // the slot holds the empty sentinel. Later compositions reuse the same instance.
        var initializer = composer.f()
        val empty = androidx.compose.runtime.j_2.a_2.a
        if (initializer == empty) {
            initializer = LoginSignupLambda(20)
            composer.E(initializer)
        }
        val initialValue = initializer as Function0<*>
        composer.D()
        // The same initializer and empty keys are passed on every composition, so loginState stays
        // one object across recompositions.
        val loginState = q_2.J(keys, null, initialValue, composer, 3072, 6) as q0_2<*>
        // The target is 0 while loginState holds true and 50 while it holds false. For example,
        // false to true animates 50 down to 0 using the spec built from 1200.
        val fadeAnimationOffsetX =
            androidx.compose.animation.core.g_2.a(
                if (loginState.value as Boolean) {
                    0f
                } else {
                    50f
                },
                androidx.compose.animation.core.m_2.e(1200, 0, null, 6),
                composer,
                432,
                8,
            )
        // A null title throws here, so callers must supply one.
        val titleText = title!!
        val titleColor: Long
        // Dark theme picks the colour from h() of the colour set, and light theme picks it from
        // e(). Each branch opens its own group with a distinct key, and D() closes it.
        if (DeviceUtils.isDarkTheme(composer)) {
            composer.L(964542845)
            titleColor = (composer.y(a0_2.a_5) as Z_2).h()
        } else {
            composer.L(964543933)
            titleColor = (composer.y(a0_2.a_5) as Z_2).e()
        }
        composer.D()
        val typography = T3_2.b
        val titleStyle =
            androidx.compose.ui.text.F_2.a(
                (composer.y(typography) as S3_2).e,
                0L,
                0L,
                androidx.compose.ui.text.font.C_2.I,
                null,
                0L,
                0L,
                null,
                null,
                16777211,
            )
        val zero = 0f
        // Only the second of the four padding values is animated. With the value at 50 the title
        // is shifted, and at 0 it sits in place.
        val offsetModifier =
            p0_2.i(emptyModifier, zero, (fadeAnimationOffsetX.value as b0.e_2).a, zero, zero)
        val transparent = androidx.compose.ui.graphics.x_2.d
        R3_2.b(
            titleText,
            p0_2.g(androidx.compose.foundation.h_2.b(offsetModifier, transparent, w.i.a(12)), spacing, 4f),
            titleColor,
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
            titleStyle,
            composer,
            0,
            0,
            65528,
        )
        // Visibility comes from comparing the animated value with zero, so this section follows
        // the title's motion and does not switch on loginState directly.
        androidx.compose.animation.s_2.c(
            columnScope,
            b0.e_2.a((fadeAnimationOffsetX.value as b0.e_2).a, zero),
            null,
            null,
            null,
            null,
            PoweredByComposables.animatedVisibilityContent,
            composer,
            1572870,
            30,
        )
        composer.L(964563919)
        // The effect block is rebuilt only when loginState changes identity or the slot is empty.
        // It is launched with Unit as its key, so it is not restarted on ordinary recompositions.
        val stateChanged = composer.K(loginState)
        var effect = composer.f()
        if (stateChanged || effect == empty) {
            effect = AnimationStartEffect(loginState, null)
            composer.E(effect)
        }
        val effectBlock = effect as Function2<*, *, *>
        composer.D()
        androidx.compose.runtime.S_2.d(effectBlock, composer, Unit)
        // Closes the inner column. The outer column is closed by the final J().
        composer.J()

        // The view model's state is read as a Compose state, so this part recomposes whenever that
        // state changes.
        val uiState =
            androidx.work.impl.D_2.q(
                (activity.viewModel as MainActivity.AppViewModel).state,
                composer,
            )
        composer.L(1646210739)
        // A null UiState passes null to q_2.C, which decides whether the 25 by 25 indicator is
        // shown.
        val currentUiState = uiState.value as UiState?
        if (q_2.C(currentUiState?.state)) {
            val indicatorSize = 25f
            V1_2.b(
                3,
                0,
                438,
                24,
                transparent,
                0L,
                composer,
                B0_2.f(B0_2.p(emptyModifier, indicatorSize), indicatorSize),
            )
        }
        composer.D()
        // The version name is the only format argument. A null or non-String value there throws at
        // the cast.
        val footerText =
            DeviceUtils.formattedString(
                2131951834,
                arrayOf<Any?>(ApiClient.versionName.value as String),
                composer,
            )
        val footerStyle =
            androidx.compose.ui.text.F_2.a(
                (composer.y(typography) as S3_2).l,
                transparent,
                0L,
                null,
                null,
                0L,
                0L,
                null,
                null,
                16777214,
            )
        // The footer text takes all other parameters from their defaults and uses footerStyle.
        R3_2.b(
            footerText,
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
            footerStyle,
            composer,
            0,
            0,
            65534,
        )
        composer.J()
    }
}
