/*
 * Draws one row on a rounded background, coloured from colorState, that holds a text field for the
 * occurrence count and a pluralized "occurrence" label. The field's text lives in textState, whose
 * initial value comes from a QuantityCounterAction built over occurrenceCountState. Edits reach
 * textState through StateUpdateHandler. OccurrenceClampEffect, handed to S_2.d together with the
 * current text, connects textState and occurrenceCountState. The field's enabled flag is true only
 * while frequencyState.j() equals 2. RepeatEndOptionsContent passes its end-type state as
 * frequencyState, so that value is the one that selects its "After" row.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.text.T_2
import androidx.compose.material.R3_2
import androidx.compose.material.g0_2
import androidx.compose.material.h0_2
import androidx.compose.runtime.S_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.u1_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.text.F_2
import com.tellefen.android.core.extensions.pluralize
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.StateUpdateHandler
import com.tellefen.android.subscription.ui.dialogs.QuantityCounterAction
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
import composehelpers.j
import composehelpers.k
import composehelpers.l
import composehelpers.q
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y
import composehelpers.a_2
import composehelpers.i

/**
 * Composable content for inputting occurrence count
 */
class OccurrenceInputContent(
    val colorState: u1_2<x_2>,
    val occurrenceCountState: n0_2,
    val frequencyState: n0_2
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // If the low two bits of changed equal 2 and composer.s() returns true, only composer.w()
        // runs and nothing is emitted. In every other case the whole row is built.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            // spacing is used three times: as the row's arrangement gap, as an inset on the base
            // modifier and as the second inset on rowModifier. Changing 8f moves all three
            // together.
            val spacing = 8f
            val arrangement = androidx.compose.foundation.layout.e_2.g(spacing)
            val paddedModifier = p0_2.h(androidx.compose.ui.h_2.a_2.a, spacing, 0f, 2)
            val background = colorState.value.a
            val cornerRadius = 4f
            // The background call and the q_2.k call that wraps it are each given
            // w.i.a(cornerRadius), so cornerRadius changes both at once.
            val rowModifier = p0_2.g(
                androidx.compose.material.pullrefresh.q_2.k(
                    androidx.compose.foundation.h_2.b(paddedModifier, background, w.i.a(cornerRadius)),
                    w.i.a(cornerRadius)
                ),
                16f,
                spacing
            )
            val rowPolicy = w0_2.b(arrangement, androidx.compose.ui.b_2.a_2.k, composer, 54)
            val compositeKeyHash = composer.F()
            val localMap = composer.A()
            val materialized = androidx.compose.ui.g_2.c(composer, rowModifier)
            val factory = androidx.compose.ui.node.g_2.a_2.b_4
            // The same node sequence runs for every layout node in this feature, in this order:
            // the applier type check, then composer.r(), then t(factory) when composer.l() is true
            // or B() otherwise, then measure policy, local map, key hash and modifier.
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(factory)
            } else {
                composer.B()
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, rowPolicy)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is written when composer.l() is true or when the stored value differs
            // from compositeKeyHash. When neither holds, the write is skipped.
            if (composer.l() || composer.f() != compositeKeyHash) {
                B5.c_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)
            val noInputs = arrayOf<Any>()
            composer.L(653114544)
            val occurrenceCount = occurrenceCountState
            // textInitializer is rebuilt and stored through composer.E only when composer.K flags
            // occurrenceCountState or when the slot still holds the j_2.a_2.a sentinel. Otherwise
            // the cached instance is reused.
            val occurrenceChanged = composer.K(occurrenceCount)
            var textInitializer = composer.f()
            val empty = j_2.a_2.a
            if (occurrenceChanged || textInitializer === empty) {
                textInitializer = QuantityCounterAction(3, occurrenceCount)
                composer.E(textInitializer)
            }
            composer.D()
            // Saved text of the occurrence count field
            val textState = androidx.compose.material.pullrefresh.q_2.J(
                noInputs, null, textInitializer as () -> Any?, composer, 0, 6
            ) as q0_2<String>
            val text = textState.value
            // With end type 0 or 1 the field is still drawn, but it receives false as its enabled
            // flag. Only type 2 passes true.
            val enabled = frequencyState.j() == 2
            val keyboardOptions = T_2(3, 123)
            val contentColorLocal = h0_2.a_5
            val contentColor = (composer.y(contentColorLocal) as x_2).a
            val contentAlphaLocal = g0_2.a_5
            // Cursor and text colour are both built with x_2.c from the colour under h0_2.a_5 and
            // the number under g0_2.a_5. RepeatEndOptionsContent supplies that number: 1.0 or 0.87
            // while "After" is selected, and 0.74 or 0.6 otherwise.
            val cursorColor = x_2.c((composer.y(contentAlphaLocal) as Number).toFloat(), contentColor)
            val cursorBrush = c0_2(cursorColor)
            val defaultStyle = F_2.d
            val textColor = (composer.y(contentColorLocal) as x_2).a
            val textStyle = F_2.a(
                defaultStyle,
                x_2.c((composer.y(contentAlphaLocal) as Number).toFloat(), textColor), 0L, null, null, 0L, 0L,
                null, null, 16777214
            )
            composer.L(653123059)
            val textChanged = composer.K(textState)
            var onValueChange = composer.f()
            if (textChanged || onValueChange === empty) {
                // The handler is rebuilt when textState is flagged, so edits always go to the
                // textState object currently in use.
                onValueChange = StateUpdateHandler(textState as q0_2<Any?>, 4)
                composer.E(onValueChange)
            }
            composer.D()
            androidx.compose.foundation.text.g_2.a(
                text, onValueChange as (Any?) -> Any?, null, enabled, false, textStyle, keyboardOptions, null, true,
                0, 0, null, null, null, cursorBrush, null, composer, 102236160, 0, 48788
            )
            // The label reads occurrenceCountState, not the typed text. It changes only after the
            // count state itself changes, for example through the effect below.
            R3_2.b(
                occurrenceCount.j().pluralize("occurrence"), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
            val currentText = textState.value
            composer.L(653155529)
            // The two K results are combined with a non-short-circuit or, so both keys are checked
            // on every pass. The effect object is rebuilt if either textState or
            // occurrenceCountState is flagged.
            val effectInputsChanged = composer.K(textState) or composer.K(occurrenceCount)
            var syncEffect = composer.f()
            if (effectInputsChanged || syncEffect === empty) {
                syncEffect = OccurrenceClampEffect(textState, occurrenceCount)
                composer.E(syncEffect)
            }
            composer.D()
            // currentText is read after the field is emitted and is passed next to the effect,
            // which ties the effect call to each new text value.
            S_2.d(syncEffect as (Any?, Any?) -> Any?, composer, currentText)
            // This J is the only one in the method and pairs with the single node sequence opened
            // for the row.
            composer.J()
        }
    }
}
