/*
 * Draws one entry of the tests history list for a TestAnalysisSummary: an outer column holds a
 * header row, a score and percentage row, an answers and time row, and a full-width button. Every
 * layout node is emitted with the same sequence: a policy, an F() hash, A() locals and a
 * materialized modifier, the d_2 guard, r(), t or B, the four setter calls, and finally J() after
 * its children. Nodes nest, so J() calls must close them in the reverse order of opening. The
 * header button's action is built once from expanded, while the bottom button's action is rebuilt
 * when test or fragment reports a change.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.A1_2
import androidx.compose.material.L_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.material.Z_2
import androidx.compose.material.a0_2
import androidx.compose.material.g0_2
import androidx.compose.material.h0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.node.g_2
import com.tellefen.android.core.extensions.formatDouble
import com.tellefen.android.core.extensions.formatHoursMinutesSeconds
import com.tellefen.android.pastyearquestion.ui.components.ComponentActionLambda
import com.tellefen.android.pastyearquestion.ui.navigation.MutableStateActionLambda
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkContentLambda
import com.tellefen.android.tests.models.TestAnalysisSummary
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
import composehelpers.f
import composehelpers.i
import composehelpers.j
import composehelpers.k
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y
import composehelpers.m

/**
 * test supplies every displayed value, fragment is used only as a remember key and inside the
 * bottom button's action, and expanded is captured only by the header button's action.
 */
