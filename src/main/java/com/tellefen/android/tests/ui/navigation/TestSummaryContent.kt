package com.tellefen.android.tests.ui.navigation

import androidx.compose.material.R3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.AppCallbackHelper
import com.tellefen.android.tests.models.TestStructure
import app.callbacks.MultiCallback
import composehelpers.A
import composehelpers.B
import composehelpers.F
import composehelpers.J
import composehelpers.a_2
import composehelpers.f
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w

/**
 * Draws a full-width column holding one row of three equal summary columns, each a fixed label
 * above content built from test.
 */
class TestSummaryContent(val test: TestStructure) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // The body runs unless the low two bits of changed equal 2 and composer.s() is true; e.g.
        // changed = 6 gives 6 and 3 = 2, so s() decides, while changed = 0 always runs it.
        if ((changed and 3) != 2 || !composer.s()) {
            val modifier = androidx.compose.ui.h_2.a_2.a
            // 1f goes to B0_2.d and 16f to p0_2.f for the outer column; the inner columns use 4f
            // spacing against 8f here.
            val columnModifier = androidx.compose.foundation.layout.p0_2.f(
                androidx.compose.foundation.layout.B0_2.d(modifier, 1f),
                16f
            )
            val columnArrangement = androidx.compose.foundation.layout.e_2.g(8f)
            val horizontalAlignment = androidx.compose.ui.b_2.a_2.m
            val columnPolicy = androidx.compose.foundation.layout.r_2.a(columnArrangement, horizontalAlignment, composer, 6)
            val columnKeyHash = composer.F()
            val columnLocals = composer.A()
            val columnNodeModifier = androidx.compose.ui.g_2.c(composer, columnModifier)
            val createNode = androidx.compose.ui.node.g_2.a_2.b_4

            // Outer column node
            if (composer.u() !is androidx.compose.runtime.d_2) {
                androidx.compose.runtime.r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            // createNode is handed to t() only when l() is true; otherwise B() runs and the
            // factory is not used.
            if (composer.l()) {
                composer.t(createNode)
            } else {
                composer.B()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
            Z0_2.b(setMeasurePolicy, composer, columnPolicy)
            val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
            Z0_2.b(setLocals, composer, columnLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // startKeyedGroup runs only on the l() path or when the stored value differs from
            // columnKeyHash, so an unchanged hash is not written again.
            if (composer.l() || composer.f() != columnKeyHash) {
                MultiCallback.startKeyedGroup(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            Z0_2.b(setModifier, composer, columnNodeModifier)

            // Row holding the three summary columns
            val rowModifier = androidx.compose.foundation.layout.B0_2.d(modifier, 1f)
            val rowPolicy = androidx.compose.foundation.layout.w0_2.b(
                androidx.compose.foundation.layout.e_2.a,
                androidx.compose.ui.b_2.a_2.j,
                composer,
                0
            )
            val rowKeyHash = composer.F()
            val rowLocals = composer.A()
            val rowNodeModifier = androidx.compose.ui.g_2.c(composer, rowModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                androidx.compose.runtime.r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.t(createNode)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, rowPolicy)
            Z0_2.b(setLocals, composer, rowLocals)
            if (composer.l() || composer.f() != rowKeyHash) {
                MultiCallback.startKeyedGroup(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            Z0_2.b(setModifier, composer, rowNodeModifier)
            val rowScope = androidx.compose.foundation.layout.A0_2.a
            val spacing = 4f

            // Marks column
            val marksModifier = rowScope.a(modifier, 1f, true)
            val marksPolicy = androidx.compose.foundation.layout.r_2.a(
                androidx.compose.foundation.layout.e_2.g(spacing),
                horizontalAlignment,
                composer,
                6
            )
            val marksKeyHash = composer.F()
            val marksLocals = composer.A()
            val marksNodeModifier = androidx.compose.ui.g_2.c(composer, marksModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                androidx.compose.runtime.r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.t(createNode)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, marksPolicy)
            Z0_2.b(setLocals, composer, marksLocals)
            if (composer.l() || composer.f() != marksKeyHash) {
                MultiCallback.startKeyedGroup(marksKeyHash, composer, marksKeyHash, setKeyHash)
            }
            Z0_2.b(setModifier, composer, marksNodeModifier)
            R3_2.b("Total Marks", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                6, 0, 131070)
            val local = androidx.compose.material.g0_2.a_5
            androidx.compose.runtime.y_2.a(
                AppCallbackHelper.rememberFromComposer(composer, local),
                androidx.compose.runtime.internal.b_2.c(-936213521, TestTitleContent(test), composer),
                composer,
                56
            )
            // Pairs with the r() of the marks column, so the time column starts as its sibling.
            composer.J()

            // Time column
            val timeModifier = rowScope.a(modifier, 1f, true)
            val timePolicy = androidx.compose.foundation.layout.r_2.a(
                androidx.compose.foundation.layout.e_2.g(spacing),
                horizontalAlignment,
                composer,
                6
            )
            val timeKeyHash = composer.F()
            val timeLocals = composer.A()
            val timeNodeModifier = androidx.compose.ui.g_2.c(composer, timeModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                androidx.compose.runtime.r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.t(createNode)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, timePolicy)
            Z0_2.b(setLocals, composer, timeLocals)
            if (composer.l() || composer.f() != timeKeyHash) {
                MultiCallback.startKeyedGroup(timeKeyHash, composer, timeKeyHash, setKeyHash)
            }
            Z0_2.b(setModifier, composer, timeNodeModifier)
            R3_2.b("Total Time", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                6, 0, 131070)
            androidx.compose.runtime.y_2.a(
                AppCallbackHelper.rememberFromComposer(composer, local),
                androidx.compose.runtime.internal.b_2.c(1457365734, TestSubtitleContent(test), composer),
                composer,
                56
            )
            composer.J()

            // Questions column
            val questionsModifier = rowScope.a(modifier, 1f, true)
            val questionsPolicy = androidx.compose.foundation.layout.r_2.a(
                androidx.compose.foundation.layout.e_2.g(spacing),
                horizontalAlignment,
                composer,
                6
            )
            val questionsKeyHash = composer.F()
            val questionsLocals = composer.A()
            val questionsNodeModifier = androidx.compose.ui.g_2.c(composer, questionsModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                androidx.compose.runtime.r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.t(createNode)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, questionsPolicy)
            Z0_2.b(setLocals, composer, questionsLocals)
            if (composer.l() || composer.f() != questionsKeyHash) {
                MultiCallback.startKeyedGroup(questionsKeyHash, composer, questionsKeyHash, setKeyHash)
            }
            Z0_2.b(setModifier, composer, questionsNodeModifier)
            R3_2.b("Total Questions", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131070)
            androidx.compose.runtime.y_2.a(
                AppCallbackHelper.rememberFromComposer(composer, local),
                androidx.compose.runtime.internal.b_2.c(-787343897, TestDurationContent(test), composer),
                composer,
                56
            )
            composer.J()
            // These two J() calls pair with the row and then the outer column, in reverse order of
            // opening; five r() calls need five J() calls.
            composer.J()
            composer.J()
        } else {
            // Taken only when the low bits equal 2 and s() is true; nothing is emitted then.
            composer.w()
        }
    }
}
