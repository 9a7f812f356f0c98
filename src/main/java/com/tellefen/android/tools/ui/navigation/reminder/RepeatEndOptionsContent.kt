/*
 * Draws the "Ends" section: a title above three rows, "Never", "On" and "After", which count as
 * selected when endTypeState.j() is 0, 1 or 2 respectively. Each row's a2_2.a control gets a click
 * object built over endTypeState and cached in the composer. The "On" row hosts DateDisplayContent
 * for startDateState, and the "After" row hosts OccurrenceInputContent for occurrenceCountState.
 * Each is wrapped in y_2.a with a value under g0_2.a_5 that is higher while its row is selected.
 * Both nested contents also receive endTypeState, so their own behaviour follows the same choice.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.R3_2
import androidx.compose.material.Z_2
import androidx.compose.material.a0_2
import androidx.compose.material.a2_2
import androidx.compose.material.g0_2
import androidx.compose.material.h0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.u1_2
import androidx.compose.ui.graphics.x_2
import androidx.fragment.app.Fragment
import com.tellefen.android.subscription.ui.dialogs.CounterDecrementAction
import com.tellefen.android.subscription.ui.dialogs.CounterOperationAction
import com.tellefen.android.subscription.ui.dialogs.QuantityCounterAction
import java.util.Date
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.K
import composehelpers.L
import composehelpers.a
import composehelpers.b
import composehelpers.c
import composehelpers.d
import composehelpers.f
import composehelpers.g
import composehelpers.h
import composehelpers.i
import composehelpers.j
import composehelpers.l
import composehelpers.p
import composehelpers.q
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y
import composehelpers.H
import composehelpers.a_2
import composehelpers.k
import composehelpers.m

/**
 * Composable content for repeat end options
 */
