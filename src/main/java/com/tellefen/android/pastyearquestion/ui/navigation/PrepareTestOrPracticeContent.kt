package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.R3_2
import androidx.compose.material.V1_2
import androidx.compose.material.a2_2
import androidx.compose.material.k3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.node.g_2
import api.ApiClient
import app.callbacks.MultiCallback
import app.dispatch.Dispatcher
import app.navigation.SwitchingCallback
import app.settings.SettingsValueProvider
import shape.Shapes
import app.target.ExamTarget
import app.theme.AppThemeKt
import utils.DeviceUtils
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginSignupLambda
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.compose.AppSpaceNotice
import com.tellefen.android.design.compose.NewBadge
import com.tellefen.android.design.views.StateView
import com.tellefen.android.design.views.StateViewConfig
import com.tellefen.android.pastyearquestion.ui.components.StrictModeSwitch
import exam.content.PyqEntry

/**
 * Passed wherever a (j_2, Int) -> Unit is expected. Every flag and list it reads is fetched from
 * the fragment's view model on each call, so nothing is kept between calls.
 */
class PrepareTestOrPracticeContent(@JvmField val fragment: PrepareTestOrPracticeFragment) : (j_2, Int) -> Unit {

    fun renderContent(flags: Int, composer: j_2) {
        // When the low two bits of flags equal 2 and s() returns true, only w() runs and none of
        // the layout below is built.
        if ((flags and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val borderWidth = androidx.compose.material.V_2.a
            val chipBackground = androidx.compose.ui.graphics.x_2.c(0.12f, AppThemeKt.colors(composer).primary())
            val chipColors = androidx.compose.material.V_2.a(chipBackground, AppThemeKt.colors(composer).primary(), composer, 60)
            val uiState = androidx.work.impl.D_2.q(PrepareTestOrPracticeFragment.viewModel(fragment).uiState(), composer).value as UiState?
            val centerVertically = androidx.compose.ui.b_2.a_2.k
            val baseModifier = androidx.compose.ui.h_2.a_2.a

            if (uiState != null) {
                val status = uiState.state
                // The full content appears only when uiState is non-null, q_2.C(status) is false
                // and the view model is not busy. In every other case the spinner block at the end
                // is shown, so a null uiState never reaches StateView.
                if (!androidx.compose.material.pullrefresh.q_2.C(status) && !PrepareTestOrPracticeFragment.viewModel(fragment).isBusy()) {
                    // These two L calls are closed by the D calls before the return, one just
                    // before StateView and one just after it. Every L in this method is matched by
                    // a D on each path, so adding or removing one breaks that pairing.
                    composer.L(-746540750)
                    composer.L(-301176528)
                    val isSuccess = androidx.compose.material.pullrefresh.q_2.E(status)
                    val empty = j_2.a_2.a
                    if (isSuccess) {
                        val outerColumnModifier = B0_2.e(baseModifier)
                        val columnArrangement = e_2.c
                        val columnAlignment = androidx.compose.ui.b_2.a_2.m
                        val columnPolicy = r_2.a(columnArrangement, columnAlignment, composer, 0)
                        val keyState = r0_2.p(composer)
                        val localMap = composer.A()
                        val columnModifier = androidx.compose.ui.g_2.c(composer, outerColumnModifier)
                        val applierCallback = g_2.a_2.a()
                        // Each node block first checks that u() is a d_2. If it is not, r0_2.q()
                        // runs and a NullPointerException is thrown before anything in that block
                        // is emitted. The same guard comes before every block below.
                        if (composer.u() !is d_2) {
                            r0_2.q()
                            throw NullPointerException()
                        }
                        composer.r()
                        if (composer.l()) {
                            composer.t(applierCallback)
                        } else {
                            composer.B()
                        }
                        Z0_2.b(g_2.a_2.c(), composer, columnPolicy)
                        Z0_2.b(g_2.a_2.e(), composer, localMap)
                        val setCallback = g_2.a_2.b()
                        // startKeyedGroup runs only on the l() path or when f() no longer equals
                        // the key taken from r0_2.p. When the key is unchanged, the call is
                        // skipped.
                        if (composer.l() || composer.f() != keyState) {
                            MultiCallback.startKeyedGroup(keyState, composer, keyState, setCallback)
                        }
                        Z0_2.b(g_2.a_2.d(), composer, columnModifier)
                        val columnScope = androidx.compose.foundation.layout.v_2.a
                        val scrollModifier = DeviceUtils.scroll(B0_2.e(MultiCallback.insetsPadding(baseModifier)), DeviceUtils.rememberScroll(composer))
                        // This 8f is used three times: as the padding around the scrolling column,
                        // as the gap in the row and spinner arrangements, and as both corner
                        // values of the bottom surface's rounded shape.
                        val spacing = 8f
                        val paddedModifier = androidx.compose.foundation.layout.p0_2.f(scrollModifier, spacing)
                        // The inner column puts 12f between its sections, which is more than the
                        // 8f inside each row.
                        val innerColumnPolicy = r_2.a(e_2.g(12f), columnAlignment, composer, 6)
                        val keyState2 = r0_2.p(composer)
                        val localMap2 = composer.A()
                        val columnModifier2 = androidx.compose.ui.g_2.c(composer, paddedModifier)
                        val applierCallback2 = g_2.a_2.a()
                        if (composer.u() !is d_2) {
                            r0_2.q()
                            throw NullPointerException()
                        }
                        composer.r()
                        if (composer.l()) {
                            composer.t(applierCallback2)
                        } else {
                            composer.B()
                        }
                        Z0_2.b(g_2.a_2.c(), composer, innerColumnPolicy)
                        Z0_2.b(g_2.a_2.e(), composer, localMap2)
                        val setCallback2 = g_2.a_2.b()
                        if (composer.l() || composer.f() != keyState2) {
                            MultiCallback.startKeyedGroup(keyState2, composer, keyState2, setCallback2)
                        }
                        Z0_2.b(g_2.a_2.d(), composer, columnModifier2)
                        val pyqState = androidx.compose.runtime.v_2.b(PrepareTestOrPracticeFragment.viewModel(fragment).pyqEntry(), composer)
                        val pyqModel = selectedPyq(pyqState)
                        composer.L(326274984)
                        val pyqModelChanged = composer.K(pyqModel)
                        var pyqTitle = composer.f()
                        // The tag is rebuilt only when K reports that the selected entry changed,
                        // or when f() still returns the empty marker on first use. Otherwise the
                        // string stored by E is reused.
                        if (pyqModelChanged || pyqTitle == empty) {
                            val currentPyq = selectedPyq(pyqState)
                            pyqTitle = if (currentPyq == null) {
                                null
                            } else {
                                // Builds the tag from four parts joined with hyphens. For example,
                                // a test whose entry type is "paper" gives
                                // "pyq-prepare-test-paper-page", and practice mode gives
                                // "pyq-prepare-practice-paper-page". A null selected entry leaves
                                // the tag null, and then both notices are hidden.
                                listOf("pyq-prepare", if (fragment.isTest()) "test" else "practice", currentPyq.type, "page").joinToString("-")
                            }
                            composer.E(pyqTitle)
                        }
                        val pyqModelKey = pyqTitle as String?
                        composer.D()
                        val showOutOfSyllabus = androidx.compose.runtime.v_2.b(PrepareTestOrPracticeFragment.viewModel(fragment).showOutOfSyllabus(), composer)
                        val includeQuestion = androidx.compose.runtime.v_2.b(PrepareTestOrPracticeFragment.viewModel(fragment).includeOutOfSyllabus(), composer)
                        val replaceQuestion = androidx.compose.runtime.v_2.b(PrepareTestOrPracticeFragment.viewModel(fragment).replaceOutOfSyllabus(), composer)
                        composer.L(326302394)
                        if (pyqModelKey != null) {
                            // The top notice gets two tags: the base key and the key with "-top"
                            // added, for example "pyq-prepare-test-paper-page-top". The bottom
                            // notice gets only the "-bottom" tag.
                            val pyqTags = arrayOf(pyqModelKey, "$pyqModelKey-top")
                            val pyqData = selectedPyq(pyqState)
                            if (pyqData != null) {
                                if (pyqData.country != null && pyqData.examGroup != null) {
                                    if (pyqData.exam != null) {
                                        val country = pyqData.country!!
                                        val examGroup = pyqData.examGroup!!
                                        val exam = pyqData.exam!!
                                        ExamTarget.Details(country, examGroup, exam)
                                    }
                                }
                            }
                            // Both map values are the strings "true" or "false", not booleans.
                            val showValue = (showOutOfSyllabus.value as Boolean).toString()
                            val showPair = Pair("show_out_of_syllabus", showValue)
                            // "choose_out_of_syllabus" is "true" when either the include switch or
                            // the replace switch is on. For example, include false and replace
                            // true gives "true".
                            val chooseValue = ((includeQuestion.value as Boolean) || (replaceQuestion.value as Boolean)).toString()
                            AppSpaceNotice(pyqTags, mapOf(showPair, Pair("choose_out_of_syllabus", chooseValue)), true, composer, 24576)
                        }
                        composer.D()
                        composer.L(326352194)
                        // The rows for item count, time, test type, subject and language are built
                        // only in test mode. Practice mode goes straight on to the subject and
                        // language sections.
                        val isTest = fragment.isTest()
                        val topAlignment = androidx.compose.ui.b_2.a_2.j
                        if (isTest) {
                            val rowModifier = B0_2.e(baseModifier)
                            val rowArrangement = e_2.a
                            val rowPolicy = w0_2.b(rowArrangement, topAlignment, composer, 0)
                            val keyState3 = r0_2.p(composer)
                            val localMap3 = composer.A()
                            val columnModifier3 = androidx.compose.ui.g_2.c(composer, rowModifier)
                            val applierCallback3 = g_2.a_2.a()
                            if (composer.u() !is d_2) {
                                r0_2.q()
                                throw NullPointerException()
                            }
                            composer.r()
                            if (composer.l()) {
                                composer.t(applierCallback3)
                            } else {
                                composer.B()
                            }
                            Z0_2.b(g_2.a_2.c(), composer, rowPolicy)
                            Z0_2.b(g_2.a_2.e(), composer, localMap3)
                            val setCallback3 = g_2.a_2.b()
                            if (composer.l() || composer.f() != keyState3) {
                                MultiCallback.startKeyedGroup(keyState3, composer, keyState3, setCallback3)
                            }
                            Z0_2.b(g_2.a_2.d(), composer, columnModifier3)
                            val rowScope = androidx.compose.foundation.layout.A0_2.a
                            val weightModifier = Dispatcher.weightModifier(rowScope, baseModifier, 1.0f)
                            val columnPolicy4 = r_2.a(columnArrangement, columnAlignment, composer, 0)
                            val keyState4 = r0_2.p(composer)
                            val localMap4 = composer.A()
                            val columnModifier4 = androidx.compose.ui.g_2.c(composer, weightModifier)
                            val applierCallback4 = g_2.a_2.a()
                            if (composer.u() !is d_2) {
                                r0_2.q()
                                throw NullPointerException()
                            }
                            composer.r()
                            if (composer.l()) {
                                composer.t(applierCallback4)
                            } else {
                                composer.B()
                            }
                            Z0_2.b(g_2.a_2.c(), composer, columnPolicy4)
                            Z0_2.b(g_2.a_2.e(), composer, localMap4)
                            val setCallback4 = g_2.a_2.b()
                            if (composer.l() || composer.f() != keyState4) {
                                MultiCallback.startKeyedGroup(keyState4, composer, keyState4, setCallback4)
                            }
                            Z0_2.b(g_2.a_2.d(), composer, columnModifier4)
                            // The titles use only string resource ids, so any change to the
                            // wording is made in the resources, not here.
                            R3_2.b(DeviceUtils.stringResource(2131952100, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppThemeKt.typography(composer).title(), composer, 0, 0, 65534)
                            androidx.compose.runtime.y_2.a(androidx.compose.material.g0_2.a().c(com.google.android.gms.internal.measurement.Z_2.m(composer)), androidx.compose.runtime.internal.b_2.c(1282124244, ItemCountContent(uiState), composer), composer, 56)
                            composer.J()
                            val weightModifier2 = Dispatcher.weightModifier(rowScope, baseModifier, 1.0f)
                            val columnPolicy5 = r_2.a(e_2.g(spacing), columnAlignment, composer, 6)
                            val keyState5 = r0_2.p(composer)
                            val localMap5 = composer.A()
                            val columnModifier5 = androidx.compose.ui.g_2.c(composer, weightModifier2)
                            val applierCallback5 = g_2.a_2.a()
                            if (composer.u() !is d_2) {
                                r0_2.q()
                                throw NullPointerException()
                            }
                            composer.r()
                            if (composer.l()) {
                                composer.t(applierCallback5)
                            } else {
                                composer.B()
                            }
                            Z0_2.b(g_2.a_2.c(), composer, columnPolicy5)
                            Z0_2.b(g_2.a_2.e(), composer, localMap5)
                            val setCallback5 = g_2.a_2.b()
                            if (composer.l() || composer.f() != keyState5) {
                                MultiCallback.startKeyedGroup(keyState5, composer, keyState5, setCallback5)
                            }
                            Z0_2.b(g_2.a_2.d(), composer, columnModifier5)
                            // Because the inputs array is empty, nothing can reset the saved
                            // value. The menu state keeps its value from SettingsValueProvider(8)
                            // until a handler changes it.
                            val saveInputs = arrayOf<Any>()
                            composer.L(165705792)
                            var expandedInit = composer.f()
                            // The initializer is stored on first use only and has no key, so later
                            // passes reuse the same instance.
                            if (expandedInit == empty) {
                                expandedInit = SettingsValueProvider(8)
                                composer.E(expandedInit)
                            }
                            val initExpanded = expandedInit as () -> Any?
                            composer.D()
                            val isExpanded = androidx.compose.material.pullrefresh.q_2.J(saveInputs, null, initExpanded, composer, 3072, 6) as q0_2<*>
                            R3_2.b(DeviceUtils.stringResource(2131952077, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppThemeKt.typography(composer).title(), composer, 0, 0, 65534)
                            androidx.compose.runtime.y_2.b(
                                arrayOf<androidx.compose.runtime.H0_2<*>>(
                                    androidx.compose.material.g0_2.a().c(com.google.android.gms.internal.measurement.Z_2.m(composer)),
                                    androidx.compose.material.h0_2.a().c(androidx.compose.ui.graphics.x_2.a(AppThemeKt.colors(composer).primary()))
                                ),
                                androidx.compose.runtime.internal.b_2.c(373216317, EditTimeContent(isExpanded, fragment), composer), composer, 56
                            )
                            // The menu's open flag and its dismiss handler both come from
                            // isExpanded. The handler is rebuilt only when K reports that
                            // isExpanded itself changed.
                            val expandedValue = isExpanded.value as Boolean
                            composer.L(165780417)
                            val expandedChanged = composer.K(isExpanded)
                            var dismissAction = composer.f()
                            if (expandedChanged || dismissAction == empty) {
                                dismissAction = PrepareActions(isExpanded, 1)
                                composer.E(dismissAction)
                            }
                            val onDismiss = dismissAction as () -> Unit
                            composer.D()
                            androidx.compose.material.z_2.a(expandedValue, onDismiss, null, 0L, null, null, androidx.compose.runtime.internal.b_2.c(1823084138, TestTypeMenuContent(isExpanded, fragment), composer), composer, 1572864, 60)
                            composer.J()
                            composer.J()
                            val rowModifier2 = B0_2.e(baseModifier)
                            val rowPolicy2 = w0_2.b(rowArrangement, topAlignment, composer, 0)
                            val keyState6 = r0_2.p(composer)
                            val localMap6 = composer.A()
                            val columnModifier6 = androidx.compose.ui.g_2.c(composer, rowModifier2)
                            val applierCallback6 = g_2.a_2.a()
                            if (composer.u() !is d_2) {
                                r0_2.q()
                                throw NullPointerException()
                            }
                            composer.r()
                            if (composer.l()) {
                                composer.t(applierCallback6)
                            } else {
                                composer.B()
                            }
                            Z0_2.b(g_2.a_2.c(), composer, rowPolicy2)
                            Z0_2.b(g_2.a_2.e(), composer, localMap6)
                            val setCallback6 = g_2.a_2.b()
                            if (composer.l() || composer.f() != keyState6) {
                                MultiCallback.startKeyedGroup(keyState6, composer, keyState6, setCallback6)
                            }
                            Z0_2.b(g_2.a_2.d(), composer, columnModifier6)
                            val weightModifier3 = Dispatcher.weightModifier(rowScope, baseModifier, 1.0f)
                            val columnPolicy7 = r_2.a(columnArrangement, columnAlignment, composer, 0)
                            val keyState7 = r0_2.p(composer)
                            val localMap7 = composer.A()
                            val columnModifier7 = androidx.compose.ui.g_2.c(composer, weightModifier3)
                            val applierCallback7 = g_2.a_2.a()
                            if (composer.u() !is d_2) {
                                r0_2.q()
                                throw NullPointerException()
                            }
                            composer.r()
                            if (composer.l()) {
                                composer.t(applierCallback7)
                            } else {
                                composer.B()
                            }
                            Z0_2.b(g_2.a_2.c(), composer, columnPolicy7)
                            Z0_2.b(g_2.a_2.e(), composer, localMap7)
                            val setCallback7 = g_2.a_2.b()
                            if (composer.l() || composer.f() != keyState7) {
                                MultiCallback.startKeyedGroup(keyState7, composer, keyState7, setCallback7)
                            }
                            Z0_2.b(g_2.a_2.d(), composer, columnModifier7)
                            R3_2.b(DeviceUtils.stringResource(2131952099, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppThemeKt.typography(composer).title(), composer, 0, 0, 65534)
                            androidx.compose.runtime.y_2.a(androidx.compose.material.g0_2.a().c(com.google.android.gms.internal.measurement.Z_2.m(composer)), androidx.compose.runtime.internal.b_2.c(1031830781, SubjectChipsContent(uiState), composer), composer, 56)
                            composer.J()
                            val weightModifier4 = Dispatcher.weightModifier(rowScope, baseModifier, 1.0f)
                            val columnPolicy8 = r_2.a(columnArrangement, columnAlignment, composer, 0)
                            val keyState8 = r0_2.p(composer)
                            val localMap8 = composer.A()
                            val columnModifier8 = androidx.compose.ui.g_2.c(composer, weightModifier4)
                            val applierCallback8 = g_2.a_2.a()
                            if (composer.u() !is d_2) {
                                r0_2.q()
                                throw NullPointerException()
                            }
                            composer.r()
                            if (composer.l()) {
                                composer.t(applierCallback8)
                            } else {
                                composer.B()
                            }
                            Z0_2.b(g_2.a_2.c(), composer, columnPolicy8)
                            Z0_2.b(g_2.a_2.e(), composer, localMap8)
                            val setCallback8 = g_2.a_2.b()
                            if (composer.l() || composer.f() != keyState8) {
                                MultiCallback.startKeyedGroup(keyState8, composer, keyState8, setCallback8)
                            }
                            Z0_2.b(g_2.a_2.d(), composer, columnModifier8)
                            R3_2.b(DeviceUtils.stringResource(2131952060, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppThemeKt.typography(composer).title(), composer, 0, 0, 65534)
                            androidx.compose.runtime.y_2.a(androidx.compose.material.g0_2.a().c(com.google.android.gms.internal.measurement.Z_2.m(composer)), androidx.compose.runtime.internal.b_2.c(-550325978, LanguageChipsContent(fragment), composer), composer, 56)
                            composer.J()
                            composer.J()
                        }
                        composer.D()

                        composer.L(326654080)
                        // The subject chips appear when ApiClient.isEnabled() is true or when
                        // there are at least three subjects (more than 2). With two or fewer, and
                        // the client disabled, the whole section is left out.
                        if (ApiClient.isEnabled() || PrepareTestOrPracticeFragment.viewModel(fragment).subjects.size > 2) {
                            val subjectsTitle = DeviceUtils.stringResource(2131952091, composer)
                            val subjectsStyle = AppThemeKt.typography(composer).title()
                            R3_2.b(subjectsTitle, B0_2.e(baseModifier), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subjectsStyle, composer, 48, 0, 65532)
                            val subjectsModifier = B0_2.e(baseModifier)
                            val chipSpacing = 4f
                            // Chips are spaced 4f apart in both directions. The same chipColors, a
                            // 0.12f tint of the primary color, is shared by the subject, language
                            // and order chips.
                            androidx.compose.foundation.layout.F_2.a(subjectsModifier, e_2.g(chipSpacing), e_2.g(chipSpacing), 0, 0, null, androidx.compose.runtime.internal.b_2.c(-503856824, SubjectsSection(fragment, chipColors), composer), composer, 1573302, 56)
                        }
                        composer.D()

                        composer.L(326705921)
                        // The language chips appear when ApiClient.isEnabled() is true or when
                        // there are at least two languages. A single language hides the section
                        // unless the client is enabled.
                        if (ApiClient.isEnabled() || PrepareTestOrPracticeFragment.viewModel(fragment).languages.size > 1) {
                            val languagesTitle = DeviceUtils.stringResource(2131952074, composer)
                            val languagesStyle = AppThemeKt.typography(composer).title()
                            R3_2.b(languagesTitle, B0_2.e(baseModifier), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, languagesStyle, composer, 48, 0, 65532)
                            val languagesModifier = B0_2.e(baseModifier)
                            val chipSpacing = 4f
                            androidx.compose.foundation.layout.F_2.a(languagesModifier, e_2.g(chipSpacing), e_2.g(chipSpacing), 0, 0, null, androidx.compose.runtime.internal.b_2.c(-646136665, LanguagesSection(fragment, chipColors), composer), composer, 1573302, 56)
                        }
                        composer.D()

                        composer.L(326759288)
                        // The whole syllabus section, including both switches, depends only on the
                        // showOutOfSyllabus flag.
                        if (showOutOfSyllabus.value as Boolean) {
                            val syllabusStyle = AppThemeKt.typography(composer).title()
                            R3_2.b("Syllabus", B0_2.e(baseModifier), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, syllabusStyle, composer, 54, 0, 65532)
                            val outerRowModifier = B0_2.e(baseModifier)
                            val rowPolicy6 = w0_2.b(e_2.g(spacing), centerVertically, composer, 54)
                            val keyState10 = r0_2.p(composer)
                            val localMap10 = composer.A()
                            val columnModifier11 = androidx.compose.ui.g_2.c(composer, outerRowModifier)
                            val applierCallback10 = g_2.a_2.a()
                            if (composer.u() !is d_2) {
                                r0_2.q()
                                throw NullPointerException()
                            }
                            composer.r()
                            if (composer.l()) {
                                composer.t(applierCallback10)
                            } else {
                                composer.B()
                            }
                            Z0_2.b(g_2.a_2.c(), composer, rowPolicy6)
                            Z0_2.b(g_2.a_2.e(), composer, localMap10)
                            val setCallback10 = g_2.a_2.b()
                            if (composer.l() || composer.f() != keyState10) {
                                MultiCallback.startKeyedGroup(keyState10, composer, keyState10, setCallback10)
                            }
                            Z0_2.b(g_2.a_2.d(), composer, columnModifier11)
                            val onToggle = includeQuestion.value as Boolean
                            composer.L(-1557084104)
                            // The include handler is rebuilt only when k reports that the fragment
                            // changed. All of the fragment-keyed handlers below follow the same
                            // rule.
                            val onToggleChange = composer.k(fragment)
                            var onToggle2 = composer.f()
                            if (onToggleChange || onToggle2 == empty) {
                                onToggle2 = SwitchingCallback(15, fragment)
                                composer.E(onToggle2)
                            }
                            val onIncludeChange = onToggle2 as (Boolean) -> Unit
                            composer.D()
                            k3_2.a(onToggle, onIncludeChange, null, false, null, null, composer, 0, 60)
                            R3_2.b("Include out of syllabus questions", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                            composer.J()
                            val paperCheck = selectedPyq(pyqState)
                            val paperTagCheck = if (paperCheck != null) {
                                paperCheck.type
                            } else {
                                null
                            }
                            // The replace switch is shown only when the selected entry's type is
                            // exactly "paper". A null entry or any other type hides it.
                            if (paperTagCheck == "paper") {
                                val outerRowModifier2 = B0_2.e(baseModifier)
                                val rowPolicy7 = w0_2.b(e_2.g(spacing), centerVertically, composer, 54)
                                val keyState11 = r0_2.p(composer)
                                val localMap11 = composer.A()
                                val columnModifier12 = androidx.compose.ui.g_2.c(composer, outerRowModifier2)
                                val applierCallback11 = g_2.a_2.a()
                                if (composer.u() !is d_2) {
                                    r0_2.q()
                                    throw NullPointerException()
                                }
                                composer.r()
                                if (composer.l()) {
                                    composer.t(applierCallback11)
                                } else {
                                    composer.B()
                                }
                                Z0_2.b(g_2.a_2.c(), composer, rowPolicy7)
                                Z0_2.b(g_2.a_2.e(), composer, localMap11)
                                val setCallback11 = g_2.a_2.b()
                                if (composer.l() || composer.f() != keyState11) {
                                    MultiCallback.startKeyedGroup(keyState11, composer, keyState11, setCallback11)
                                }
                                Z0_2.b(g_2.a_2.d(), composer, columnModifier12)
                                val onToggle3 = replaceQuestion.value as Boolean
                                // The replace switch is disabled while the include switch is on.
                                // The two can still both show as on, because the replace value is
                                // read without reference to include.
                                val enabled = !(includeQuestion.value as Boolean)
                                composer.L(-1557040016)
                                val replaceChange = composer.k(fragment)
                                var replaceToggle = composer.f()
                                if (replaceChange || replaceToggle == empty) {
                                    replaceToggle = PrepareToggleHandler(fragment, 1)
                                    composer.E(replaceToggle)
                                }
                                val onReplaceChange = replaceToggle as (Boolean) -> Unit
                                composer.D()
                                k3_2.a(onToggle3, onReplaceChange, null, enabled, null, null, composer, 0, 52)
                                R3_2.b("Replace out of syllabus questions with similar questions", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                                composer.J()
                            }
                        }
                        composer.D()

                        val questionChangeStyle = AppThemeKt.typography(composer).title()
                        R3_2.b("Question Change", B0_2.e(baseModifier), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, questionChangeStyle, composer, 54, 0, 65532)
                        val outerRowModifier3 = B0_2.e(baseModifier)
                        val rowPolicy8 = w0_2.b(e_2.g(spacing), topAlignment, composer, 6)
                        val keyState12 = r0_2.p(composer)
                        val localMap12 = composer.A()
                        val columnModifier13 = androidx.compose.ui.g_2.c(composer, outerRowModifier3)
                        val applierCallback12 = g_2.a_2.a()
                        if (composer.u() !is d_2) {
                            r0_2.q()
                            throw NullPointerException()
                        }
                        composer.r()
                        if (composer.l()) {
                            composer.t(applierCallback12)
                        } else {
                            composer.B()
                        }
                        Z0_2.b(g_2.a_2.c(), composer, rowPolicy8)
                        Z0_2.b(g_2.a_2.e(), composer, localMap12)
                        val setCallback12 = g_2.a_2.b()
                        if (composer.l() || composer.f() != keyState12) {
                            MultiCallback.startKeyedGroup(keyState12, composer, keyState12, setCallback12)
                        }
                        Z0_2.b(g_2.a_2.d(), composer, columnModifier13)
                        val startArrangement = e_2.a
                        val rowPolicy9 = w0_2.b(startArrangement, centerVertically, composer, 48)
                        val keyState13 = r0_2.p(composer)
                        val localMap13 = composer.A()
                        val columnModifier14 = androidx.compose.ui.g_2.c(composer, baseModifier)
                        val applierCallback13 = g_2.a_2.a()
                        if (composer.u() !is d_2) {
                            r0_2.q()
                            throw NullPointerException()
                        }
                        composer.r()
                        if (composer.l()) {
                            composer.t(applierCallback13)
                        } else {
                            composer.B()
                        }
                        Z0_2.b(g_2.a_2.c(), composer, rowPolicy9)
                        Z0_2.b(g_2.a_2.e(), composer, localMap13)
                        val setCallback13 = g_2.a_2.b()
                        if (composer.l() || composer.f() != keyState13) {
                            MultiCallback.startKeyedGroup(keyState13, composer, keyState13, setCallback13)
                        }
                        Z0_2.b(g_2.a_2.d(), composer, columnModifier14)
                        // "default" selects the Swipe option and "lite" selects Previous & Next.
                        // Any other mode string leaves both options unselected, and nothing here
                        // falls back to a default.
                        val onChange = PrepareTestOrPracticeFragment.viewModel(fragment).questionChangeMode() == "default"
                        composer.L(166192683)
                        val swipeChange = composer.k(fragment)
                        var swipeToggle = composer.f()
                        if (swipeChange || swipeToggle == empty) {
                            swipeToggle = PrepareFragmentActions(fragment, 2)
                            composer.E(swipeToggle)
                        }
                        val onSwipeClick = swipeToggle as () -> Unit
                        composer.D()
                        a2_2.a(onChange, onSwipeClick, null, false, null, null, composer, 0, 60)
                        R3_2.b("Swipe", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                        composer.J()
                        val rowPolicy10 = w0_2.b(startArrangement, centerVertically, composer, 48)
                        val keyState14 = r0_2.p(composer)
                        val localMap14 = composer.A()
                        val columnModifier15 = androidx.compose.ui.g_2.c(composer, baseModifier)
                        val applierCallback14 = g_2.a_2.a()
                        if (composer.u() !is d_2) {
                            r0_2.q()
                            throw NullPointerException()
                        }
                        composer.r()
                        if (composer.l()) {
                            composer.t(applierCallback14)
                        } else {
                            composer.B()
                        }
                        Z0_2.b(g_2.a_2.c(), composer, rowPolicy10)
                        Z0_2.b(g_2.a_2.e(), composer, localMap14)
                        val setCallback14 = g_2.a_2.b()
                        if (composer.l() || composer.f() != keyState14) {
                            MultiCallback.startKeyedGroup(keyState14, composer, keyState14, setCallback14)
                        }
                        Z0_2.b(g_2.a_2.d(), composer, columnModifier15)
                        val liteMode = PrepareTestOrPracticeFragment.viewModel(fragment).questionChangeMode() == "lite"
                        composer.L(166202472)
                        val liteChange = composer.k(fragment)
                        var liteToggle = composer.f()
                        if (liteChange || liteToggle == empty) {
                            liteToggle = PrepareTimeActions(fragment, 1)
                            composer.E(liteToggle)
                        }
                        val onLiteClick = liteToggle as () -> Unit
                        composer.D()
                        a2_2.a(liteMode, onLiteClick, null, false, null, null, composer, 0, 60)
                        R3_2.b("Previous & Next", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                        composer.J()
                        composer.J()

                        composer.L(326895750)
                        val chapterPyq = selectedPyq(pyqState)
                        val chapterType = if (chapterPyq == null) {
                            null
                        } else {
                            chapterPyq.type
                        }
                        // Question order chips appear only for entry types "chapter" and
                        // "chapterTopic". A null entry or any other type hides them. The second
                        // selectedPyq read covers "chapterTopic" only after the first check has
                        // failed.
                        var showChapterOrder = chapterType == "chapter"
                        if (!showChapterOrder) {
                            val chapterPyq2 = selectedPyq(pyqState)
                            val chapterTopicType = if (chapterPyq2 != null) {
                                chapterPyq2.type
                            } else {
                                null
                            }
                            showChapterOrder = chapterTopicType == "chapterTopic"
                        }
                        if (showChapterOrder) {
                            val chaptersTitle = DeviceUtils.stringResource(2131952088, composer)
                            val chaptersStyle = AppThemeKt.typography(composer).title()
                            R3_2.b(chaptersTitle, B0_2.e(baseModifier), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, chaptersStyle, composer, 48, 0, 65532)
                            val outerRowModifier4 = B0_2.e(baseModifier)
                            val rowPolicy11 = w0_2.b(e_2.g(spacing), topAlignment, composer, 6)
                            val keyState15 = r0_2.p(composer)
                            val localMap15 = composer.A()
                            val columnModifier16 = androidx.compose.ui.g_2.c(composer, outerRowModifier4)
                            val applierCallback15 = g_2.a_2.a()
                            if (composer.u() !is d_2) {
                                r0_2.q()
                                throw NullPointerException()
                            }
                            composer.r()
                            if (composer.l()) {
                                composer.t(applierCallback15)
                            } else {
                                composer.B()
                            }
                            Z0_2.b(g_2.a_2.c(), composer, rowPolicy11)
                            Z0_2.b(g_2.a_2.e(), composer, localMap15)
                            val setCallback15 = g_2.a_2.b()
                            if (composer.l() || composer.f() != keyState15) {
                                MultiCallback.startKeyedGroup(keyState15, composer, keyState15, setCallback15)
                            }
                            Z0_2.b(g_2.a_2.d(), composer, columnModifier16)
                            composer.L(-1556949749)
                            val newToOldChange = composer.k(fragment)
                            var newToOldToggle = composer.f()
                            if (newToOldChange || newToOldToggle == empty) {
                                newToOldToggle = PrepareStartActions(fragment, 0)
                                composer.E(newToOldToggle)
                            }
                            val onNewToOldClick = newToOldToggle as () -> Unit
                            composer.D()
                            composer.L(-1556946840)
                            // The chip built with newToOldChipLambda gets the 1f primary border
                            // only when questionOrder is "1". The old-to-new chip is matched to
                            // "0" and the random chip to "2". Any other value leaves all three
                            // chips without a border.
                            val newToOldBorder = if (PrepareTestOrPracticeFragment.viewModel(fragment).questionOrder().value == "1") {
                                androidx.compose.foundation.k_2.b(1f, AppThemeKt.colors(composer).primary())
                            } else {
                                null
                            }
                            composer.D()
                            // The border is the only sign of which chip is selected. chipColors is
                            // the same for all three chips.
                            androidx.compose.material.W_2.a(onNewToOldClick, null, false, null, null, newToOldBorder, chipColors, null, PracticeModeComposables.newToOldChipLambda, composer, 100663296, 158)
                            composer.L(-1556930677)
                            val oldToNewChange = composer.k(fragment)
                            var oldToNewToggle = composer.f()
                            if (oldToNewChange || oldToNewToggle == empty) {
                                oldToNewToggle = TestTypeTitleContent(fragment, 1)
                                composer.E(oldToNewToggle)
                            }
                            val onOldToNewClick = oldToNewToggle as () -> Unit
                            composer.D()
                            composer.L(-1556927768)
                            val oldToNewBorder = if (PrepareTestOrPracticeFragment.viewModel(fragment).questionOrder().value == "0") {
                                androidx.compose.foundation.k_2.b(1f, AppThemeKt.colors(composer).primary())
                            } else {
                                null
                            }
                            composer.D()
                            androidx.compose.material.W_2.a(onOldToNewClick, null, false, null, null, oldToNewBorder, chipColors, null, PracticeModeComposables.oldToNewChipLambda, composer, 100663296, 158)
                            composer.L(-1556911605)
                            val randomChange = composer.k(fragment)
                            var randomToggle = composer.f()
                            if (randomChange || randomToggle == empty) {
                                randomToggle = PrepareTimeActions(fragment, 0)
                                composer.E(randomToggle)
                            }
                            val onRandomClick = randomToggle as () -> Unit
                            composer.D()
                            composer.L(-1556908696)
                            val randomBorder = if (PrepareTestOrPracticeFragment.viewModel(fragment).questionOrder().value == "2") {
                                androidx.compose.foundation.k_2.b(1f, AppThemeKt.colors(composer).primary())
                            } else {
                                null
                            }
                            composer.D()
                            androidx.compose.material.W_2.a(onRandomClick, null, false, null, null, randomBorder, chipColors, null, PracticeModeComposables.randomChipLambda, composer, 100663296, 158)
                            composer.J()
                        }
                        composer.D()

                        val patternOptionState = androidx.compose.runtime.v_2.b(PrepareTestOrPracticeFragment.viewModel(fragment).showPatternOption(), composer)
                        composer.L(326980068)
                        // The pattern switch is shown only while showPatternOption holds true.
                        // isSectionExpanded throws if that state holds null instead of a Boolean.
                        if (isSectionExpanded(patternOptionState)) {
                            val newPatternState = androidx.compose.runtime.v_2.b(PrepareTestOrPracticeFragment.viewModel(fragment).newPattern(), composer)
                            val patternColumnPolicy = r_2.a(columnArrangement, columnAlignment, composer, 0)
                            val keyState16 = r0_2.p(composer)
                            val localMap16 = composer.A()
                            val columnModifier17 = androidx.compose.ui.g_2.c(composer, baseModifier)
                            val applierCallback16 = g_2.a_2.a()
                            if (composer.u() !is d_2) {
                                r0_2.q()
                                throw NullPointerException()
                            }
                            composer.r()
                            if (composer.l()) {
                                composer.t(applierCallback16)
                            } else {
                                composer.B()
                            }
                            Z0_2.b(g_2.a_2.c(), composer, patternColumnPolicy)
                            Z0_2.b(g_2.a_2.e(), composer, localMap16)
                            val setCallback16 = g_2.a_2.b()
                            if (composer.l() || composer.f() != keyState16) {
                                MultiCallback.startKeyedGroup(keyState16, composer, keyState16, setCallback16)
                            }
                            Z0_2.b(g_2.a_2.d(), composer, columnModifier17)
                            val patternRowModifier = B0_2.e(baseModifier)
                            val rowPolicy12 = w0_2.b(e_2.g(spacing), centerVertically, composer, 54)
                            val keyState17 = r0_2.p(composer)
                            val localMap17 = composer.A()
                            val columnModifier18 = androidx.compose.ui.g_2.c(composer, patternRowModifier)
                            val applierCallback17 = g_2.a_2.a()
                            if (composer.u() !is d_2) {
                                r0_2.q()
                                throw NullPointerException()
                            }
                            composer.r()
                            if (composer.l()) {
                                composer.t(applierCallback17)
                            } else {
                                composer.B()
                            }
                            Z0_2.b(g_2.a_2.c(), composer, rowPolicy12)
                            Z0_2.b(g_2.a_2.e(), composer, localMap17)
                            val setCallback17 = g_2.a_2.b()
                            if (composer.l() || composer.f() != keyState17) {
                                MultiCallback.startKeyedGroup(keyState17, composer, keyState17, setCallback17)
                            }
                            Z0_2.b(g_2.a_2.d(), composer, columnModifier18)
                            val checkedState = newPatternState.value as Boolean
                            composer.L(166316866)
                            // The handler is rebuilt when the fragment changes or when the
                            // newPattern state object changes, because it holds both.
                            val patternChange = composer.k(fragment) or composer.K(newPatternState)
                            var patternToggle = composer.f()
                            if (patternChange || patternToggle == empty) {
                                patternToggle = LoginSignupLambda(fragment, 3, newPatternState)
                                composer.E(patternToggle)
                            }
                            val onPatternChange = patternToggle as (Boolean) -> Unit
                            composer.D()
                            k3_2.a(checkedState, onPatternChange, null, false, null, null, composer, 0, 60)
                            R3_2.b("JEE Main 2025 Pattern", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                            NewBadge(0, composer)
                            composer.J()
                            // The extra section animates in and out while newPattern is true. It
                            // is placed in the outer column scope, below the switch row, not
                            // inside it.
                            androidx.compose.animation.s_2.c(columnScope, newPatternState.value as Boolean, null, null, null, null, PracticeModeComposables.animatedVisibilityLambda, composer, 1572870, 30)
                            composer.J()
                        }
                        composer.D()

                        composer.L(327029724)
                        // StrictModeSwitch appears only for tests. Its value is read straight from
                        // strictMode.value, so a null there throws when cast.
                        if (fragment.isTest()) {
                            val checkedState2 = PrepareTestOrPracticeFragment.viewModel(fragment).strictMode.value as Boolean
                            composer.L(327035827)
                            val strictModeChange = composer.k(fragment)
                            var strictModeChange2 = composer.f()
                            if (strictModeChange || strictModeChange2 == empty) {
                                strictModeChange2 = PrepareToggleHandler(fragment, 0)
                                composer.E(strictModeChange2)
                            }
                            val onStrictModeChange = strictModeChange2 as (Boolean) -> Unit
                            composer.D()
                            StrictModeSwitch(checkedState2, onStrictModeChange, composer, 0)
                        }
                        composer.D()

                        composer.L(327040435)
                        // The bottom notice repeats the same map as the top one and uses only the
                        // "-bottom" tag. It is hidden under the same null-key rule.
                        if (pyqModelKey != null) {
                            val finalPyqTags = arrayOf("$pyqModelKey-bottom")
                            val finalPyqData = selectedPyq(pyqState)
                            if (finalPyqData != null) {
                                if (finalPyqData.country != null && finalPyqData.examGroup != null) {
                                    if (finalPyqData.exam != null) {
                                        val country = finalPyqData.country!!
                                        val examGroup = finalPyqData.examGroup!!
                                        val exam = finalPyqData.exam!!
                                        ExamTarget.Details(country, examGroup, exam)
                                    }
                                }
                            }
                            val finalShowValue = (showOutOfSyllabus.value as Boolean).toString()
                            val finalShowPair = Pair("show_out_of_syllabus", finalShowValue)
                            val finalChooseValue = ((includeQuestion.value as Boolean) || (replaceQuestion.value as Boolean)).toString()
                            AppSpaceNotice(finalPyqTags, mapOf(finalShowPair, Pair("choose_out_of_syllabus", finalChooseValue)), true, composer, 24576)
                        }
                        composer.D()
                        composer.J()

                        // The bottom actions sit on a surface outside the scrolling column, so
                        // they stay visible while the options scroll.
                        androidx.compose.material.O_2.a(null, Shapes.rounded(spacing, spacing), 0L, null, 0.0f, androidx.compose.runtime.internal.b_2.c(-717174413, BottomActionsContent(fragment), composer), composer, 1572864, 61)
                        composer.J()
                    }
                    // StateView is emitted on this path whether or not the success content above
                    // was built. It receives uiState and the retry action.
                    composer.D()
                    val stateModifier = B0_2.c(baseModifier)
                    // The resource id for the action text is fixed. The retry handler is rebuilt
                    // only when the fragment changes.
                    val actionTextRes: Int? = 2131951666
                    composer.L(-300288019)
                    val retryChange = composer.k(fragment)
                    var retryAction = composer.f()
                    if (retryChange || retryAction == empty) {
                        retryAction = PrepareFragmentActions(fragment, 1)
                        composer.E(retryAction)
                    }
                    val onRetry = retryAction as () -> Unit
                    composer.D()
                    StateView(stateModifier, uiState, StateViewConfig.Action(null, null, actionTextRes, null, onRetry), composer, 518, 0)
                    composer.D()
                    return
                }
            }
            // The loading block: a spinner centred in a filling column with 8f vertical
            // arrangement spacing. The block closes with J and D, matching the L above.
            composer.L(-747809642)
            val loadingModifier = B0_2.c(baseModifier)
            val loadingAlignment = androidx.compose.ui.b_2.a_2.n
            val spinnerPolicy = r_2.a(e_2.i(8f, centerVertically), loadingAlignment, composer, 54)
            val spinnerKey = r0_2.p(composer)
            val spinnerLocalMap = composer.A()
            val spinnerModifier = androidx.compose.ui.g_2.c(composer, loadingModifier)
            val spinnerApplierCallback = g_2.a_2.a()
            if (composer.u() !is d_2) {
                r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.t(spinnerApplierCallback)
            } else {
                composer.B()
            }
            Z0_2.b(g_2.a_2.c(), composer, spinnerPolicy)
            Z0_2.b(g_2.a_2.e(), composer, spinnerLocalMap)
            val spinnerSetCallback = g_2.a_2.b()
            if (composer.l() || composer.f() != spinnerKey) {
                MultiCallback.startKeyedGroup(spinnerKey, composer, spinnerKey, spinnerSetCallback)
            }
            Z0_2.b(g_2.a_2.d(), composer, spinnerModifier)
            V1_2.b(0.0f, 0, 0, 31, 0L, 0L, composer, null)
            composer.J()
            composer.D()
        }
    }

    /**
     * The order of the arguments is swapped for renderContent, which takes the flags first and the
     * composer second.
     */
    override fun invoke(composer: j_2, changed: Int) {
        renderContent(changed, composer)
    }

    companion object {
        /**
         * Casts the state's value to PyqEntry?. A null value gives null, and a value of any other
         * type throws ClassCastException.
         */
        @JvmStatic
        fun selectedPyq(state: q0_2<*>): PyqEntry? = state.value as PyqEntry?

        @JvmStatic
        fun isSectionExpanded(state: q0_2<*>): Boolean = state.value as Boolean
    }
}
