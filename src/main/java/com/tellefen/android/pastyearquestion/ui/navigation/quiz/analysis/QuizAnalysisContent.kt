package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.L_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.material.Z_2
import androidx.compose.material.a0_2
import androidx.compose.material.g0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.text.font.C_2
import androidx.work.impl.z_2
import com.tellefen.android.pastyearquestion.models.QuizDetail
import com.tellefen.android.pastyearquestion.ui.components.PerformanceSummary
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.AppCallbackHelper

class QuizAnalysisContent(
    @JvmField val result: QuizDetail,
    @JvmField val fragment: QuizAnalysisFragment
) : J7.p_2 {

    /**
     * Builds a column holding a header row (title and badge), PerformanceSummary, two rows of two
     * stat cells, and an end-aligned button. Each block begun with r() is closed by exactly one
     * J(). Adding or removing a block means adjusting the J() calls so they stay balanced.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as androidx.compose.runtime.j_2

        // w() replaces the whole card only when the low two bits of the flags equal 2 and s()
        // holds.
        if (((o1 as Number).toInt() and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            // Outer layout node holding every section
            val smallSpace = 8f
            val columnArrangement = androidx.compose.foundation.layout.e_2.g(smallSpace)
            val emptyModifier = androidx.compose.ui.h_2.a_2.a
            val columnAlignment = androidx.compose.ui.b_2.a_2.m
            // The outer column puts smallSpace (8f) between its sections.
            val columnPolicy = r_2.a(columnArrangement, columnAlignment, composer, 6)
            val columnKey = composer.F()
            val columnLocals = composer.A()
            val columnModifier = androidx.compose.ui.g_2.c(composer, emptyModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
            // Every node block below repeats this sequence in the same order. It checks u(), calls
            // r(), calls t(nodeFactory) when l() is true or B() otherwise, then sets policy,
            // locals, key and modifier.
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            val setPolicy = androidx.compose.ui.node.g_2.a_2.f
            Z0_2.b(setPolicy, composer, columnPolicy)
            val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
            Z0_2.b(setLocals, composer, columnLocals)
            val setKey = androidx.compose.ui.node.g_2.a_2.g
            // The key setter runs only on the l() path or when the stored f() differs from the
            // current key, so an unchanged key is not reapplied.
            if (composer.l() || composer.f() != columnKey) {
                B5.c_2.v(columnKey, composer, columnKey, setKey)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            Z0_2.b(setModifier, composer, columnModifier)

            // Header: title text and a tinted badge
            val rowArrangement = androidx.compose.foundation.layout.e_2.f
            val fullWidth = B0_2.d(emptyModifier, 1.0f)
            val largeSpace = 16f
            val headerModifier = p0_2.h(p0_2.j(fullWidth, 0.0f, largeSpace, 0.0f, 0.0f, 13), largeSpace, 0.0f, 2)
            val headerPolicy = w0_2.b(rowArrangement, androidx.compose.ui.b_2.a_2.k, composer, 54)
            val headerKey = composer.F()
            val headerLocals = composer.A()
            val headerNodeModifier = androidx.compose.ui.g_2.c(composer, headerModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(setPolicy, composer, headerPolicy)
            Z0_2.b(setLocals, composer, headerLocals)
            if (composer.l() || composer.f() != headerKey) {
                B5.c_2.v(headerKey, composer, headerKey, setKey)
            }
            Z0_2.b(setModifier, composer, headerNodeModifier)
            R3_2.b(
                s6.b_2.U(2131952052, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )
            val colorsLocal = a0_2.a_5
            // Badge background and badge text both read g() from the same colors local. The
            // background passes it with 0.12f, while the text uses it as is.
            val badgeColor = x_2.c(0.12f, (composer.y(colorsLocal) as Z_2).g())
            val badgeShape = w.i.a
            // badgeShape goes to both calls, so the two always use one shape.
            val badgeModifier = androidx.compose.material.pullrefresh.q_2.k(
                androidx.compose.foundation.h_2.b(emptyModifier, badgeColor, badgeShape), badgeShape
            )
            val badgePolicy = androidx.compose.foundation.layout.j_2.e(androidx.compose.ui.b_2.a_2.a, false)
            val badgeKey = composer.F()
            val badgeLocals = composer.A()
            val badgeNodeModifier = androidx.compose.ui.g_2.c(composer, badgeModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(setPolicy, composer, badgePolicy)
            Z0_2.b(setLocals, composer, badgeLocals)
            if (composer.l() || composer.f() != badgeKey) {
                B5.c_2.v(badgeKey, composer, badgeKey, setKey)
            }
            Z0_2.b(setModifier, composer, badgeNodeModifier)
            // The badge shows totalScore minus score over totalCount, unformatted. With integers,
            // totalScore 50, score 42 and totalCount 25 give "8/25".
            val badgeText = "${result.performance.totalScore - result.performance.score}/${result.performance.totalCount}"
            val textColor = (composer.y(colorsLocal) as Z_2).g()
            R3_2.b(
                badgeText, p0_2.g(emptyModifier, largeSpace, smallSpace), textColor, 0L, null, C_2.H, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 196656, 0, 131032
            )
            // These two J() calls close the badge and then the header row, so PerformanceSummary
            // is a direct child of the column.
            composer.J()
            composer.J()
            PerformanceSummary(result.performance, composer, 0)

            // First row of statistics
            val firstRowModifier = p0_2.h(B0_2.d(emptyModifier, 1.0f), largeSpace, 0.0f, 2)
            val rowStart = androidx.compose.foundation.layout.e_2.a
            val rowAlignment = androidx.compose.ui.b_2.a_2.j
            val firstRowPolicy = w0_2.b(rowStart, rowAlignment, composer, 0)
            val firstRowKey = composer.F()
            val firstRowLocals = composer.A()
            val firstRowNodeModifier = androidx.compose.ui.g_2.c(composer, firstRowModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(setPolicy, composer, firstRowPolicy)
            Z0_2.b(setLocals, composer, firstRowLocals)
            if (composer.l() || composer.f() != firstRowKey) {
                B5.c_2.v(firstRowKey, composer, firstRowKey, setKey)
            }
            Z0_2.b(setModifier, composer, firstRowNodeModifier)
            val rowScope = A0_2.a
            // All four stat cells pass the same 1.0f and true. Keep them equal so the cells stay
            // matched across both rows.
            val firstStartModifier = rowScope.a(emptyModifier, 1.0f, true)
            val statArrangement = androidx.compose.foundation.layout.e_2.c
            val firstStartPolicy = r_2.a(statArrangement, columnAlignment, composer, 0)
            val firstStartKey = composer.F()
            val firstStartLocals = composer.A()
            val firstStartNodeModifier = androidx.compose.ui.g_2.c(composer, firstStartModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(setPolicy, composer, firstStartPolicy)
            Z0_2.b(setLocals, composer, firstStartLocals)
            if (composer.l() || composer.f() != firstStartKey) {
                B5.c_2.v(firstStartKey, composer, firstStartKey, setKey)
            }
            Z0_2.b(setModifier, composer, firstStartNodeModifier)
            val firstStartTitle = s6.b_2.U(2131952061, composer)
            val typographyLocal = T3_2.b
            R3_2.b(
                firstStartTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.y(typographyLocal) as S3_2).f, composer, 0, 0, 65534
            )
            val alphaLocal = g0_2.a_5
            // Each of the four subtitle wrappers uses its own integer key and its own subtitle
            // class built from result.
            y_2.a(
                AppCallbackHelper.rememberFromComposer(composer, alphaLocal),
                androidx.compose.runtime.internal.b_2.c(-1871290062, TopStartSubtitle(result), composer),
                composer,
                56
            )
            // Closes the first start cell before its sibling end cell opens in the same row.
            composer.J()
            val firstEndModifier = rowScope.a(emptyModifier, 1.0f, true)
            val firstEndPolicy = r_2.a(statArrangement, columnAlignment, composer, 0)
            val firstEndKey = composer.F()
            val firstEndLocals = composer.A()
            val firstEndNodeModifier = androidx.compose.ui.g_2.c(composer, firstEndModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(setPolicy, composer, firstEndPolicy)
            Z0_2.b(setLocals, composer, firstEndLocals)
            if (composer.l() || composer.f() != firstEndKey) {
                B5.c_2.v(firstEndKey, composer, firstEndKey, setKey)
            }
            Z0_2.b(setModifier, composer, firstEndNodeModifier)
            R3_2.b(
                s6.b_2.U(2131952003, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.y(typographyLocal) as S3_2).f, composer, 0, 0, 65534
            )
            y_2.a(
                AppCallbackHelper.rememberFromComposer(composer, alphaLocal),
                androidx.compose.runtime.internal.b_2.c(1296319017, TopEndSubtitle(result), composer),
                composer,
                56
            )
            // The first J() closes the end cell and the second closes the first row, returning to
            // column level.
            composer.J()
            composer.J()

            // Second row of statistics
            val secondRowModifier = p0_2.h(B0_2.d(emptyModifier, 1.0f), largeSpace, 0.0f, 2)
            val secondRowPolicy = w0_2.b(rowStart, rowAlignment, composer, 0)
            val secondRowKey = composer.F()
            val secondRowLocals = composer.A()
            val secondRowNodeModifier = androidx.compose.ui.g_2.c(composer, secondRowModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(setPolicy, composer, secondRowPolicy)
            Z0_2.b(setLocals, composer, secondRowLocals)
            if (composer.l() || composer.f() != secondRowKey) {
                B5.c_2.v(secondRowKey, composer, secondRowKey, setKey)
            }
            Z0_2.b(setModifier, composer, secondRowNodeModifier)
            val secondStartModifier = rowScope.a(emptyModifier, 1.0f, true)
            val secondStartPolicy = r_2.a(statArrangement, columnAlignment, composer, 0)
            val secondStartKey = composer.F()
            val secondStartLocals = composer.A()
            val secondStartNodeModifier = androidx.compose.ui.g_2.c(composer, secondStartModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(setPolicy, composer, secondStartPolicy)
            Z0_2.b(setLocals, composer, secondStartLocals)
            if (composer.l() || composer.f() != secondStartKey) {
                B5.c_2.v(secondStartKey, composer, secondStartKey, setKey)
            }
            Z0_2.b(setModifier, composer, secondStartNodeModifier)
            R3_2.b(
                s6.b_2.U(2131952023, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.y(typographyLocal) as S3_2).f, composer, 0, 0, 65534
            )
            y_2.a(
                AppCallbackHelper.rememberFromComposer(composer, alphaLocal),
                androidx.compose.runtime.internal.b_2.c(381552691, ScoreSubtitle(result), composer),
                composer,
                56
            )
            // Closes the second start cell. The end cell opens next inside the same row.
            composer.J()
            val secondEndModifier = rowScope.a(emptyModifier, 1.0f, true)
            val secondEndPolicy = r_2.a(statArrangement, columnAlignment, composer, 0)
            val secondEndKey = composer.F()
            val secondEndLocals = composer.A()
            val secondEndNodeModifier = androidx.compose.ui.g_2.c(composer, secondEndModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(setPolicy, composer, secondEndPolicy)
            Z0_2.b(setLocals, composer, secondEndLocals)
            if (composer.l() || composer.f() != secondEndKey) {
                B5.c_2.v(secondEndKey, composer, secondEndKey, setKey)
            }
            Z0_2.b(setModifier, composer, secondEndNodeModifier)
            R3_2.b(
                s6.b_2.U(2131952042, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.y(typographyLocal) as S3_2).f, composer, 0, 0, 65534
            )
            y_2.a(
                AppCallbackHelper.rememberFromComposer(composer, alphaLocal),
                androidx.compose.runtime.internal.b_2.c(-745805526, PaperSubtitle(result), composer),
                composer,
                56
            )
            // Closes the second end cell, then the second row, so the button sits directly in the
            // column.
            composer.J()
            composer.J()

            // Action button aligned to the end
            composer.L(-748138707)
            val fragmentChanged = composer.k(fragment)
            var onClick = composer.f()
            // The stored onClick is reused unless k(fragment) reports a change or f() returns the
            // empty sentinel. In those cases a new z_2 is built and stored with E().
            if (fragmentChanged || onClick === androidx.compose.runtime.j_2.a_2.a) {
                onClick = z_2(24, fragment)
                composer.E(onClick)
            }
            val onClickAction = onClick as J7.a_2
            composer.D()
            val endAlignment = androidx.compose.ui.b_2.a_2.o
            // Button content comes from the shared AnalysisComposableSingletons.buttonContent, not
            // from a lambda built per call.
            L_2.c(
                onClickAction,
                p0_2.j(HorizontalAlignElement(endAlignment), 0.0f, 0.0f, smallSpace, 0.0f, 11),
                false,
                null, null, null,
                AnalysisComposableSingletons.buttonContent, composer, 805306368, 508
            )
            // Closes the outer column opened first, so it must stay the last J().
            composer.J()
        }
        return z7.y_2.a
    }
}