class RepeatEndOptionsContent(
    val endTypeState: n0_2,
    val startDateState: q0_2<Date>,
    val fragment: Fragment,
    val textColorState: u1_2<x_2>,
    val occurrenceCountState: n0_2
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // If the low two bits of changed equal 2 and composer.s() returns true, only composer.w()
        // runs. Otherwise all five layout nodes are emitted.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val modifier = androidx.compose.ui.h_2.a_2.a
            val fullWidth = B0_2.d(modifier, 1.0f)
            // This 16f value sets the outer column's gap, its inset and the title's inset. The
            // inner options column uses a separate 8f gap.
            val spacing = 16f
            val columnModifier = p0_2.h(fullWidth, 0f, spacing, 1)
            val columnArrangement = e_2.g(spacing)
            val start = androidx.compose.ui.b_2.a_2.m
            // The outer column holds the title and the inner options column. The options column in
            // turn holds the three rows, which makes four nested node sequences below the outer
            // one.
            val columnPolicy = r_2.a(columnArrangement, start, composer, 6)
            val columnHash = composer.F()
            val columnLocalMap = composer.A()
            val columnMaterialized = androidx.compose.ui.g_2.c(composer, columnModifier)
            val factory = androidx.compose.ui.node.g_2.a_2.b_4
            // Every node here follows the same order: the applier check, then composer.r(), then
            // t(factory) or B() depending on composer.l(), then measure policy, local map, key
            // hash and modifier. The four setters are fetched once and reused by every nested
            // node.
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(factory)
            } else {
                composer.B()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
            Z0_2.b(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
            Z0_2.b(setLocalMap, composer, columnLocalMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (composer.l() || composer.f() != columnHash) {
                B5.c_2.v(columnHash, composer, columnHash, setCompositeKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            Z0_2.b(setModifier, composer, columnMaterialized)
            val titleWeight = androidx.compose.ui.text.font.C_2.H
            R3_2.b(
                "Ends", p0_2.h(modifier, spacing, 0f, 2), 0L, 0L, null, titleWeight, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 196662, 0, 131036
            )
            // The options column uses the same start alignment as the outer column and no extra
            // modifier.
            val optionsPolicy = r_2.a(e_2.g(8f), start, composer, 6)
            val optionsHash = composer.F()
            val optionsLocalMap = composer.A()
            val optionsMaterialized = androidx.compose.ui.g_2.c(composer, modifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(factory)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, optionsPolicy)
            Z0_2.b(setLocalMap, composer, optionsLocalMap)
            if (composer.l() || composer.f() != optionsHash) {
                B5.c_2.v(optionsHash, composer, optionsHash, setCompositeKeyHash)
            }
            Z0_2.b(setModifier, composer, optionsMaterialized)
            val centerVertically = androidx.compose.ui.b_2.a_2.k
            // All three rows share rowArrangement and centerVertically.
            val rowArrangement = e_2.a

            // "Never" option
            val neverRowPolicy = w0_2.b(rowArrangement, centerVertically, composer, 48)
            val neverRowHash = composer.F()
            val neverRowLocalMap = composer.A()
            val neverRowMaterialized = androidx.compose.ui.g_2.c(composer, modifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(factory)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, neverRowPolicy)
            Z0_2.b(setLocalMap, composer, neverRowLocalMap)
            if (composer.l() || composer.f() != neverRowHash) {
                B5.c_2.v(neverRowHash, composer, neverRowHash, setCompositeKeyHash)
            }
            Z0_2.b(setModifier, composer, neverRowMaterialized)
            val rowScope = A0_2.a
            val endType = endTypeState
            val neverSelected = endType.j() == 0
            composer.L(-438577004)
            // The click object is rebuilt only when endTypeState is flagged by composer.K or when
            // the slot holds the sentinel. The "On" and "After" rows use the same caching with
            // their own L keys.
            val neverChanged = composer.K(endType)
            var onNeverClick = composer.f()
            val empty = j_2.a_2.a
            if (neverChanged || onNeverClick === empty) {
                // The options use three different classes, each with its own first argument:
                // QuantityCounterAction with 2, CounterOperationAction with 3 and
                // CounterDecrementAction with 1. All three wrap endTypeState. What each click does
                // is set inside those classes.
                onNeverClick = QuantityCounterAction(2, endType)
                composer.E(onNeverClick)
            }
            composer.D()
            a2_2.a(neverSelected, onNeverClick as () -> Any?, null, false, null, null, composer, 0, 60)
            // Only the "Never" label gets rowScope.a(modifier, 1.0f, true). The "On" and "After"
            // labels share labelWidth, so the content after them is given the same label sizing.
            R3_2.b(
                "Never", rowScope.a(modifier, 1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 6, 0, 131068
            )
            // Pairs with the "Never" row's node sequence.
            composer.J()

            // "On" option
            val onRowPolicy = w0_2.b(rowArrangement, centerVertically, composer, 48)
            val onRowHash = composer.F()
            val onRowLocalMap = composer.A()
            val onRowMaterialized = androidx.compose.ui.g_2.c(composer, modifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(factory)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, onRowPolicy)
            Z0_2.b(setLocalMap, composer, onRowLocalMap)
            if (composer.l() || composer.f() != onRowHash) {
                B5.c_2.v(onRowHash, composer, onRowHash, setCompositeKeyHash)
            }
            Z0_2.b(setModifier, composer, onRowMaterialized)
            val onSelected = endType.j() == 1
            composer.L(-438568460)
            val onChanged = composer.K(endType)
            var onOnClick = composer.f()
            if (onChanged || onOnClick === empty) {
                onOnClick = CounterOperationAction(3, endType)
                composer.E(onOnClick)
            }
            composer.D()
            a2_2.a(onSelected, onOnClick as () -> Any?, null, false, null, null, composer, 0, 60)
            val labelWidth = 60f
            R3_2.b(
                "On", B0_2.p(modifier, labelWidth), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 54, 0, 131068
            )
            val contentAlphaLocal = g0_2.a_5
            val selectedEndType = endType.j()
            val disabledAlpha = 0.6f
            // Full content alpha when the option is selected, medium otherwise
            val onAlpha: Float
            // The value comes from a pair chosen by a test. When Z_2.i() under a0_2.a_5 is true,
            // the test is N.c_2.B(contentColor) > 0.5; otherwise it is < 0.5. A selected row gets
            // 1.0 when the test passes and 0.87 when it fails; an unselected row gets 0.74 or 0.6.
            // For example, selected with a failing test gives 0.87.
            if (selectedEndType == 1) {
                // The two branches open groups under different L keys, and the single D after the
                // if closes whichever group was opened.
                composer.L(-438561850)
                val contentColor = (composer.y(h0_2.a_5) as x_2).a
                onAlpha = if (if ((composer.y(a0_2.a_5) as Z_2).i()) N.c_2.B(contentColor) > 0.5 else N.c_2.B(contentColor) < 0.5) 1.0f else 0.87f
            } else {
                composer.L(-438561112)
                val contentColor = (composer.y(h0_2.a_5) as x_2).a
                onAlpha = if (if ((composer.y(a0_2.a_5) as Z_2).i()) N.c_2.B(contentColor) > 0.5 else N.c_2.B(contentColor) < 0.5) 0.74f else 0.6f
            }
            composer.D()
            val onAlphaValue = contentAlphaLocal.b(onAlpha)
            val fragment = fragment
            val startDate = startDateState
            val textColor = textColorState
            // DateDisplayContent also receives endTypeState, so the date content can react to the
            // same selection as the row.
            androidx.compose.runtime.y_2.a(
                onAlphaValue,
                androidx.compose.runtime.internal.b_2.c(428464748, DateDisplayContent(startDate, fragment, textColor, endType), composer),
                composer,
                56
            )
            // Pairs with the "On" row's node sequence.
            composer.J()

            // "After" option
            val afterRowPolicy = w0_2.b(rowArrangement, centerVertically, composer, 48)
            val afterRowHash = composer.F()
            val afterRowLocalMap = composer.A()
            val afterRowMaterialized = androidx.compose.ui.g_2.c(composer, modifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(factory)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, afterRowPolicy)
            Z0_2.b(setLocalMap, composer, afterRowLocalMap)
            if (composer.l() || composer.f() != afterRowHash) {
                B5.c_2.v(afterRowHash, composer, afterRowHash, setCompositeKeyHash)
            }
            Z0_2.b(setModifier, composer, afterRowMaterialized)
            val afterSelected = endType.j() == 2
            composer.L(-438495468)
            val afterChanged = composer.K(endType)
            var onAfterClick = composer.f()
            if (afterChanged || onAfterClick === empty) {
                onAfterClick = CounterDecrementAction(1, endType)
                composer.E(onAfterClick)
            }
            composer.D()
            a2_2.a(afterSelected, onAfterClick as () -> Any?, null, false, null, null, composer, 0, 60)
            R3_2.b(
                "After", B0_2.p(modifier, labelWidth), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 54, 0, 131068
            )
            val afterAlpha: Float
            // This mirrors the "On" alpha choice, except that D is called inside each branch. Each
            // L is still matched by exactly one D.
            if (endType.j() == 2) {
                composer.L(-438488762)
                val contentColor = (composer.y(h0_2.a_5) as x_2).a
                afterAlpha = if (if ((composer.y(a0_2.a_5) as Z_2).i()) N.c_2.B(contentColor) > 0.5 else N.c_2.B(contentColor) < 0.5) 1.0f else 0.87f
                composer.D()
            } else {
                composer.L(-438488024)
                val contentColor = (composer.y(h0_2.a_5) as x_2).a
                // disabledAlpha is read only here. The "On" row writes 0.6f literally, so changing
                // disabledAlpha affects only the "After" row.
                afterAlpha = if (if ((composer.y(a0_2.a_5) as Z_2).i()) N.c_2.B(contentColor) > 0.5 else N.c_2.B(contentColor) < 0.5) 0.74f else disabledAlpha
                composer.D()
            }
            val afterAlphaValue = contentAlphaLocal.b(afterAlpha)
            val occurrenceCount = occurrenceCountState
            // textColorState becomes OccurrenceInputContent's colorState, and inside that class
            // its value is used as the row background. endTypeState becomes frequencyState there,
            // which enables the field only for end type 2.
            androidx.compose.runtime.y_2.a(
                afterAlphaValue,
                androidx.compose.runtime.internal.b_2.c(52631277, OccurrenceInputContent(textColor, occurrenceCount, endType), composer),
                composer,
                56
            )
            // Each J pairs with one earlier node sequence, in this order: the "After" row, the
            // options column, then the outer column. Removing or reordering any of them unbalances
            // the nesting.
            composer.J()
            composer.J()
            composer.J()
        }
    }
}
