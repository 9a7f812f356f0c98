package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.L_2
import androidx.compose.material.O_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.material.g0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.y_2
import app.callbacks.MultiCallback
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginEventHandler
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.AppCallbackHelper
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel
import composables.AnalysisScreenUpdate
import utils.DeviceUtils
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.L
import composehelpers.a_2
import composehelpers.d
import composehelpers.f
import composehelpers.k
import composehelpers.l
import composehelpers.o
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y

fun GroupAnalysisScreen(
    navController: androidx.navigation.i,
    analysisViewModel: TestAnalysisViewModel,
    analysisGroup: TestAnalysisGroupFragment.GroupSection.AnalysisGroup,
    composer: j_2,
    changed: Int,
) {
    // All outer calls below go through composer2, the value returned by composer.o for this
    // function's fixed key, never through composer itself.
    val composer2 = composer.o(1057316905)
    // Each parameter sets one of two values in its own bit range (2 or 4, 16 or 32, 128 or 256),
    // and the caller's changed bits are merged in unmasked. For example, with changed = 0 and all
    // three checks false, dirty is 2 | 16 | 128 = 146.
    val dirty = ((if (composer2.k(navController)) 4 else 2)
            or changed
            or (if (composer2.k(analysisViewModel)) 32 else 16)
            or (if (composer2.k(analysisGroup)) 256 else 128))
    // Only bits 0, 1, 4 and 7 are tested (147 = 1 + 2 + 16 + 128), so the branch needs bits 1, 4
    // and 7 set and bit 0 clear. The values 4, 32 and 256 fall outside the mask, so a parameter
    // that contributes one of them leaves its bit unset and sends control to the else branch.
    if ((dirty and 147) == 146 && composer2.s()) {
        composer2.w()
    } else {
        O_2.a(
            B0_2.d(androidx.compose.ui.h_2.a_2.a, 1.0f),
            null,
            0L,
            null,
            0.0f,
            androidx.compose.runtime.internal.b_2.c(
                962639974, { innerComposer: Any?, innerChanged: Any? ->
                    val composer3 = innerComposer as j_2
                    // Both lambda arguments arrive untyped. A composer that is not a j_2, or flags
                    // that are not a Number, fail here with a ClassCastException before anything
                    // is laid out.
                    val innerFlags = (innerChanged as Number).toInt()

                    // Same test as the outer one, on two bits only: innerFlags must have bit 1 set
                    // and bit 0 clear, so 2 passes and 3 does not.
                    if ((innerFlags and 3) == 2 && composer3.s()) {
                        composer3.w()
                    } else {
                        val modifierCompanion = androidx.compose.ui.h_2.a_2.a
                        val modifier = p0_2.j(
                            p0_2.h(B0_2.d(modifierCompanion, 1.0f), 16f, 0f, 2),
                            0.0f,
                            16f,
                            0f,
                            4f,
                            5
                        )
                        val spacedBy = r_2.a(e_2.g(8f), androidx.compose.ui.b_2.a_2.m, composer3, 6)
                        // The hash, local map and materialized modifier are all read before
                        // composer3.r(). Every later layout block repeats this order with its own
                        // policy, map, hash and modifier, while sharing constructor and the setter
                        // keys.
                        val currentCompositeKeyHash = composer3.F()
                        val localMap = composer3.A()
                        val materialized = androidx.compose.ui.g_2.c(composer3, modifier)
                        val constructor = androidx.compose.ui.node.g_2.a_2.b_4
                        if (composer3.u() !is d_2) {
                            r0_2.q()
                        }
                        // Seven blocks open with composer3.r(), and seven composer3.J() calls
                        // close them. Adding or removing a block means keeping that count
                        // balanced.
                        composer3.r()
                        if (composer3.l()) {
                            composer3.t(constructor)
                        } else {
                            composer3.B()
                        }
                        val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
                        Z0_2.b(setMeasurePolicy, composer3, spacedBy)
                        val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
                        Z0_2.b(setLocalMap, composer3, localMap)
                        val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                        // The hash setter runs only when composer3.l() is true or the stored value
                        // differs from the captured hash. When the stored value already equals the
                        // hash, the call is skipped.
                        if (composer3.l() || composer3.f() != currentCompositeKeyHash) {
                            MultiCallback.startKeyedGroup(currentCompositeKeyHash, composer3, currentCompositeKeyHash, setCompositeKeyHash)
                        }
                        val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
                        Z0_2.b(setModifier, composer3, materialized)
                        // The L and D pair brackets only the optional title. The result counts and
                        // rows after it are emitted whether childs is empty or not.
                        composer3.L(-433026587)
                        // The group title is only shown when the group has no child sections
                        if (analysisGroup.childs.isEmpty()) {
                            R3_2.b(
                                analysisGroup.title,
                                B0_2.d(modifierCompanion, 1.0f),
                                0L,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                2,
                                false,
                                1,
                                0,
                                null,
                                (composer3.y(T3_2.b) as S3_2).f,
                                composer3,
                                48,
                                3120,
                                55292
                            )
                        }
                        composer3.D()
                        // Each wrapped content lambda gets its own integer key, and all of them
                        // differ in this function. A new one needs a key not used elsewhere here.
                        y_2.a(
                            AppCallbackHelper.rememberFromComposer(composer3, g0_2.a_5),
                            androidx.compose.runtime.internal.b_2.c(
                                -1014852624,
                                ResultCountsContent(analysisGroup),
                                composer3
                            ),
                            composer3,
                            56
                        )
                        val rowModifier = B0_2.d(modifierCompanion, 1.0f)
                        val spacedBy2 = e_2.g(8f)
                        val rowPolicy = w0_2.b(spacedBy2, androidx.compose.ui.b_2.a_2.j, composer3, 6)
                        val currentCompositeKeyHash2 = composer3.F()
                        val localMap2 = composer3.A()
                        val materialized2 = androidx.compose.ui.g_2.c(composer3, rowModifier)
                        if (composer3.u() !is d_2) {
                            r0_2.q()
                        }
                        composer3.r()
                        if (composer3.l()) {
                            composer3.t(constructor)
                        } else {
                            composer3.B()
                        }
                        Z0_2.b(setMeasurePolicy, composer3, rowPolicy)
                        Z0_2.b(setLocalMap, composer3, localMap2)
                        if (composer3.l() || composer3.f() != currentCompositeKeyHash2) {
                            MultiCallback.startKeyedGroup(currentCompositeKeyHash2, composer3, currentCompositeKeyHash2, setCompositeKeyHash)
                        }
                        Z0_2.b(setModifier, composer3, materialized2)
                        // Both columns in each row are built with the same 1.0f weight argument.
                        // Changing one without the other changes how the row divides between them.
                        val weighted = A0_2.a.a(modifierCompanion, 1.0f, true)
                        val columnPolicy = r_2.a(e_2.g(5f), androidx.compose.ui.b_2.a_2.m, composer3, 6)
                        val currentCompositeKeyHash3 = composer3.F()
                        val localMap3 = composer3.A()
                        val materialized3 = androidx.compose.ui.g_2.c(composer3, weighted)
                        if (composer3.u() !is d_2) {
                            r0_2.q()
                        }
                        composer3.r()
                        if (composer3.l()) {
                            composer3.t(constructor)
                        } else {
                            composer3.B()
                        }
                        Z0_2.b(setMeasurePolicy, composer3, columnPolicy)
                        Z0_2.b(setLocalMap, composer3, localMap3)
                        if (composer3.l() || composer3.f() != currentCompositeKeyHash3) {
                            MultiCallback.startKeyedGroup(currentCompositeKeyHash3, composer3, currentCompositeKeyHash3, setCompositeKeyHash)
                        }
                        Z0_2.b(setModifier, composer3, materialized3)
                        // Each column shows a resource string first and then the group-specific
                        // value lambda, so the label always comes before its value.
                        R3_2.b(
                            DeviceUtils.stringResource(2131952210, composer3),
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
                            composer3,
                            0,
                            0,
                            131070
                        )
                        y_2.a(
                            AppCallbackHelper.rememberFromComposer(composer3, g0_2.a_5),
                            androidx.compose.runtime.internal.b_2.c(
                                -825456170,
                                TimeSpentText(analysisGroup),
                                composer3
                            ),
                            composer3,
                            56
                        )
                        composer3.J()
                        val weighted2 = A0_2.a.a(modifierCompanion, 1.0f, true)
                        val columnPolicy2 = r_2.a(e_2.g(5f), androidx.compose.ui.b_2.a_2.m, composer3, 6)
                        val currentCompositeKeyHash4 = composer3.F()
                        val localMap4 = composer3.A()
                        val materialized4 = androidx.compose.ui.g_2.c(composer3, weighted2)
                        if (composer3.u() !is d_2) {
                            r0_2.q()
                        }
                        composer3.r()
                        if (composer3.l()) {
                            composer3.t(constructor)
                        } else {
                            composer3.B()
                        }
                        Z0_2.b(setMeasurePolicy, composer3, columnPolicy2)
                        Z0_2.b(setLocalMap, composer3, localMap4)
                        if (composer3.l() || composer3.f() != currentCompositeKeyHash4) {
                            MultiCallback.startKeyedGroup(currentCompositeKeyHash4, composer3, currentCompositeKeyHash4, setCompositeKeyHash)
                        }
                        Z0_2.b(setModifier, composer3, materialized4)
                        R3_2.b(
                            DeviceUtils.stringResource(2131952191, composer3),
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
                            composer3,
                            0,
                            0,
                            131070
                        )
                        y_2.a(
                            AppCallbackHelper.rememberFromComposer(composer3, g0_2.a_5),
                            androidx.compose.runtime.internal.b_2.c(
                                459774655,
                                PercentText(analysisGroup),
                                composer3
                            ),
                            composer3,
                            56
                        )
                        composer3.J()
                        // Two closes in a row: the first ends the second weighted column, the
                        // second ends the row that holds both columns.
                        composer3.J()
                        val modifier2 = B0_2.d(modifierCompanion, 1.0f)
                        val rowPolicy2 = w0_2.b(e_2.g(8f), androidx.compose.ui.b_2.a_2.j, composer3, 6)
                        val currentCompositeKeyHash5 = composer3.F()
                        val localMap5 = composer3.A()
                        val materialized5 = androidx.compose.ui.g_2.c(composer3, modifier2)
                        if (composer3.u() !is d_2) {
                            r0_2.q()
                        }
                        composer3.r()
                        if (composer3.l()) {
                            composer3.t(constructor)
                        } else {
                            composer3.B()
                        }
                        Z0_2.b(setMeasurePolicy, composer3, rowPolicy2)
                        Z0_2.b(setLocalMap, composer3, localMap5)
                        if (composer3.l() || composer3.f() != currentCompositeKeyHash5) {
                            MultiCallback.startKeyedGroup(currentCompositeKeyHash5, composer3, currentCompositeKeyHash5, setCompositeKeyHash)
                        }
                        Z0_2.b(setModifier, composer3, materialized5)
                        val weighted3 = A0_2.a.a(modifierCompanion, 1.0f, true)
                        val columnPolicy3 = r_2.a(e_2.g(5f), androidx.compose.ui.b_2.a_2.m, composer3, 6)
                        val currentCompositeKeyHash6 = composer3.F()
                        val localMap6 = composer3.A()
                        val materialized6 = androidx.compose.ui.g_2.c(composer3, weighted3)
                        if (composer3.u() !is d_2) {
                            r0_2.q()
                        }
                        composer3.r()
                        if (composer3.l()) {
                            composer3.t(constructor)
                        } else {
                            composer3.B()
                        }
                        Z0_2.b(setMeasurePolicy, composer3, columnPolicy3)
                        Z0_2.b(setLocalMap, composer3, localMap6)
                        if (composer3.l() || composer3.f() != currentCompositeKeyHash6) {
                            MultiCallback.startKeyedGroup(currentCompositeKeyHash6, composer3, currentCompositeKeyHash6, setCompositeKeyHash)
                        }
                        Z0_2.b(setModifier, composer3, materialized6)
                        R3_2.b(
                            DeviceUtils.stringResource(2131952193, composer3),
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
                            composer3,
                            0,
                            0,
                            131070
                        )
                        y_2.a(
                            AppCallbackHelper.rememberFromComposer(composer3, g0_2.a_5),
                            androidx.compose.runtime.internal.b_2.c(
                                1073161087,
                                AttemptRatioText(analysisGroup),
                                composer3
                            ),
                            composer3,
                            56
                        )
                        composer3.J()
                        val weighted4 = A0_2.a.a(modifierCompanion, 1.0f, true)
                        val columnPolicy4 = r_2.a(e_2.g(5f), androidx.compose.ui.b_2.a_2.m, composer3, 6)
                        val currentCompositeKeyHash7 = composer3.F()
                        val localMap7 = composer3.A()
                        val materialized7 = androidx.compose.ui.g_2.c(composer3, weighted4)
                        if (composer3.u() !is d_2) {
                            r0_2.q()
                        }
                        composer3.r()
                        if (composer3.l()) {
                            composer3.t(constructor)
                        } else {
                            composer3.B()
                        }
                        Z0_2.b(setMeasurePolicy, composer3, columnPolicy4)
                        Z0_2.b(setLocalMap, composer3, localMap7)
                        if (composer3.l() || composer3.f() != currentCompositeKeyHash7) {
                            MultiCallback.startKeyedGroup(currentCompositeKeyHash7, composer3, currentCompositeKeyHash7, setCompositeKeyHash)
                        }
                        Z0_2.b(setModifier, composer3, materialized7)
                        R3_2.b(
                            DeviceUtils.stringResource(2131952200, composer3),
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
                            composer3,
                            0,
                            0,
                            131070
                        )
                        y_2.a(
                            AppCallbackHelper.rememberFromComposer(composer3, g0_2.a_5),
                            androidx.compose.runtime.internal.b_2.c(
                                -770597336,
                                ScoreRatioText(analysisGroup),
                                composer3
                            ),
                            composer3,
                            56
                        )
                        composer3.J()
                        // Two closes again: one for the ScoreRatioText column and one for the
                        // second row.
                        composer3.J()
                        // The handler lookup and creation sit inside their own L and D pair,
                        // separate from the button call that uses the result.
                        composer3.L(-432908827)
                        // The three checks are joined with a non-short-circuit or, so all three
                        // run on every pass. A short-circuit || would skip the later ones and
                        // change what composer3 reads next.
                        val inputsChanged =
                            (composer3.k(analysisViewModel) or composer3.k(analysisGroup)) or composer3.k(
                                navController
                            )
                        var onClick = composer3.f()
                        // A new LoginEventHandler is built only when one of the inputs reports a
                        // change or the stored value equals j_2.a_2.a. Otherwise the previously
                        // stored handler is reused unchanged.
                        if (inputsChanged || onClick == j_2.a_2.a) {
                            onClick = LoginEventHandler(
                                analysisViewModel, analysisGroup, navController,
                                6
                            )
                            composer3.E(onClick)
                        }
                        composer3.D()
                        // The cast assumes the stored value is the handler put there by
                        // composer3.E. Anything else stored under this slot would fail here at
                        // runtime.
                        L_2.c(
                            onClick as () -> Unit,
                            HorizontalAlignElement(androidx.compose.ui.b_2.a_2.o),
                            false,
                            null,
                            null,
                            p0_2.a(8f, 0.0f, 2),
                            GroupAnalysisSingletons.buttonContent,
                            composer3,
                            905969664,
                            252
                        )
                        // Closes the outermost block, opened before the title and result counts.
                        composer3.J()
                    }
                    Unit
                },
                composer2
            ),
            composer2,
            1572870,
            62
        )
    }
    val scope = composer2.W()
    if (scope != null) {
        // The caller's original changed flags are passed on here, not dirty. When composer2.W()
        // returns null, nothing is attached and no AnalysisScreenUpdate is created.
        scope.d = AnalysisScreenUpdate(navController, analysisViewModel, analysisGroup, changed, 3)
    }
}