class TestsHistoryContentLambda(
    private val test: TestAnalysisSummary,
    private val fragment: TestsHistoryFragment,
    private val expanded: q0_2<Boolean>
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerStub: Any?, changed: Any?) {
        val composer = composerStub as j_2
        val changedInt = (changed as Number).toInt()
        // Rendering is skipped only when the low two bits of changed equal 2 and s() returns true,
        // in which case the else branch calls w().
        if ((changedInt and 3) != 2 || !composer.s()) {
            val modifierCompanion = androidx.compose.ui.h_2.a_2.a
            // Outer column modifier: B0_2.d with 1f on the companion, then p0_2.f with 16f; the
            // header and both lower rows start from the companion with B0_2.d alone, so only the
            // outer column carries the 16f.
            val cardModifier = p0_2.f(B0_2.d(modifierCompanion, 1f), 16f)
            val spacing = 8f
            // The 8f spacing is reused by the outer column, the header row and each inner group,
            // so changing it changes every gap built from e_2.g here.
            val cardArrangement = e_2.g(spacing)
            val start = androidx.compose.ui.b_2.a_2.m
            val cardPolicy = r_2.a(cardArrangement, start, composer, 6)
            val cardHash = composer.F()
            val cardLocals = composer.A()
            val cardMaterialized = androidx.compose.ui.g_2.c(composer, cardModifier)
            // One node factory is captured here and passed to t() for all nine nodes in this card.
            val nodeFactory = g_2.a_2.b_4
            // If u() is not a d_2, r0_2.q() runs and a NullPointerException stops the whole card;
            // the same guard precedes each nested node.
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            // l() chooses between t(nodeFactory) and B(); the setters below run in both branches.
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            // The setters are read once and reused for every nested node, always applied in the
            // order measure policy, locals, key hash, modifier.
            val setMeasurePolicy = g_2.a_2.f
            Z0_2.b(setMeasurePolicy, composer, cardPolicy)
            val setLocals = g_2.a_2.e_4
            Z0_2.b(setLocals, composer, cardLocals)
            val setCompositeKeyHash = g_2.a_2.g
            // B5.c_2.v runs only when l() is true or the slot value differs from cardHash; for
            // example an unchanged hash on a later pass with l() false skips it.
            if (composer.l() || composer.f() != cardHash) {
                B5.c_2.v(cardHash, composer, cardHash, setCompositeKeyHash)
            }
            val setModifier = g_2.a_2.d_4
            Z0_2.b(setModifier, composer, cardMaterialized)

            // Header: title, subtitle and menu button
            val headerModifier = B0_2.d(modifierCompanion, 1f)
            val headerArrangement = e_2.g(spacing)
            val centerVertically = androidx.compose.ui.b_2.a_2.j
            // The header and the two lower rows are built with w0_2.b, while the outer card and
            // every inner group use r_2.a, each with an alignment taken from
            // androidx.compose.ui.b_2.a_2.
            val headerPolicy = w0_2.b(headerArrangement, centerVertically, composer, 6)
            val headerHash = composer.F()
            val headerLocals = composer.A()
            val headerMaterialized = androidx.compose.ui.g_2.c(composer, headerModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, headerPolicy)
            Z0_2.b(setLocals, composer, headerLocals)
            if (composer.l() || composer.f() != headerHash) {
                B5.c_2.v(headerHash, composer, headerHash, setCompositeKeyHash)
            }
            Z0_2.b(setModifier, composer, headerMaterialized)
            val rowScope = A0_2.a
            // The title group and every group in the lower rows receive the same arguments 1f and
            // true from rowScope.a, so the two groups in each lower row are given equal values.
            val titleModifier = rowScope.a(modifierCompanion, 1f, true)
            val titlePolicy = r_2.a(e_2.g(spacing), start, composer, 6)
            val titleHash = composer.F()
            val titleLocals = composer.A()
            val titleMaterialized = androidx.compose.ui.g_2.c(composer, titleModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, titlePolicy)
            Z0_2.b(setLocals, composer, titleLocals)
            if (composer.l() || composer.f() != titleHash) {
                B5.c_2.v(titleHash, composer, titleHash, setCompositeKeyHash)
            }
            Z0_2.b(setModifier, composer, titleMaterialized)
            val testName = test.name
            val typography = T3_2.b
            R3_2.b(
                testName,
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
                2,
                false,
                2,
                0,
                null,
                (composer.y(typography) as S3_2).l,
                composer,
                0,
                3120,
                55294
            )
            val contentAlpha = g0_2.a_5
            val contentColor = (composer.y(h0_2.a_5) as androidx.compose.ui.graphics.x_2).a
            // The alpha argument depends on both Z_2.i() and N.c_2.B(contentColor): with i() true
            // and B returning 0.8 the test is 0.8 > 0.5, so 0.74f is used; with i() false and the
            // same 0.8, 0.8 < 0.5 fails and 0.6f is used.
            val highContrast = if ((composer.y(a0_2.a_5) as Z_2).i()) {
                N.c_2.B(contentColor) > 0.5
            } else {
                N.c_2.B(contentColor) < 0.5
            }
            // The content built by BookmarkContentLambda(1, test) is passed together with the
            // alpha value chosen above, wrapped by b_2.c under a fixed key.
            androidx.compose.runtime.y_2.a(
                contentAlpha.b(if (highContrast) 0.74f else 0.6f),
                androidx.compose.runtime.internal.b_2.c(-1200880100, BookmarkContentLambda(1, test), composer),
                composer,
                56
            )
            // Closes the title group; the header row stays open until the button is added beside
            // it.
            composer.J()
            composer.L(-1123484680)
            var rememberedMoreClick = composer.f()
            val composerEmpty = j_2.a_2.a
            // No key is compared here, so the action built from expanded on the first pass is
            // reused on every later pass.
            if (rememberedMoreClick === composerEmpty) {
                rememberedMoreClick = MutableStateActionLambda(expanded, 5)
                composer.E(rememberedMoreClick)
            }
            val onMoreClick = rememberedMoreClick as () -> Unit
            composer.D()
            // A1_2.a receives the remembered action and the icon content from
            // TestComposableSingletons.moreIconLambda.
            A1_2.a(onMoreClick, null, false, null, TestComposableSingletons.moreIconLambda, composer, 24582, 14)
            // Closes the header row so that the score row becomes the next child of the outer
            // column.
            composer.J()

            // Score and percentage row
            val scoreRowModifier = B0_2.d(modifierCompanion, 1f)
            // The two lower rows use e_2.f instead of e_2.g(spacing), so their arrangement differs
            // from the header's.
            val spaceBetween = e_2.f
            val scoreRowPolicy = w0_2.b(spaceBetween, centerVertically, composer, 6)
            val scoreRowHash = composer.F()
            val scoreRowLocals = composer.A()
            val scoreRowMaterialized = androidx.compose.ui.g_2.c(composer, scoreRowModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, scoreRowPolicy)
            Z0_2.b(setLocals, composer, scoreRowLocals)
            if (composer.l() || composer.f() != scoreRowHash) {
                B5.c_2.v(scoreRowHash, composer, scoreRowHash, setCompositeKeyHash)
            }
            Z0_2.b(setModifier, composer, scoreRowMaterialized)
            val scoreModifier = rowScope.a(modifierCompanion, 1f, true)
            val scorePolicy = r_2.a(e_2.g(spacing), start, composer, 6)
            val scoreHash = composer.F()
            val scoreLocals = composer.A()
            val scoreMaterialized = androidx.compose.ui.g_2.c(composer, scoreModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, scorePolicy)
            Z0_2.b(setLocals, composer, scoreLocals)
            if (composer.l() || composer.f() != scoreHash) {
                B5.c_2.v(scoreHash, composer, scoreHash, setCompositeKeyHash)
            }
            Z0_2.b(setModifier, composer, scoreMaterialized)
            // Label text comes from s6.b_2.U with a resource id; label calls pass 0L in the third
            // position, where value calls pass a colour from U.b_2.a.
            R3_2.b(
                s6.b_2.U(2131952052, composer),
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
                (composer.y(typography) as S3_2).j,
                composer,
                0,
                0,
                65534
            )
            // Score is marks obtained minus negative marks over total marks: with 42 obtained, 2
            // negative and 50 total, formatDouble gets 40 and 50, and both strings go to A6.b_2.G
            // with "/" between them. A negative difference such as 3 - 5 = -2 is passed on
            // unchanged.
            R3_2.b(
                A6.b_2.G(
                    formatDouble(test.performance.marksObtained - test.performance.negativeMarks),
                    "/",
                    formatDouble(test.performance.totalMarks)
                ),
                null,
                U.b_2.a(2131100533, composer),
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
                (composer.y(typography) as S3_2).j,
                composer,
                0,
                0,
                65530
            )
            // Closes the score group; the percentage group opens next in the same row.
            composer.J()
            val percentageModifier = rowScope.a(modifierCompanion, 1f, true)
            val percentagePolicy = r_2.a(e_2.g(spacing), start, composer, 6)
            val percentageHash = composer.F()
            val percentageLocals = composer.A()
            val percentageMaterialized = androidx.compose.ui.g_2.c(composer, percentageModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, percentagePolicy)
            Z0_2.b(setLocals, composer, percentageLocals)
            if (composer.l() || composer.f() != percentageHash) {
                B5.c_2.v(percentageHash, composer, percentageHash, setCompositeKeyHash)
            }
            Z0_2.b(setModifier, composer, percentageMaterialized)
            R3_2.b(
                s6.b_2.U(2131952003, composer),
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
                (composer.y(typography) as S3_2).j,
                composer,
                0,
                0,
                65534
            )
            // The percentage is not passed through formatDouble; its toString() result gets a "%"
            // suffix as is.
            R3_2.b(
                test.performance.percentage.toString() + "%",
                null,
                U.b_2.a(2131100379, composer),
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
                (composer.y(typography) as S3_2).j,
                composer,
                0,
                0,
                65530
            )
            composer.J()
            // Closes the percentage group, then the score row.
            composer.J()

            // Answers and time row
            val answersRowModifier = B0_2.d(modifierCompanion, 1f)
            val answersRowPolicy = w0_2.b(spaceBetween, centerVertically, composer, 6)
            val answersRowHash = composer.F()
            val answersRowLocals = composer.A()
            val answersRowMaterialized = androidx.compose.ui.g_2.c(composer, answersRowModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, answersRowPolicy)
            Z0_2.b(setLocals, composer, answersRowLocals)
            if (composer.l() || composer.f() != answersRowHash) {
                B5.c_2.v(answersRowHash, composer, answersRowHash, setCompositeKeyHash)
            }
            Z0_2.b(setModifier, composer, answersRowMaterialized)
            val answersModifier = rowScope.a(modifierCompanion, 1f, true)
            val answersPolicy = r_2.a(e_2.g(spacing), start, composer, 6)
            val answersHash = composer.F()
            val answersLocals = composer.A()
            val answersMaterialized = androidx.compose.ui.g_2.c(composer, answersModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, answersPolicy)
            Z0_2.b(setLocals, composer, answersLocals)
            if (composer.l() || composer.f() != answersHash) {
                B5.c_2.v(answersHash, composer, answersHash, setCompositeKeyHash)
            }
            Z0_2.b(setModifier, composer, answersMaterialized)
            R3_2.b(
                s6.b_2.U(2131952023, composer),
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
                (composer.y(typography) as S3_2).j,
                composer,
                0,
                0,
                65534
            )
            // Plain string concatenation: 18 correct answers of 25 questions gives "18/25".
            R3_2.b(
                test.performance.correctAnswers.toString() + "/" + test.performance.totalQuestions,
                null,
                U.b_2.a(2131100440, composer),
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
                (composer.y(typography) as S3_2).j,
                composer,
                0,
                0,
                65530
            )
            composer.J()
            val timeModifier = rowScope.a(modifierCompanion, 1f, true)
            val timePolicy = r_2.a(e_2.g(spacing), start, composer, 6)
            val timeHash = composer.F()
            val timeLocals = composer.A()
            val timeMaterialized = androidx.compose.ui.g_2.c(composer, timeModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, timePolicy)
            Z0_2.b(setLocals, composer, timeLocals)
            if (composer.l() || composer.f() != timeHash) {
                B5.c_2.v(timeHash, composer, timeHash, setCompositeKeyHash)
            }
            Z0_2.b(setModifier, composer, timeMaterialized)
            R3_2.b(
                s6.b_2.U(2131952061, composer),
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
                (composer.y(typography) as S3_2).j,
                composer,
                0,
                0,
                65534
            )
            // timeSpent is formatted only by formatHoursMinutesSeconds; the label above it comes
            // from another resource id.
            R3_2.b(
                formatHoursMinutesSeconds(test.performance.timeSpent),
                null,
                U.b_2.a(2131100589, composer),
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
                (composer.y(typography) as S3_2).j,
                composer,
                0,
                0,
                65530
            )
            composer.J()
            // Closes the time group, then the answers row, leaving only the outer column open.
            composer.J()

            val buttonShape: w.h_2 = w.i.a
            val buttonModifier = B0_2.d(modifierCompanion, 1f)
            composer.L(-329354563)
            // Non-short-circuit or keeps both k calls running on every pass; the action is rebuilt
            // when either key reports a change or when the slot still holds j_2.a_2.a, the value
            // already kept in composerEmpty.
            val changedKeys = composer.k(test) or composer.k(fragment)
            var rememberedButtonClick = composer.f()
            if (changedKeys || rememberedButtonClick === composerEmpty) {
                rememberedButtonClick = ComponentActionLambda(test, 9, fragment)
                composer.E(rememberedButtonClick)
            }
            val onButtonClick = rememberedButtonClick as () -> Unit
            composer.D()
            // L_2.b receives the remembered action, the modifier, buttonShape and the content from
            // TestComposableSingletons.outlinedButtonLambda.
            L_2.b(
                onButtonClick,
                buttonModifier,
                false,
                buttonShape,
                null,
                TestComposableSingletons.outlinedButtonLambda,
                composer,
                805306416,
                476
            )
            // Closes the outer column: nine nodes are opened in this card and J() is called nine
            // times, once each for the card, the header, the title, the two lower rows and their
            // four groups.
            composer.J()
        } else {
            // Skipped pass: only w() is called, and none of the nodes or remembered actions above
            // are built.
            composer.w()
        }
    }
}
