/*
 * Composes the tracking chapter screen for a TrackingChapterFragment from its view model's flows.
 * The chapter state, checked through PreferencesProvider.shouldShow, decides whether the list is
 * drawn. When it is, a full-size box holds a LazyColumn built by ChapterListLazyContent, plus a
 * ColorCard at the bottom that takes a DispatchingAction when there are no topics. A loading
 * overlay and an error controller always follow and read the same chapter state. Callbacks and the
 * list content are remembered and rebuilt only when their inputs change, and every opened group
 * must be closed on each path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tellefen.android.tools.ui.navigation.tracking

import com.tellefen.android.tools.ui.navigation.ToolsStateReader
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginUiStateReader
import com.tellefen.android.design.compose.ColorCard
import com.tellefen.android.design.views.ErrorControllerWithConfig
import com.tellefen.android.design.views.loadingOverlay
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.DispatchingAction
import com.tellefen.android.subscription.ui.navigation.SubscriptionEventHandler
import com.tellefen.android.tools.R
import preferences.PreferencesProvider
import kotlin.coroutines.EmptyCoroutineContext

internal class TrackingChapterScreen(val fragment: TrackingChapterFragment) :
    (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole screen when the low two bits of changed equal 2 and the composer is
        // skipping, for example with changed 2 or 6.
        if (changed and 0x3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Created only when nothing is remembered yet, so the same coroutine scope survives
        // recompositions and is handed to the list content.
        var rememberedValue = composer.rememberedValue()
        val empty = Composer.Empty
        if (rememberedValue === empty) {
            val createCompositionCoroutineScope =
                createCompositionCoroutineScope(EmptyCoroutineContext, composer)
            val canceler2 =
                CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope)
            composer.updateRememberedValue(canceler2)
            rememberedValue = canceler2
        }
        val coroutineScope = (rememberedValue as CompositionScopedCoroutineScopeCanceller).coroutineScope
        val viewModel = fragment.viewModel
        // Starts as null until the flow emits; shouldShow, loadingOverlay and the error controller
        // all read this one state.
        val uiState = collectAsState(viewModel.chapterStateFlow, null, composer, 8, 1)
        composer.startReplaceableGroup(1100877904)
        // When shouldShow is false, only the overlay and the error controller are composed.
        if (PreferencesProvider.shouldShow(uiState.value)) {
            val topics = collectAsState(viewModel.topicsFlow, null, composer, 8, 1)
            val state = collectAsState(viewModel.selectedChapterFlow, null, composer, 8, 1)
            val keys = arrayOf<Any?>(state.value)
            composer.startReplaceableGroup(1100873923)
            // The reader is rebuilt only when the selected chapter State object itself changes,
            // not on each new value it holds.
            val changedKey = composer.changed(state)
            var it2 = composer.rememberedValue()
            if (changedKey || it2 === empty) {
                val l =
                    ToolsStateReader(
                        state,
                        15
                    )
                composer.updateRememberedValue(l)
                it2 = l
            }
            composer.endReplaceableGroup()
            // selectionState goes to ChapterListLazyContent and is one of the inputs that rebuild
            // it.
            val selectionState =
                androidx.compose.material.pullrefresh.q_2.J(keys, null, it2 as () -> Any?, composer, 0, 6)
            // This group wraps both branches so the composer sees one matching start and end
            // whatever topics holds; an early return inside would leave it unbalanced.
            composer.startReplaceableGroup(1100876423)
            // The bottom card is only offered while there are no topics
            val func =
                if (topics.value.isEmpty()) {
                    composer.startReplaceableGroup(1100877879)
                    val it4 = composer.changedInstance(fragment)
                    var obj = composer.rememberedValue()
                    if (it4 || obj === empty) {
                        val dVar =
                            DispatchingAction(
                                20,
                                fragment
                            )
                        composer.updateRememberedValue(dVar)
                        obj = dVar
                    }
                    composer.endReplaceableGroup()
                    obj as () -> Unit
                } else {
                    null
                }
            composer.endReplaceableGroup()
            val modifier = Modifier
            val boxModifier = Modifier.fillMaxSize()
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compositeKeyHash
            val compositionLocalMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(boxModifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // The box node is created on first insertion and reused afterwards; its measure
            // policy, composition locals, key hash and modifier are then set on it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied only on insertion or when it differs from the remembered
            // one, so an unchanged hash causes no node update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val boxScope = BoxScopeInstance
            val modifier3 = androidx.compose.foundation.layout.B0_2.d(modifier, 1.0f)
            val contentPadding = PaddingValues(bottom = 44.dp)
            val arrangement = Arrangement.spacedBy(16.dp)
            composer.startReplaceableGroup(-2004804186)
            // A change in any of these seven inputs rebuilds the list content; otherwise the
            // remembered ChapterListLazyContent is reused. A new input must be added both here and
            // to the constructor call.
            val invalid = composer.changed(uiState) or
                composer.changed(state) or
                composer.changed(func) or
                composer.changed(selectionState) or
                composer.changedInstance(coroutineScope) or
                composer.changedInstance(fragment) or
                composer.changed(topics)
            var content = composer.rememberedValue()
            if (invalid || content === empty) {
                content = ChapterListLazyContent(
                    func, uiState, state, selectionState, coroutineScope, fragment, topics
                )
                composer.updateRememberedValue(content)
            }
            composer.endReplaceableGroup()
            // Uses 44 dp bottom padding and 16 dp spacing between items; the ColorCard is placed
            // after the list in the same box.
            LazyColumn(
                modifier3, null, contentPadding, false, arrangement, null, null, false,
                content as (LazyListScope) -> Unit, composer, 24966, 234
            )
            composer.startReplaceableGroup(-2004490674)
            // func is non-null only when topics was empty, so the card appears and disappears with
            // the topics list.
            if (func != null) {
                val colorResource = colorResource(
                    R.color.blue6,
                    composer,
                    0
                )
                composer.startReplaceableGroup(-2004484862)
                // Remembered with no key, so the pair keeps the blue6 colour resolved on first
                // composition: the colour itself and a copy at 80 percent alpha.
                var colors = composer.rememberedValue()
                if (colors === empty) {
                    colors = listOf(
                        colorResource,
                        colorResource.copy(alpha = 0.8f)
                    )
                    composer.updateRememberedValue(colors)
                }
                composer.endReplaceableGroup()
                val modifier4 = boxScope.align(
                    androidx.compose.foundation.layout.B0_2.d(modifier, 1.0f),
                    Alignment.BottomCenter
                )
                ColorCard(
                    func, modifier4, colors as List<Color>, RectangleShape,
                    TrackingComposables.cardContent, composer, 27648
                )
            }
            composer.endReplaceableGroup()
            // Closes the box node opened by startReusableNode.
            composer.endNode()
        }
        composer.endReplaceableGroup()
        // Composed after the shouldShow group closes, so it and the error controller run whether
        // or not shouldShow passed.
        loadingOverlay(null, uiState.value, composer, 0, 1)
        val value = uiState.value
        composer.startReplaceableGroup(1101246478)
        // The error callback, a SubscriptionEventHandler bound to the fragment, is rebuilt only
        // when the fragment instance changes.
        val changed3 = composer.changedInstance(fragment)
        var obj4 = composer.rememberedValue()
        if (changed3 || obj4 === empty) {
            val kVar =
                SubscriptionEventHandler(5, fragment)
            composer.updateRememberedValue(kVar)
            obj4 = kVar
        }
        composer.endReplaceableGroup()
        ErrorControllerWithConfig(null, value, obj4 as (Any?) -> Unit, composer, 0, 1)
    }
}
