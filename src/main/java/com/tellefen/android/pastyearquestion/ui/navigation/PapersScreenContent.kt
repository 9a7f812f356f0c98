/*
 * Composes the papers screen from the fragment's papersState LiveData. When there is no value yet,
 * or when q_2.C accepts the state, it shows a centred CircularProgressIndicator. Otherwise it
 * shows the grid when q_2.E accepts the state, and in both of those cases follows with
 * ErrorController and a retry action. The grid content, notice state, derived paper map and scroll
 * effect are held in composer slots and rebuilt only when their inputs change. The NavController
 * is looked up only once.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.Applier
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.compose.rememberAppSpaceNotice
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.ErrorController
import composehelpers.ComposerOutlines as LayoutOutlines
import exam.content.Paper
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.fragment.NavHostFragment
import notice.NoticeQuery
import androidx.compose.ui.platform.LocalConfiguration
import com.tellefen.android.pastyearquestion.ui.navigation.PapersActions as PapersScreenAction

class PapersScreenContent(val fragment: PapersFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The skip depends on the low two bits of changed: a value of 2 lets a composer that is
        // skipping reuse the previous output.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1491702175)
            var rememberedValue = composer.rememberedValue()
            val fragment = fragment
            // This is remembered with no key, so the NavController found on first composition is
            // kept for as long as this slot lives.
            if (rememberedValue == Composer.Empty) {
                rememberedValue = NavHostFragment.findNavController(fragment)
                composer.updateRememberedValue(rememberedValue)
            }
            val navController = rememberedValue as NavController
            composer.endReplaceGroup()
            // observeAsState yields null until the LiveData holds a value, and a null value sends
            // composition to the progress branch.
            val uiState = composehelpers.ComposerCalls.value(composer) { fragment.viewModel.papersState.observeAsState() }.value as UiState<*, *>?
            if (uiState != null && !androidx.compose.material.pullrefresh.q_2.C(uiState.state)) {
                // Each branch opens its own group with a distinct key. This way, slots remembered
                // in one branch are not read by the other when the state flips.
                composer.startReplaceGroup(1002534001)
                composer.startReplaceGroup(-1491680587)
                if (androidx.compose.material.pullrefresh.q_2.E(uiState.state)) {
                    val gridState = composehelpers.ComposerCalls.value(composer) { androidx.compose.foundation.lazy.grid.rememberLazyGridState() }
                    val pageKeys = arrayOf("pyq-papers-page")
                    // Null data stays null after the cast. The first group's first paper depends
                    // on the map's iteration order, and an empty map or an empty first list leaves
                    // noticeTarget null.
                    val papersByKey = uiState.data as Map<*, *>?
                    // Notices are targeted at the first paper of the first group
                    val firstPaper = (papersByKey?.values?.firstOrNull() as List<*>?)?.firstOrNull() as Paper?
                    val noticeTarget = firstPaper?.let { paper ->
                        NoticeQuery.ExamTarget(paper.country, paper.examGroup, paper.exam)
                    }
                    // The notice state is keyed by the single page key and by the exam target
                    // derived above.
                    val infoState = composehelpers.ComposerCalls.value(composer) { rememberAppSpaceNotice(*pageKeys, exam = noticeTarget) }
                    composer.startReplaceGroup(-1491663412)
                    // The derived state is recreated whenever papersByKey is a different instance.
                    // Otherwise the stored state is reused. Its lambda captured the uiState of the
                    // composition that created it, so a reused state still reads that captured
                    // data.
                    val dataChanged = composer.changedInstance(papersByKey)
                    var rememberedValue4 = composer.rememberedValue()
                    if (dataChanged || rememberedValue4 == Composer.Empty) {
                        rememberedValue4 = androidx.compose.runtime.derivedStateOf { uiState.data as Map<String, List<Paper>> }
                        composer.updateRememberedValue(rememberedValue4)
                    }
                    val state3 = rememberedValue4 as androidx.compose.runtime.State<*>
                    composer.endReplaceGroup()
                    // This is true from 600dp wide: a 411dp screen gives false and an 840dp screen
                    // gives true. It only feeds HomeGridContent, because the grid keeps two fixed
                    // columns either way.
                    val expanded = composehelpers.ComposerCalls.value(composer) { LocalConfiguration.current.screenWidthDp >= 600 }
                    val fill = androidx.compose.ui.Modifier.fillMaxSize()
                    val columns = androidx.compose.foundation.lazy.grid.GridCells.Fixed(2)
                    val spacing = 8F
                    val horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat()))
                    val verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat()))
                    // The padding is 8dp on start, top and end, and 60dp at the bottom.
                    val contentPadding = androidx.compose.foundation.layout.PaddingValues(androidx.compose.ui.unit.Dp((spacing).toFloat()), androidx.compose.ui.unit.Dp((spacing).toFloat()), androidx.compose.ui.unit.Dp((spacing).toFloat()), androidx.compose.ui.unit.Dp(60f))
                    composer.startReplaceGroup(-1491637381)
                    // HomeGridContent is rebuilt when any of its five inputs changes. Otherwise
                    // the grid receives the same content object.
                    val x1 =
                        composer.changed(infoState) or composer.changedInstance(state3) or composer.changed(expanded) or
                                composer.changed(fragment) or
                                composer.changed(navController)
                    var rememberedValue5 = composer.rememberedValue()
                    if (x1 || rememberedValue5 == Composer.Empty) {
                        rememberedValue5 = HomeGridContent(
                            infoState,
                            state3 as androidx.compose.runtime.State<Map<String, List<Paper>>>,
                            expanded,
                            fragment,
                            navController
                        )
                        composer.updateRememberedValue(rememberedValue5)
                    }
                    val content = rememberedValue5 as Function1<*, *>
                    composer.endReplaceGroup()
                    composehelpers.ComposerCalls.run(composer) { androidx.compose.foundation.lazy.grid.LazyVerticalGrid(columns = columns, modifier = fill, state = gridState, contentPadding = contentPadding,
                        verticalArrangement = verticalArrangement, horizontalArrangement = horizontalArrangement,
                        content = content as androidx.compose.foundation.lazy.grid.LazyGridScope.() -> Unit) }
                    composer.startReplaceGroup(-1491598335)
                    // The effect object is rebuilt when its inputs change, including gridState.
                    // However, the LaunchedEffect below restarts only when state3 or infoState
                    // changes, so a new effect object alone does not relaunch it.
                    val x2 =
                        composer.changed(infoState) or composer.changedInstance(state3) or composer.changed(fragment) or
                                composer.changedInstance(gridState)
                    var rememberedValue6 = composer.rememberedValue()
                    if (x2 || rememberedValue6 == Composer.Empty) {
                        rememberedValue6 = PapersScreenEffect(gridState, infoState, state3, fragment, null)
                        composer.updateRememberedValue(rememberedValue6)
                    }
                    val effect = rememberedValue6 as Function2<*, *, *>
                    composer.endReplaceGroup()
                    // The effect is keyed on the derived map and the notice state. A change to
                    // either cancels the running coroutine and starts the current effect.
                    composehelpers.ComposerCalls.run(composer) { androidx.compose.runtime.LaunchedEffect(state3, infoState, effect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
                }
                composer.endReplaceGroup()
                val fill = androidx.compose.ui.Modifier.fillMaxSize()
                val emptyText: Int = 2131951666
                // The retry action is rebuilt only when the fragment changes.
                composer.startReplaceGroup(-1491555493)
                val x3 = composer.changed(fragment)
                var rememberedValue7 = composer.rememberedValue()
                if (x3 || rememberedValue7 == Composer.Empty) {
                    rememberedValue7 = PapersScreenAction(fragment, 1)
                    composer.updateRememberedValue(rememberedValue7)
                }
                val action = rememberedValue7 as () -> Unit
                composer.endReplaceGroup()
                // This runs whether or not the grid branch ran. It receives the whole uiState and
                // a builder that pairs the retry text resource emptyText with the remembered
                // action.
                composehelpers.ComposerCalls.run(composer) { ErrorController(
                    fill, uiState,
                    DesignDialog.ErrorControllerBuilder(
                        retryTextRes = emptyText,
                        onRetry = action
                    )
                ) }
                composer.endReplaceGroup()
            } else {
                // Progress layout: a full-size column centred on both axes that holds a
                // CircularProgressIndicator, emitted as a node step by step.
                composer.startReplaceGroup(1002110572)
                val fill = androidx.compose.ui.Modifier.fillMaxSize()
                val horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                val measurePolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.Center, horizontalAlignment)
                val compositeKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val compositionLocalMap = composer.currentCompositionLocalMap
                val materializedModifier = (composer).materialize(fill)
                val nodeFactory = composehelpers.ComposerCalls.Constructor
                if (composer.applier !is Applier<*>) {
                    composehelpers.ComposerCalls.invalidApplier()
                }
                // The order matters. First the reusable node starts, then the node is created on
                // insert or the existing one is reused. Next come the measure policy, locals, key
                // hash and modifier, then the child, then endNode. Setters run before creation
                // would have no node to act on.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                composehelpers.ComposerCalls.set(composer, measurePolicy, composehelpers.ComposerCalls.SetMeasurePolicy)
                composehelpers.ComposerCalls.set(composer, compositionLocalMap, composehelpers.ComposerCalls.SetResolvedCompositionLocals)
                val setCompositeKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
                // The key hash is written only on insertion or when the stored value differs, so
                // an identical hash is not written again.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    LayoutOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                composehelpers.ComposerCalls.set(composer, materializedModifier, composehelpers.ComposerCalls.SetModifier)
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.CircularProgressIndicator() }
                composer.endNode()
                composer.endReplaceGroup()
            }
        }
    }
}
