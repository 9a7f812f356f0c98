/*
 * Builds the prepare screen for a past-year-question test or practice session by emitting Compose
 * layout nodes one at a time against the composer it is given. All data comes from
 * PrepareTestOrPracticeFragment.viewModel(fragment): a LiveData of UiState, several flows
 * collected as State, and plain members such as subjects, keys, strictMode and pending. invoke
 * forwards to renderContent. renderContent shows a centred spinner until the state is present,
 * passes the q_2.C check and nothing is pending; after that it shows a scrollable options column
 * and a bottom action card, with an ErrorController fed the same UiState. User input reaches the
 * fragment only through remembered callback objects that are built with the fragment and rebuilt
 * when it changes. Each startReplaceGroup must meet its endReplaceGroup, and each
 * startReusableNode its endNode, in properly nested order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.ui.materialize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import com.tellefen.android.pastyearquestion.ui.navigation.PapersStateAction as PrepareActions
import com.tellefen.android.pastyearquestion.ui.navigation.SubjectChipsContent as SubjectsSection
import com.tellefen.android.pastyearquestion.ui.navigation.LanguageChipsContent as LanguagesSection
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.RadioButton
import androidx.compose.material.Switch
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import composehelpers.RuntimeCalls as r0_2
import composehelpers.UiNodeCalls as g_2
import api.ApiClient
import app.callbacks.MultiCallback
import app.dispatch.Dispatcher
import app.navigation.SwitchingCallback
import app.settings.SettingsValueProvider
import shape.Shapes
import notice.NoticeQuery.ExamTarget
import app.theme.AppThemeKt
import utils.DeviceUtils
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginSignupLambda
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.compose.AppSpaceNotice
import com.tellefen.android.design.compose.NewBadge
import com.tellefen.android.design.views.StateView
import com.tellefen.android.pastyearquestion.ui.navigation.ActionButtonsContent as BottomActionsContent
import com.tellefen.android.pastyearquestion.ui.components.StrictModeSwitch
import exam.content.PyqEntry

class PrepareTestOrPracticeContent(@JvmField val fragment: PrepareTestOrPracticeFragment) : (j_2, Int) -> Unit {

    /**
     * Produces one of two outputs. When uiState is non-null, q_2.C(status) is false and the view
     * model is not pending, it emits the options column (only when q_2.E(status) holds) followed
     * by an ErrorController, then returns early. In every other case it falls through to the
     * spinner column at the end. Only the low two bits of flags are inspected.
     */
    fun renderContent(flags: Int, composer: j_2) {
        // Example: flags = 6 gives 6 and 3 = 2, and if composer.skipping is also true,
        // skipToGroupEnd is called and nothing below runs, including any view model read. With
        // flags = 0, 1 or 3 the low bits differ from 2, so the body always renders.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Chip background is the theme primary colour at 12% alpha, with the full primary
            // colour as content. The resulting chipColors goes to the three order chips here and
            // is also handed to the subject and language chip sections, so changing it restyles
            // every chip on the screen.
            val chipBackground = AppThemeKt.colors(composer).primary().copy(alpha = 0.12f)
            val chipColors = composehelpers.ComposerCalls.value(composer) { androidx.compose.material.ChipDefaults.chipColors(backgroundColor = chipBackground, contentColor = AppThemeKt.colors(composer).primary()) }
            // observeAsState turns the view model's states() LiveData into a State. Its value
            // stays null until the LiveData has emitted, and that null routes rendering to the
            // spinner. The cast to UiState<*, *>? throws if the LiveData ever holds another type.
            val uiState = composehelpers.ComposerCalls.value(composer) { PrepareTestOrPracticeFragment.viewModel(fragment).states().observeAsState() }.value as UiState<*, *>?
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            // baseModifier is the bare Modifier, and every modifier chain below starts fresh from
            // it, so no section inherits padding, size or weight from another.
            val baseModifier = androidx.compose.ui.Modifier

            // A null uiState, a true q_2.C(status) or a pending view model each skip this block
            // and reach the spinner group at the end of the method.
            if (uiState != null) {
                val status = uiState.state
                // pending is read straight from the view model, not through a State, so this check
                // sees only its value at the moment of composition.
                if (!androidx.compose.material.pullrefresh.q_2.C(status) && !PrepareTestOrPracticeFragment.viewModel(fragment).pending) {
                    // This outer group wraps both the options column and the ErrorController. It
                    // is closed just before the early return, so on this path the spinner group is
                    // never opened.
                    composer.startReplaceGroup(-746540750)
                    // This inner group covers only the q_2.E-guarded content. It is closed whether
                    // or not that content ran, so the group layout around the ErrorController is
                    // the same for both outcomes.
                    composer.startReplaceGroup(-301176528)
                    val isSuccess = androidx.compose.material.pullrefresh.q_2.E(status)
                    // empty is the composer's marker for a slot with nothing stored. Every
                    // remember block below compares rememberedValue() against it to decide whether
                    // to build its value for the first time.
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (isSuccess) {
                        // The outer column holds exactly two children: the scrolling inner column
                        // and, after it, the bottom action Card. The card therefore sits below the
                        // scroll area and does not scroll with the options.
                        val outerColumnModifier = (baseModifier).fillMaxHeight()
                        val columnArrangement = androidx.compose.foundation.layout.Arrangement.Top
                        val columnAlignment = androidx.compose.ui.Alignment.Start
                        // Opens the outer column node. The measure policy, a key from r0_2.p, the
                        // current composition locals and the materialized modifier are gathered
                        // first, then written onto the node once it is created or reused. Every
                        // row and column in this method repeats this sequence with its own policy
                        // and modifier.
                        val columnPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, columnArrangement, columnAlignment)
                        val keyState = r0_2.p(composer)
                        val localMap = composer.currentCompositionLocalMap
                        val columnModifier = (composer).materialize(outerColumnModifier)
                        val applierCallback = g_2.a_2.a()
                        // When composer.applier is not a d_2, invalidApplier is called and a
                        // NullPointerException is thrown, so no node is ever started under an
                        // applier of another type.
                        if (composer.applier !is d_2) {
                            composehelpers.ComposerCalls.invalidApplier()
                            throw NullPointerException()
                        }
                        // Pairs with the final endNode of the success branch, which comes after
                        // the Card.
                        composer.startReusableNode()
                        // On the first composition at this position (inserting) a new node is
                        // built with the factory from g_2.a_2.a(). On later passes the node
                        // already in place is reused, so its children keep their identity.
                        if (composer.inserting) {
                            composer.createNode(applierCallback)
                        } else {
                            composer.useNode()
                        }
                        // The measure policy and composition locals are written onto the node on
                        // every pass through set, each paired with its own setter callback.
                        composehelpers.ComposerCalls.set(composer, columnPolicy, g_2.a_2.c())
                        composehelpers.ComposerCalls.set(composer, localMap, g_2.a_2.e())
                        val setCallback = g_2.a_2.b()
                        // The keyed group starts only while inserting or when the stored value
                        // differs from keyState. An unchanged key on recomposition therefore does
                        // no extra work.
                        if (composer.inserting || composer.rememberedValue() != keyState) {
                            MultiCallback.startKeyedGroup(keyState, composer, keyState, setCallback)
                        }
                        // The modifier is set last, after the keyed group, as in every node block
                        // here.
                        composehelpers.ComposerCalls.set(composer, columnModifier, g_2.a_2.d())
                        // columnScope is held for the AnimatedVisibility call in the pattern
                        // section, which must be invoked with a column scope as receiver.
                        val columnScope = androidx.compose.foundation.layout.ColumnScopeInstance
                        // Order matters here. safeDrawing insets padding is applied outside the
                        // scroll, so system bars and cutouts never cover the scrolled options. The
                        // ScrollState is remembered, so the scroll position survives
                        // recomposition.
                        val scrollModifier = baseModifier.windowInsetsPadding(composehelpers.ComposerCalls.value(composer) { WindowInsets.safeDrawing }).fillMaxHeight().verticalScroll(composehelpers.ComposerCalls.value(composer) { rememberScrollState() })
                        // spacing = 8 sets the 8 dp padding, the 8 dp gaps in several rows and
                        // both corner arguments of the bottom Card's shape, so one edit here
                        // changes all of them.
                        val spacing = 8f
                        // Because padding follows verticalScroll, the 8 dp margin belongs to the
                        // scrolled content and moves with it rather than staying fixed at the
                        // viewport edge.
                        val paddedModifier = (scrollModifier).padding(androidx.compose.ui.unit.Dp((spacing).toFloat()))
                        // The inner column places 12 dp between each direct child. Each title
                        // Text, row, FlowRow, notice and switch below is such a child, so every
                        // conditional section also adds or removes one gap.
                        val innerColumnPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(12f)), columnAlignment)
                        val keyState2 = r0_2.p(composer)
                        val localMap2 = composer.currentCompositionLocalMap
                        val columnModifier2 = (composer).materialize(paddedModifier)
                        val applierCallback2 = g_2.a_2.a()
                        if (composer.applier !is d_2) {
                            composehelpers.ComposerCalls.invalidApplier()
                            throw NullPointerException()
                        }
                        // Pairs with the endNode just before the Card, which closes the scrolling
                        // column.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(applierCallback2)
                        } else {
                            composer.useNode()
                        }
                        composehelpers.ComposerCalls.set(composer, innerColumnPolicy, g_2.a_2.c())
                        composehelpers.ComposerCalls.set(composer, localMap2, g_2.a_2.e())
                        val setCallback2 = g_2.a_2.b()
                        if (composer.inserting || composer.rememberedValue() != keyState2) {
                            MultiCallback.startKeyedGroup(keyState2, composer, keyState2, setCallback2)
                        }
                        composehelpers.ComposerCalls.set(composer, columnModifier2, g_2.a_2.d())
                        // The firstEntry() flow is collected as State. Its value is only ever read
                        // through selectedPyq, which casts it to PyqEntry?, so an emission of
                        // another type throws at the first read.
                        val pyqState = composehelpers.ComposerCalls.value(composer) { (PrepareTestOrPracticeFragment.viewModel(fragment).firstEntry()).collectAsState() }
                        // pyqModel is used only as the change key for the remembered page title
                        // below.
                        val pyqModel = selectedPyq(pyqState)
                        composer.startReplaceGroup(326274984)
                        // changedInstance compares by identity, so a new PyqEntry object
                        // recomputes the title even when its fields are equal to the old one.
                        val pyqModelChanged = composer.changedInstance(pyqModel)
                        var pyqTitle = composer.rememberedValue()
                        // The title is rebuilt when pyqModel changed or nothing is stored yet.
                        // fragment.isTest() is read only during that rebuild; the key is pyqModel
                        // alone.
                        if (pyqModelChanged || pyqTitle == empty) {
                            val currentPyq = selectedPyq(pyqState)
                            pyqTitle = if (currentPyq == null) {
                                null
                            } else {
                                // Example: a test screen with an entry of type "paper" yields
                                // "pyq-prepare-test-paper-page", and a practice screen with type
                                // "chapter" yields "pyq-prepare-practice-chapter-page". If type is
                                // null, joinToString writes it as the text "null".
                                listOf("pyq-prepare", if (fragment.isTest()) "test" else "practice", currentPyq.type, "page").joinToString("-")
                            }
                            composer.updateRememberedValue(pyqTitle)
                        }
                        // pyqModelKey is null whenever no entry is selected, and that hides both
                        // the top and bottom AppSpaceNotice blocks.
                        val pyqModelKey = pyqTitle as String?
                        composer.endReplaceGroup()
                        // These three flows are collected as State and their values are cast to
                        // Boolean at each read, so a null or non-Boolean emission throws there.
                        // The singlePyq() value, held in showOutOfSyllabus, drives both the
                        // syllabus section and the show_out_of_syllabus notice flag.
                        val showOutOfSyllabus = composehelpers.ComposerCalls.value(composer) { (PrepareTestOrPracticeFragment.viewModel(fragment).singlePyq()).collectAsState() }
                        val includeQuestion = composehelpers.ComposerCalls.value(composer) { (PrepareTestOrPracticeFragment.viewModel(fragment).includeOutOfSyllabus()).collectAsState() }
                        val replaceQuestion = composehelpers.ComposerCalls.value(composer) { (PrepareTestOrPracticeFragment.viewModel(fragment).replaceOutOfSyllabus()).collectAsState() }
                        composer.startReplaceGroup(326302394)
                        if (pyqModelKey != null) {
                            // Example: for "pyq-prepare-test-paper-page" the tags are that string
                            // and "pyq-prepare-test-paper-page-top". The bottom notice uses only
                            // the "-bottom" form.
                            val pyqTags = arrayOf(pyqModelKey, "$pyqModelKey-top")
                            val pyqData = selectedPyq(pyqState)
                            if (pyqData != null) {
                                if (pyqData.country != null && pyqData.examGroup != null) {
                                    if (pyqData.exam != null) {
                                        val country = pyqData.country!!
                                        val examGroup = pyqData.examGroup!!
                                        val exam = pyqData.exam!!
                                        ExamTarget(country, examGroup, exam)
                                    }
                                }
                            }
                            // The flags are sent as the strings "true" or "false", not as
                            // booleans.
                            val showValue = (showOutOfSyllabus.value as Boolean).toString()
                            val showPair = Pair("show_out_of_syllabus", showValue)
                            // Example: include false and replace true gives choose_out_of_syllabus
                            // = "true". Only when both are false is "false" sent.
                            val chooseValue = ((includeQuestion.value as Boolean) || (replaceQuestion.value as Boolean)).toString()
                            // The spread operator passes both tags as separate varargs, and the
                            // same key-value map is built again for the bottom notice.
                            composehelpers.ComposerCalls.run(composer) { AppSpaceNotice(*pyqTags, keyValuePairs = mapOf(showPair, Pair("choose_out_of_syllabus", chooseValue)), openWithInAppNavigation = true) }
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(326352194)
                        // isTest is read once for this group. The test-only rows below are emitted
                        // only when it returns true, and a practice screen emits none of them.
                        val isTest = fragment.isTest()
                        val topAlignment = androidx.compose.ui.Alignment.Top
                        // Emits two rows, each split into two columns with weight 1, so each
                        // column takes half of the row's width. The first row holds the item count
                        // and the editable time with its dropdown. The second holds the max marks
                        // and the test type title.
                        if (isTest) {
                            val rowModifier = (baseModifier).fillMaxHeight()
                            val rowArrangement = androidx.compose.foundation.layout.Arrangement.Start
                            // Rows here use Start arrangement and Top alignment, so the two
                            // columns line up at their top edges when their heights differ.
                            val rowPolicy = composehelpers.ComposerCalls.rowMeasurePolicy(composer, rowArrangement, topAlignment)
                            val keyState3 = r0_2.p(composer)
                            val localMap3 = composer.currentCompositionLocalMap
                            val columnModifier3 = (composer).materialize(rowModifier)
                            val applierCallback3 = g_2.a_2.a()
                            if (composer.applier !is d_2) {
                                composehelpers.ComposerCalls.invalidApplier()
                                throw NullPointerException()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(applierCallback3)
                            } else {
                                composer.useNode()
                            }
                            composehelpers.ComposerCalls.set(composer, rowPolicy, g_2.a_2.c())
                            composehelpers.ComposerCalls.set(composer, localMap3, g_2.a_2.e())
                            val setCallback3 = g_2.a_2.b()
                            if (composer.inserting || composer.rememberedValue() != keyState3) {
                                MultiCallback.startKeyedGroup(keyState3, composer, keyState3, setCallback3)
                            }
                            composehelpers.ComposerCalls.set(composer, columnModifier3, g_2.a_2.d())
                            val rowScope = androidx.compose.foundation.layout.RowScopeInstance
                            // Gives the left column weight 1 within rowScope, so it shares the row
                            // equally with the right column, which has the same weight.
                            val weightModifier = Dispatcher.weightModifier(rowScope, baseModifier, 1.0f)
                            val columnPolicy4 = composehelpers.ComposerCalls.columnMeasurePolicy(composer, columnArrangement, columnAlignment)
                            val keyState4 = r0_2.p(composer)
                            val localMap4 = composer.currentCompositionLocalMap
                            val columnModifier4 = (composer).materialize(weightModifier)
                            val applierCallback4 = g_2.a_2.a()
                            if (composer.applier !is d_2) {
                                composehelpers.ComposerCalls.invalidApplier()
                                throw NullPointerException()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(applierCallback4)
                            } else {
                                composer.useNode()
                            }
                            composehelpers.ComposerCalls.set(composer, columnPolicy4, g_2.a_2.c())
                            composehelpers.ComposerCalls.set(composer, localMap4, g_2.a_2.e())
                            val setCallback4 = g_2.a_2.b()
                            if (composer.inserting || composer.rememberedValue() != keyState4) {
                                MultiCallback.startKeyedGroup(keyState4, composer, keyState4, setCallback4)
                            }
                            composehelpers.ComposerCalls.set(composer, columnModifier4, g_2.a_2.d())
                            // A title from a string resource is followed by ItemCountContent under
                            // medium content alpha. uiState is cast to
                            // UiState<List<PastYearQuestionGroup>?, ServiceException>, and that
                            // generic cast is not checked at run time.
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = DeviceUtils.stringResource(2131952100, composer), style = AppThemeKt.typography(composer).title()) }
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.runtime.CompositionLocalProvider(androidx.compose.material.LocalContentAlpha provides androidx.compose.material.ContentAlpha.medium, content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, 1282124244, ItemCountContent(uiState as UiState<List<com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup>?, com.tellefen.android.core.ServiceException>)))) }
                            // Closes the item count column; the right-hand column of the same row
                            // follows.
                            composer.endNode()
                            val weightModifier2 = Dispatcher.weightModifier(rowScope, baseModifier, 1.0f)
                            // The right column spaces its title, time text and dropdown 8 dp
                            // apart.
                            val columnPolicy5 = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), columnAlignment)
                            val keyState5 = r0_2.p(composer)
                            val localMap5 = composer.currentCompositionLocalMap
                            val columnModifier5 = (composer).materialize(weightModifier2)
                            val applierCallback5 = g_2.a_2.a()
                            if (composer.applier !is d_2) {
                                composehelpers.ComposerCalls.invalidApplier()
                                throw NullPointerException()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(applierCallback5)
                            } else {
                                composer.useNode()
                            }
                            composehelpers.ComposerCalls.set(composer, columnPolicy5, g_2.a_2.c())
                            composehelpers.ComposerCalls.set(composer, localMap5, g_2.a_2.e())
                            val setCallback5 = g_2.a_2.b()
                            if (composer.inserting || composer.rememberedValue() != keyState5) {
                                MultiCallback.startKeyedGroup(keyState5, composer, keyState5, setCallback5)
                            }
                            composehelpers.ComposerCalls.set(composer, columnModifier5, g_2.a_2.d())
                            // With an empty inputs array, rememberSaveable never discards the
                            // state because of changed inputs. It is kept for this position and
                            // restored from saved state.
                            val saveInputs = arrayOf<Any>()
                            composer.startReplaceGroup(165705792)
                            var expandedInit = composer.rememberedValue()
                            // The init factory from SettingsValueProvider(8) is stored once and
                            // never rebuilt, since this block has no change key.
                            if (expandedInit == empty) {
                                expandedInit = SettingsValueProvider(8)
                                composer.updateRememberedValue(expandedInit)
                            }
                            // The stored factory is cast to () -> Any?, and its result is later
                            // cast to q0_2<Boolean>; a different type throws at that cast.
                            val initExpanded = expandedInit as () -> Any?
                            composer.endReplaceGroup()
                            // isExpanded is created by calling the stored factory inside
                            // rememberSaveable. The same object is handed to EditTimeContent, the
                            // dismiss action and TestTypeMenuContent, so all three work on one
                            // shared instance.
                            val isExpanded = composehelpers.ComposerCalls.value(composer) { androidx.compose.runtime.saveable.rememberSaveable(*saveInputs) { initExpanded() as q0_2<Boolean> } } as q0_2<*>
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = DeviceUtils.stringResource(2131952077, composer), style = AppThemeKt.typography(composer).title()) }
                            // EditTimeContent is drawn with medium alpha and the theme primary as
                            // content colour, unlike the other value texts, which keep the default
                            // colour.
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.runtime.CompositionLocalProvider(
                                    androidx.compose.material.LocalContentAlpha provides androidx.compose.material.ContentAlpha.medium,
                                    androidx.compose.material.LocalContentColor provides AppThemeKt.colors(composer).primary(),
                                content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda<Any>(composer, 373216317, EditTimeContent(isExpanded as q0_2<Boolean>, fragment)))) }
                            // expandedValue is read once here and passed as the dropdown's
                            // expanded flag for this composition.
                            val expandedValue = isExpanded.value as Boolean
                            composer.startReplaceGroup(165780417)
                            // The dismiss callback is rebuilt only when a different isExpanded
                            // object appears. PrepareActions(isExpanded, 1) is bound to that
                            // object.
                            val expandedChanged = composer.changedInstance(isExpanded)
                            var dismissAction = composer.rememberedValue()
                            if (expandedChanged || dismissAction == empty) {
                                dismissAction = PrepareActions(isExpanded, 1)
                                composer.updateRememberedValue(dismissAction)
                            }
                            val onDismiss = dismissAction as () -> Unit
                            composer.endReplaceGroup()
                            // The DropdownMenu is emitted inside the right column after the time
                            // text, and its items come from TestTypeMenuContent, which gets the
                            // shared isExpanded and the fragment.
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.DropdownMenu(expanded = expandedValue, onDismissRequest = onDismiss, content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda<Any>(composer, 1823084138, TestTypeMenuContent(isExpanded as q0_2<Boolean>, fragment)))) }
                            // The first endNode closes the right column, and the second closes the
                            // first test row.
                            composer.endNode()
                            composer.endNode()
                            // The second test row is built the same way: two weight-1 columns with
                            // a title and a value each.
                            val rowModifier2 = (baseModifier).fillMaxHeight()
                            val rowPolicy2 = composehelpers.ComposerCalls.rowMeasurePolicy(composer, rowArrangement, topAlignment)
                            val keyState6 = r0_2.p(composer)
                            val localMap6 = composer.currentCompositionLocalMap
                            val columnModifier6 = (composer).materialize(rowModifier2)
                            val applierCallback6 = g_2.a_2.a()
                            if (composer.applier !is d_2) {
                                composehelpers.ComposerCalls.invalidApplier()
                                throw NullPointerException()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(applierCallback6)
                            } else {
                                composer.useNode()
                            }
                            composehelpers.ComposerCalls.set(composer, rowPolicy2, g_2.a_2.c())
                            composehelpers.ComposerCalls.set(composer, localMap6, g_2.a_2.e())
                            val setCallback6 = g_2.a_2.b()
                            if (composer.inserting || composer.rememberedValue() != keyState6) {
                                MultiCallback.startKeyedGroup(keyState6, composer, keyState6, setCallback6)
                            }
                            composehelpers.ComposerCalls.set(composer, columnModifier6, g_2.a_2.d())
                            val weightModifier3 = Dispatcher.weightModifier(rowScope, baseModifier, 1.0f)
                            val columnPolicy7 = composehelpers.ComposerCalls.columnMeasurePolicy(composer, columnArrangement, columnAlignment)
                            val keyState7 = r0_2.p(composer)
                            val localMap7 = composer.currentCompositionLocalMap
                            val columnModifier7 = (composer).materialize(weightModifier3)
                            val applierCallback7 = g_2.a_2.a()
                            if (composer.applier !is d_2) {
                                composehelpers.ComposerCalls.invalidApplier()
                                throw NullPointerException()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(applierCallback7)
                            } else {
                                composer.useNode()
                            }
                            composehelpers.ComposerCalls.set(composer, columnPolicy7, g_2.a_2.c())
                            composehelpers.ComposerCalls.set(composer, localMap7, g_2.a_2.e())
                            val setCallback7 = g_2.a_2.b()
                            if (composer.inserting || composer.rememberedValue() != keyState7) {
                                MultiCallback.startKeyedGroup(keyState7, composer, keyState7, setCallback7)
                            }
                            composehelpers.ComposerCalls.set(composer, columnModifier7, g_2.a_2.d())
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = DeviceUtils.stringResource(2131952099, composer), style = AppThemeKt.typography(composer).title()) }
                            // MaxMarksContent gets uiState as is, with no narrowing cast.
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.runtime.CompositionLocalProvider(androidx.compose.material.LocalContentAlpha provides androidx.compose.material.ContentAlpha.medium, content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, 1031830781, MaxMarksContent(uiState)))) }
                            composer.endNode()
                            val weightModifier4 = Dispatcher.weightModifier(rowScope, baseModifier, 1.0f)
                            val columnPolicy8 = composehelpers.ComposerCalls.columnMeasurePolicy(composer, columnArrangement, columnAlignment)
                            val keyState8 = r0_2.p(composer)
                            val localMap8 = composer.currentCompositionLocalMap
                            val columnModifier8 = (composer).materialize(weightModifier4)
                            val applierCallback8 = g_2.a_2.a()
                            if (composer.applier !is d_2) {
                                composehelpers.ComposerCalls.invalidApplier()
                                throw NullPointerException()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(applierCallback8)
                            } else {
                                composer.useNode()
                            }
                            composehelpers.ComposerCalls.set(composer, columnPolicy8, g_2.a_2.c())
                            composehelpers.ComposerCalls.set(composer, localMap8, g_2.a_2.e())
                            val setCallback8 = g_2.a_2.b()
                            if (composer.inserting || composer.rememberedValue() != keyState8) {
                                MultiCallback.startKeyedGroup(keyState8, composer, keyState8, setCallback8)
                            }
                            composehelpers.ComposerCalls.set(composer, columnModifier8, g_2.a_2.d())
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = DeviceUtils.stringResource(2131952060, composer), style = AppThemeKt.typography(composer).title()) }
                            // TestTypeTitleContent receives only the fragment, so its text depends
                            // on fragment state rather than on uiState.
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.runtime.CompositionLocalProvider(androidx.compose.material.LocalContentAlpha provides androidx.compose.material.ContentAlpha.medium, content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, -550325978, TestTypeTitleContent(fragment)))) }
                            composer.endNode()
                            // Closes the second test row.
                            composer.endNode()
                        }
                        // This group is closed on both test and practice screens, so the sections
                        // below sit at the same group depth either way.
                        composer.endReplaceGroup()

                        composer.startReplaceGroup(326654080)
                        // Example: three subjects show this section, while two or fewer hide it.
                        // When ApiClient.isDebug is true it is always shown.
                        if (ApiClient.isDebug || PrepareTestOrPracticeFragment.viewModel(fragment).subjects.size > 2) {
                            val subjectsTitle = DeviceUtils.stringResource(2131952091, composer)
                            val subjectsStyle = AppThemeKt.typography(composer).title()
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = subjectsTitle, modifier = (baseModifier).fillMaxHeight(), style = subjectsStyle) }
                            val subjectsModifier = (baseModifier).fillMaxHeight()
                            val chipSpacing = 4f
                            // FlowRow wraps subject chips onto new lines with 4 dp gaps in both
                            // directions. SubjectsSection builds the chips with the fragment and
                            // the shared chipColors.
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.foundation.layout.FlowRow(modifier = subjectsModifier, horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((chipSpacing).toFloat())), verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((chipSpacing).toFloat())), content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, -503856824, SubjectsSection(fragment, chipColors)))) }
                        }
                        composer.endReplaceGroup()

                        composer.startReplaceGroup(326705921)
                        // Example: two language keys show this section, while one or zero hide it.
                        // Debug builds always show it.
                        if (ApiClient.isDebug || PrepareTestOrPracticeFragment.viewModel(fragment).keys.size > 1) {
                            val languagesTitle = DeviceUtils.stringResource(2131952074, composer)
                            val languagesStyle = AppThemeKt.typography(composer).title()
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = languagesTitle, modifier = (baseModifier).fillMaxHeight(), style = languagesStyle) }
                            val languagesModifier = (baseModifier).fillMaxHeight()
                            val chipSpacing = 4f
                            // LanguagesSection builds the chips with the same 4 dp wrapping layout
                            // as the subjects.
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.foundation.layout.FlowRow(modifier = languagesModifier, horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((chipSpacing).toFloat())), verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((chipSpacing).toFloat())), content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, -646136665, LanguagesSection(fragment, chipColors)))) }
                        }
                        composer.endReplaceGroup()

                        composer.startReplaceGroup(326759288)
                        // This section appears only while the singlePyq() value is true.
                        if (showOutOfSyllabus.value as Boolean) {
                            val syllabusStyle = AppThemeKt.typography(composer).title()
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Syllabus", modifier = (baseModifier).fillMaxHeight(), style = syllabusStyle) }
                            val outerRowModifier = (baseModifier).fillMaxHeight()
                            // The row centres the switch and its label vertically, with an 8 dp
                            // gap between them.
                            val rowPolicy6 = composehelpers.ComposerCalls.rowMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), centerVertically)
                            val keyState10 = r0_2.p(composer)
                            val localMap10 = composer.currentCompositionLocalMap
                            val columnModifier11 = (composer).materialize(outerRowModifier)
                            val applierCallback10 = g_2.a_2.a()
                            if (composer.applier !is d_2) {
                                composehelpers.ComposerCalls.invalidApplier()
                                throw NullPointerException()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(applierCallback10)
                            } else {
                                composer.useNode()
                            }
                            composehelpers.ComposerCalls.set(composer, rowPolicy6, g_2.a_2.c())
                            composehelpers.ComposerCalls.set(composer, localMap10, g_2.a_2.e())
                            val setCallback10 = g_2.a_2.b()
                            if (composer.inserting || composer.rememberedValue() != keyState10) {
                                MultiCallback.startKeyedGroup(keyState10, composer, keyState10, setCallback10)
                            }
                            composehelpers.ComposerCalls.set(composer, columnModifier11, g_2.a_2.d())
                            val onToggle = includeQuestion.value as Boolean
                            composer.startReplaceGroup(-1557084104)
                            // The include switch callback, SwitchingCallback(15, fragment), is
                            // rebuilt only when fragment changes.
                            val onToggleChange = composer.changed(fragment)
                            var onToggle2 = composer.rememberedValue()
                            if (onToggleChange || onToggle2 == empty) {
                                onToggle2 = SwitchingCallback(15, fragment)
                                composer.updateRememberedValue(onToggle2)
                            }
                            val onIncludeChange = onToggle2 as (Boolean) -> Unit
                            composer.endReplaceGroup()
                            // checked reflects includeOutOfSyllabus(), and each toggle reaches the
                            // fragment only through the remembered callback.
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Switch(checked = onToggle, onCheckedChange = onIncludeChange) }
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Include out of syllabus questions") }
                            composer.endNode()
                            // selectedPyq is read afresh here, so this check uses the current
                            // entry rather than the one used for the title.
                            val paperCheck = selectedPyq(pyqState)
                            val paperTagCheck = if (paperCheck != null) {
                                paperCheck.type
                            } else {
                                null
                            }
                            // The replace switch appears only for entries of type "paper". A null
                            // entry gives null and hides it.
                            if (paperTagCheck == "paper") {
                                val outerRowModifier2 = (baseModifier).fillMaxHeight()
                                val rowPolicy7 = composehelpers.ComposerCalls.rowMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), centerVertically)
                                val keyState11 = r0_2.p(composer)
                                val localMap11 = composer.currentCompositionLocalMap
                                val columnModifier12 = (composer).materialize(outerRowModifier2)
                                val applierCallback11 = g_2.a_2.a()
                                if (composer.applier !is d_2) {
                                    composehelpers.ComposerCalls.invalidApplier()
                                    throw NullPointerException()
                                }
                                composer.startReusableNode()
                                if (composer.inserting) {
                                    composer.createNode(applierCallback11)
                                } else {
                                    composer.useNode()
                                }
                                composehelpers.ComposerCalls.set(composer, rowPolicy7, g_2.a_2.c())
                                composehelpers.ComposerCalls.set(composer, localMap11, g_2.a_2.e())
                                val setCallback11 = g_2.a_2.b()
                                if (composer.inserting || composer.rememberedValue() != keyState11) {
                                    MultiCallback.startKeyedGroup(keyState11, composer, keyState11, setCallback11)
                                }
                                composehelpers.ComposerCalls.set(composer, columnModifier12, g_2.a_2.d())
                                val onToggle3 = replaceQuestion.value as Boolean
                                // The replace switch is enabled only while include is off. With
                                // include on it is still shown, and still checked according to
                                // replaceOutOfSyllabus(), but cannot be toggled.
                                val enabled = !(includeQuestion.value as Boolean)
                                composer.startReplaceGroup(-1557040016)
                                val replaceChange = composer.changed(fragment)
                                var replaceToggle = composer.rememberedValue()
                                if (replaceChange || replaceToggle == empty) {
                                    // Uses PrepareToggleHandler(fragment, 1); the strict mode
                                    // switch uses index 0 of the same class.
                                    replaceToggle = PrepareToggleHandler(fragment, 1)
                                    composer.updateRememberedValue(replaceToggle)
                                }
                                val onReplaceChange = replaceToggle as (Boolean) -> Unit
                                composer.endReplaceGroup()
                                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Switch(checked = onToggle3, onCheckedChange = onReplaceChange, enabled = enabled) }
                                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Replace out of syllabus questions with similar questions") }
                                composer.endNode()
                            }
                        }
                        composer.endReplaceGroup()

                        // The Question Change section is always emitted, on both test and practice
                        // screens. It is an outer 8 dp spaced row holding two inner rows, each
                        // with a RadioButton and a label.
                        val questionChangeStyle = AppThemeKt.typography(composer).title()
                        composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Question Change", modifier = (baseModifier).fillMaxHeight(), style = questionChangeStyle) }
                        val outerRowModifier3 = (baseModifier).fillMaxHeight()
                        val rowPolicy8 = composehelpers.ComposerCalls.rowMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), topAlignment)
                        val keyState12 = r0_2.p(composer)
                        val localMap12 = composer.currentCompositionLocalMap
                        val columnModifier13 = (composer).materialize(outerRowModifier3)
                        val applierCallback12 = g_2.a_2.a()
                        if (composer.applier !is d_2) {
                            composehelpers.ComposerCalls.invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(applierCallback12)
                        } else {
                            composer.useNode()
                        }
                        composehelpers.ComposerCalls.set(composer, rowPolicy8, g_2.a_2.c())
                        composehelpers.ComposerCalls.set(composer, localMap12, g_2.a_2.e())
                        val setCallback12 = g_2.a_2.b()
                        if (composer.inserting || composer.rememberedValue() != keyState12) {
                            MultiCallback.startKeyedGroup(keyState12, composer, keyState12, setCallback12)
                        }
                        composehelpers.ComposerCalls.set(composer, columnModifier13, g_2.a_2.d())
                        val startArrangement = androidx.compose.foundation.layout.Arrangement.Start
                        // The inner rows centre each radio button with its label, and their
                        // modifier is the bare baseModifier with no size set.
                        val rowPolicy9 = composehelpers.ComposerCalls.rowMeasurePolicy(composer, startArrangement, centerVertically)
                        val keyState13 = r0_2.p(composer)
                        val localMap13 = composer.currentCompositionLocalMap
                        val columnModifier14 = (composer).materialize(baseModifier)
                        val applierCallback13 = g_2.a_2.a()
                        if (composer.applier !is d_2) {
                            composehelpers.ComposerCalls.invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(applierCallback13)
                        } else {
                            composer.useNode()
                        }
                        composehelpers.ComposerCalls.set(composer, rowPolicy9, g_2.a_2.c())
                        composehelpers.ComposerCalls.set(composer, localMap13, g_2.a_2.e())
                        val setCallback13 = g_2.a_2.b()
                        if (composer.inserting || composer.rememberedValue() != keyState13) {
                            MultiCallback.startKeyedGroup(keyState13, composer, keyState13, setCallback13)
                        }
                        composehelpers.ComposerCalls.set(composer, columnModifier14, g_2.a_2.d())
                        // Swipe is selected when layout() returns "default", and Previous & Next
                        // when it returns "lite". Any other value leaves both unselected. layout()
                        // is called on every composition.
                        val onChange = PrepareTestOrPracticeFragment.viewModel(fragment).layout() == "default"
                        composer.startReplaceGroup(166192683)
                        val swipeChange = composer.changed(fragment)
                        var swipeToggle = composer.rememberedValue()
                        if (swipeChange || swipeToggle == empty) {
                            // Swipe uses PrepareFragmentActions(fragment, 2); the retry action
                            // uses index 1 of the same class.
                            swipeToggle = PrepareFragmentActions(fragment, 2)
                            composer.updateRememberedValue(swipeToggle)
                        }
                        val onSwipeClick = swipeToggle as () -> Unit
                        composer.endReplaceGroup()
                        composehelpers.ComposerCalls.run(composer) { androidx.compose.material.RadioButton(selected = onChange, onClick = onSwipeClick) }
                        composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Swipe") }
                        composer.endNode()
                        val rowPolicy10 = composehelpers.ComposerCalls.rowMeasurePolicy(composer, startArrangement, centerVertically)
                        val keyState14 = r0_2.p(composer)
                        val localMap14 = composer.currentCompositionLocalMap
                        val columnModifier15 = (composer).materialize(baseModifier)
                        val applierCallback14 = g_2.a_2.a()
                        if (composer.applier !is d_2) {
                            composehelpers.ComposerCalls.invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(applierCallback14)
                        } else {
                            composer.useNode()
                        }
                        composehelpers.ComposerCalls.set(composer, rowPolicy10, g_2.a_2.c())
                        composehelpers.ComposerCalls.set(composer, localMap14, g_2.a_2.e())
                        val setCallback14 = g_2.a_2.b()
                        if (composer.inserting || composer.rememberedValue() != keyState14) {
                            MultiCallback.startKeyedGroup(keyState14, composer, keyState14, setCallback14)
                        }
                        composehelpers.ComposerCalls.set(composer, columnModifier15, g_2.a_2.d())
                        val liteMode = PrepareTestOrPracticeFragment.viewModel(fragment).layout() == "lite"
                        composer.startReplaceGroup(166202472)
                        val liteChange = composer.changed(fragment)
                        var liteToggle = composer.rememberedValue()
                        if (liteChange || liteToggle == empty) {
                            // Previous & Next uses PrepareTimeActions(fragment, 1); the random
                            // order chip uses index 0.
                            liteToggle = PrepareTimeActions(fragment, 1)
                            composer.updateRememberedValue(liteToggle)
                        }
                        val onLiteClick = liteToggle as () -> Unit
                        composer.endReplaceGroup()
                        composehelpers.ComposerCalls.run(composer) { androidx.compose.material.RadioButton(selected = liteMode, onClick = onLiteClick) }
                        composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Previous & Next") }
                        composer.endNode()
                        // Closes the outer Question Change row.
                        composer.endNode()

                        composer.startReplaceGroup(326895750)
                        val chapterPyq = selectedPyq(pyqState)
                        val chapterType = if (chapterPyq == null) {
                            null
                        } else {
                            chapterPyq.type
                        }
                        // Example: type "chapter" or "chapterTopic" shows the order chips, while
                        // "paper" or no entry hides them. Each check reads selectedPyq afresh.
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
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = chaptersTitle, modifier = (baseModifier).fillMaxHeight(), style = chaptersStyle) }
                            val outerRowModifier4 = (baseModifier).fillMaxHeight()
                            // The chips row places the three order chips 8 dp apart, aligned to
                            // the top.
                            val rowPolicy11 = composehelpers.ComposerCalls.rowMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), topAlignment)
                            val keyState15 = r0_2.p(composer)
                            val localMap15 = composer.currentCompositionLocalMap
                            val columnModifier16 = (composer).materialize(outerRowModifier4)
                            val applierCallback15 = g_2.a_2.a()
                            if (composer.applier !is d_2) {
                                composehelpers.ComposerCalls.invalidApplier()
                                throw NullPointerException()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(applierCallback15)
                            } else {
                                composer.useNode()
                            }
                            composehelpers.ComposerCalls.set(composer, rowPolicy11, g_2.a_2.c())
                            composehelpers.ComposerCalls.set(composer, localMap15, g_2.a_2.e())
                            val setCallback15 = g_2.a_2.b()
                            if (composer.inserting || composer.rememberedValue() != keyState15) {
                                MultiCallback.startKeyedGroup(keyState15, composer, keyState15, setCallback15)
                            }
                            composehelpers.ComposerCalls.set(composer, columnModifier16, g_2.a_2.d())
                            composer.startReplaceGroup(-1556949749)
                            val newToOldChange = composer.changed(fragment)
                            var newToOldToggle = composer.rememberedValue()
                            if (newToOldChange || newToOldToggle == empty) {
                                // New-to-old uses PrepareStartActions(fragment, 0), rebuilt only
                                // when fragment changes.
                                newToOldToggle = PrepareStartActions(fragment, 0)
                                composer.updateRememberedValue(newToOldToggle)
                            }
                            val onNewToOldClick = newToOldToggle as () -> Unit
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(-1556946840)
                            // The border marks the current order. A questionOrder() value of "1"
                            // borders this chip, "0" the old-to-new chip and "2" the random chip.
                            // Any other value, including null, leaves all three without a border.
                            val newToOldBorder = if (PrepareTestOrPracticeFragment.viewModel(fragment).questionOrder().value == "1") {
                                androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(1f), AppThemeKt.colors(composer).primary())
                            } else {
                                null
                            }
                            composer.endReplaceGroup()
                            // All three chips share chipColors, and their labels come from
                            // PracticeModeComposables.
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Chip(onClick = onNewToOldClick, border = newToOldBorder, colors = chipColors, content = composehelpers.ComposerCalls.slot(PracticeModeComposables.newToOldChipLambda)) }
                            composer.startReplaceGroup(-1556930677)
                            val oldToNewChange = composer.changed(fragment)
                            var oldToNewToggle = composer.rememberedValue()
                            if (oldToNewChange || oldToNewToggle == empty) {
                                // Old-to-new uses PrepareTestActions(fragment, 1).
                                oldToNewToggle = PrepareTestActions(fragment, 1)
                                composer.updateRememberedValue(oldToNewToggle)
                            }
                            val onOldToNewClick = oldToNewToggle as () -> Unit
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(-1556927768)
                            val oldToNewBorder = if (PrepareTestOrPracticeFragment.viewModel(fragment).questionOrder().value == "0") {
                                androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(1f), AppThemeKt.colors(composer).primary())
                            } else {
                                null
                            }
                            composer.endReplaceGroup()
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Chip(onClick = onOldToNewClick, border = oldToNewBorder, colors = chipColors, content = composehelpers.ComposerCalls.slot(PracticeModeComposables.oldToNewChipLambda)) }
                            composer.startReplaceGroup(-1556911605)
                            val randomChange = composer.changed(fragment)
                            var randomToggle = composer.rememberedValue()
                            if (randomChange || randomToggle == empty) {
                                randomToggle = PrepareTimeActions(fragment, 0)
                                composer.updateRememberedValue(randomToggle)
                            }
                            val onRandomClick = randomToggle as () -> Unit
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(-1556908696)
                            val randomBorder = if (PrepareTestOrPracticeFragment.viewModel(fragment).questionOrder().value == "2") {
                                androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(1f), AppThemeKt.colors(composer).primary())
                            } else {
                                null
                            }
                            composer.endReplaceGroup()
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Chip(onClick = onRandomClick, border = randomBorder, colors = chipColors, content = composehelpers.ComposerCalls.slot(PracticeModeComposables.randomChipLambda)) }
                            // Closes the chips row.
                            composer.endNode()
                        }
                        composer.endReplaceGroup()

                        // The jee() flow is collected here. isSectionExpanded casts its value to
                        // Boolean, so a null value throws when this section is checked.
                        val patternOptionState = composehelpers.ComposerCalls.value(composer) { (PrepareTestOrPracticeFragment.viewModel(fragment).jee()).collectAsState() }
                        composer.startReplaceGroup(326980068)
                        if (isSectionExpanded(patternOptionState)) {
                            // enough() is collected only inside this branch, so it has no State at
                            // this position while the jee() value is false.
                            val newPatternState = composehelpers.ComposerCalls.value(composer) { (PrepareTestOrPracticeFragment.viewModel(fragment).enough()).collectAsState() }
                            val patternColumnPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, columnArrangement, columnAlignment)
                            val keyState16 = r0_2.p(composer)
                            val localMap16 = composer.currentCompositionLocalMap
                            val columnModifier17 = (composer).materialize(baseModifier)
                            val applierCallback16 = g_2.a_2.a()
                            if (composer.applier !is d_2) {
                                composehelpers.ComposerCalls.invalidApplier()
                                throw NullPointerException()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(applierCallback16)
                            } else {
                                composer.useNode()
                            }
                            composehelpers.ComposerCalls.set(composer, patternColumnPolicy, g_2.a_2.c())
                            composehelpers.ComposerCalls.set(composer, localMap16, g_2.a_2.e())
                            val setCallback16 = g_2.a_2.b()
                            if (composer.inserting || composer.rememberedValue() != keyState16) {
                                MultiCallback.startKeyedGroup(keyState16, composer, keyState16, setCallback16)
                            }
                            composehelpers.ComposerCalls.set(composer, columnModifier17, g_2.a_2.d())
                            val patternRowModifier = (baseModifier).fillMaxHeight()
                            val rowPolicy12 = composehelpers.ComposerCalls.rowMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), centerVertically)
                            val keyState17 = r0_2.p(composer)
                            val localMap17 = composer.currentCompositionLocalMap
                            val columnModifier18 = (composer).materialize(patternRowModifier)
                            val applierCallback17 = g_2.a_2.a()
                            if (composer.applier !is d_2) {
                                composehelpers.ComposerCalls.invalidApplier()
                                throw NullPointerException()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(applierCallback17)
                            } else {
                                composer.useNode()
                            }
                            composehelpers.ComposerCalls.set(composer, rowPolicy12, g_2.a_2.c())
                            composehelpers.ComposerCalls.set(composer, localMap17, g_2.a_2.e())
                            val setCallback17 = g_2.a_2.b()
                            if (composer.inserting || composer.rememberedValue() != keyState17) {
                                MultiCallback.startKeyedGroup(keyState17, composer, keyState17, setCallback17)
                            }
                            composehelpers.ComposerCalls.set(composer, columnModifier18, g_2.a_2.d())
                            // The switch shows the enough() value, and the same value drives the
                            // AnimatedVisibility below.
                            val checkedState = newPatternState.value as Boolean
                            composer.startReplaceGroup(166316866)
                            // or, unlike ||, runs both change checks on every pass. The callback
                            // is rebuilt when fragment changes or a different newPatternState
                            // object appears.
                            val patternChange = composer.changed(fragment) or composer.changedInstance(newPatternState)
                            var patternToggle = composer.rememberedValue()
                            if (patternChange || patternToggle == empty) {
                                // LoginSignupLambda receives the fragment, 3 and newPatternState
                                // as given.
                                patternToggle = LoginSignupLambda(fragment, 3, newPatternState)
                                composer.updateRememberedValue(patternToggle)
                            }
                            val onPatternChange = patternToggle as (Boolean) -> Unit
                            composer.endReplaceGroup()
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Switch(checked = checkedState, onCheckedChange = onPatternChange) }
                            // A label and a NewBadge follow the switch in the same centred row.
                            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "JEE Main 2025 Pattern") }
                            composehelpers.ComposerCalls.run(composer) { NewBadge() }
                            composer.endNode()
                            // AnimatedVisibility, run with columnScope as receiver, shows
                            // PracticeModeComposables.animatedVisibilityLambda below the switch
                            // row while the enough() value is true, animating it in and out.
                            composehelpers.ComposerCalls.run(composer) { with(columnScope) { androidx.compose.animation.AnimatedVisibility(visible = newPatternState.value as Boolean, content = PracticeModeComposables.animatedVisibilityLambda) } }
                            // Closes the pattern column.
                            composer.endNode()
                        }
                        composer.endReplaceGroup()

                        composer.startReplaceGroup(327029724)
                        // The strict mode switch appears only on test screens. strictMode.value is
                        // cast to Boolean, so a null value throws.
                        if (fragment.isTest()) {
                            val checkedState2 = PrepareTestOrPracticeFragment.viewModel(fragment).strictMode.value as Boolean
                            composer.startReplaceGroup(327035827)
                            val strictModeChange = composer.changed(fragment)
                            var strictModeChange2 = composer.rememberedValue()
                            if (strictModeChange || strictModeChange2 == empty) {
                                // Uses PrepareToggleHandler(fragment, 0); the replace switch uses
                                // index 1.
                                strictModeChange2 = PrepareToggleHandler(fragment, 0)
                                composer.updateRememberedValue(strictModeChange2)
                            }
                            val onStrictModeChange = strictModeChange2 as (Boolean) -> Unit
                            composer.endReplaceGroup()
                            composehelpers.ComposerCalls.run(composer) { StrictModeSwitch(checkedState2, onStrictModeChange) }
                        }
                        composer.endReplaceGroup()

                        composer.startReplaceGroup(327040435)
                        if (pyqModelKey != null) {
                            // The bottom notice sends the same flags as the top one, tagged only
                            // "<title>-bottom", for example
                            // "pyq-prepare-practice-chapter-page-bottom".
                            val finalPyqTags = arrayOf("$pyqModelKey-bottom")
                            val finalPyqData = selectedPyq(pyqState)
                            if (finalPyqData != null) {
                                if (finalPyqData.country != null && finalPyqData.examGroup != null) {
                                    if (finalPyqData.exam != null) {
                                        val country = finalPyqData.country!!
                                        val examGroup = finalPyqData.examGroup!!
                                        val exam = finalPyqData.exam!!
                                        ExamTarget(country, examGroup, exam)
                                    }
                                }
                            }
                            val finalShowValue = (showOutOfSyllabus.value as Boolean).toString()
                            val finalShowPair = Pair("show_out_of_syllabus", finalShowValue)
                            val finalChooseValue = ((includeQuestion.value as Boolean) || (replaceQuestion.value as Boolean)).toString()
                            composehelpers.ComposerCalls.run(composer) { AppSpaceNotice(*finalPyqTags, keyValuePairs = mapOf(finalShowPair, Pair("choose_out_of_syllabus", finalChooseValue)), openWithInAppNavigation = true) }
                        }
                        composer.endReplaceGroup()
                        // Closes the scrolling inner column, so the Card below becomes its sibling
                        // in the outer column.
                        composer.endNode()

                        // The Card shape is Shapes.rounded(8, 8), taken from spacing. Its content
                        // is BottomActionsContent(fragment).
                        composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Card(shape = Shapes.rounded(spacing, spacing), content = composehelpers.ComposerCalls.lambda(composer, -717174413, BottomActionsContent(fragment))) }
                        // Closes the outer column opened at the start of the success branch.
                        composer.endNode()
                    }
                    // Closes the q_2.E group. The ErrorController below is emitted whether or not
                    // the options column was drawn.
                    composer.endReplaceGroup()
                    // The error view fills the whole size and is given uiState, a retry text
                    // resource id and the retry callback.
                    val stateModifier = baseModifier.fillMaxSize()
                    val actionTextRes: Int? = 2131951666
                    composer.startReplaceGroup(-300288019)
                    val retryChange = composer.changed(fragment)
                    var retryAction = composer.rememberedValue()
                    if (retryChange || retryAction == empty) {
                        // The retry callback, PrepareFragmentActions(fragment, 1), is rebuilt only
                        // when fragment changes.
                        retryAction = PrepareFragmentActions(fragment, 1)
                        composer.updateRememberedValue(retryAction)
                    }
                    val onRetry = retryAction as () -> Unit
                    composer.endReplaceGroup()
                    composehelpers.ComposerCalls.run(composer) { com.tellefen.android.design.views.ErrorController(stateModifier, uiState, com.tellefen.android.design.views.DesignDialog.ErrorControllerBuilder(retryTextRes = actionTextRes, onRetry = onRetry)) }
                    // Closes the outer group of this path. The return stops the spinner group from
                    // being emitted as well.
                    composer.endReplaceGroup()
                    return
                }
            }
            // The spinner path is reached when uiState is null, q_2.C(status) is true or the view
            // model is pending. It is a full-size column with its children centred horizontally.
            composer.startReplaceGroup(-747809642)
            val loadingModifier = baseModifier.fillMaxSize()
            val loadingAlignment = androidx.compose.ui.Alignment.CenterHorizontally
            // spacedBy with CenterVertically both spaces the children 8 dp apart and centres the
            // group vertically on screen.
            val spinnerPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f), centerVertically), loadingAlignment)
            val spinnerKey = r0_2.p(composer)
            val spinnerLocalMap = composer.currentCompositionLocalMap
            val spinnerModifier = (composer).materialize(loadingModifier)
            val spinnerApplierCallback = g_2.a_2.a()
            if (composer.applier !is d_2) {
                composehelpers.ComposerCalls.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(spinnerApplierCallback)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, spinnerPolicy, g_2.a_2.c())
            composehelpers.ComposerCalls.set(composer, spinnerLocalMap, g_2.a_2.e())
            val spinnerSetCallback = g_2.a_2.b()
            if (composer.inserting || composer.rememberedValue() != spinnerKey) {
                MultiCallback.startKeyedGroup(spinnerKey, composer, spinnerKey, spinnerSetCallback)
            }
            composehelpers.ComposerCalls.set(composer, spinnerModifier, g_2.a_2.d())
            // A CircularProgressIndicator is the only child of the spinner column.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.CircularProgressIndicator() }
            composer.endNode()
            // Closes the spinner group. It is the only group on this path, because the early
            // return covers the other one.
            composer.endReplaceGroup()
        }
    }

    /**
     * Swaps argument order: invoke receives (composer, changed) and renderContent expects (flags,
     * composer).
     */
    override fun invoke(composer: j_2, changed: Int) {
        renderContent(changed, composer)
    }

    companion object {
        /**
         * selectedPyq reads state.value at call time and casts it to PyqEntry?. Null passes
         * through, and any other type throws ClassCastException. Each call in renderContent is a
         * fresh read.
         */
        @JvmStatic
        fun selectedPyq(state: androidx.compose.runtime.State<*>): PyqEntry? = state.value as PyqEntry?

        @JvmStatic
        fun isSectionExpanded(state: androidx.compose.runtime.State<*>): Boolean = state.value as Boolean
    }
}
