/*
 * Composes the quiz-preparation body from the quiz view model's quizState, emitting nothing unless
 * that state is a success. On success it builds a column holding a LazyColumn of question groups
 * from the navigation view model's LiveData, followed by a full-width round button. A remembered
 * navGrid state, seeded through SelectorLambda(9), is handed to the list content so the grid cells
 * can read it. The list content and button click lambdas sit in remembered slots and are rebuilt
 * only when their captured inputs change.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.ui.materialize
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import com.tellefen.android.auth.ui.navigation.profile.UserProfileFilterLambda
import com.tellefen.android.core.ui.UiState
import lambdas.SelectorLambda
import outlines.ComposeOutlines
import uistate.UiStateChecks

class PrepareQuizContent(private val fragment: NavigationFragment) : Function2<j_2, Int, Unit> {
    override fun invoke(p1: j_2, p2: Int) {
        val composer = p1
        val changed = p2
        // Skips the whole body when bit 2 is set without bit 1 in changed and the composer reports
        // skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val uiState =
            composehelpers.ComposerCalls.value(composer) { (fragment.quizViewModel.quizState).collectAsState() }
        // Loading and error states fall through this check, so neither the list nor the button is
        // emitted for them.
        if (UiStateChecks.isSuccess(uiState.value as UiState<*, *>)) {
            val questionItems =
                composehelpers.ComposerCalls.value(composer) { (fragment.navViewModel.questionItems).observeAsState() }
                    .value as List<*>
            // The empty keys array and the remembered initializer are passed to q_2.J, and its
            // result is used as navGrid.
            val keys = arrayOfNulls<Any>(0)
            composer.startReplaceGroup(838679581)
            var initializer = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The SelectorLambda(9) initializer is built only while the slot still holds
            // Composer.Empty, so later recompositions reuse the same instance.
            if (initializer === empty) {
                initializer = SelectorLambda(9)
                composer.updateRememberedValue(initializer)
            }
            composer.endReplaceGroup()
            val navGrid = androidx.compose.material.pullrefresh.q_2.J(
                keys,
                null,
                initializer as () -> Any?,
                composer,
                3072,
                6
            ) as q0_2<Any?>

            val modifier = androidx.compose.ui.Modifier
            val padding = 8f
            // Only the bottom edge gets the 8 dp padding; the same 8 is reused for list spacing
            // and the button's horizontal padding.
            val columnModifier = (modifier).padding(androidx.compose.ui.unit.Dp(0f), androidx.compose.ui.unit.Dp(0f), androidx.compose.ui.unit.Dp(0f), androidx.compose.ui.unit.Dp((padding).toFloat()))
            val measurePolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start)
            val compositeKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            val materialized = (composer).materialize(columnModifier)
            val constructor = composehelpers.ComposerCalls.Constructor

            // Emits the column's layout node
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // The node is created with Constructor on first insertion, and the existing node is
            // reused on recomposition.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Measure policy, composition locals, key hash and modifier are applied to the node
            // between startReusableNode and the endNode at the bottom.
            composehelpers.ComposerCalls.set(composer, measurePolicy, composehelpers.ComposerCalls.SetMeasurePolicy)
            composehelpers.ComposerCalls.set(composer, localMap, composehelpers.ComposerCalls.SetResolvedCompositionLocals)
            val setCompositeKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
            // The key hash is rewritten on insertion or when the remembered value no longer
            // matches the current hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }
            composehelpers.ComposerCalls.set(composer, materialized, composehelpers.ComposerCalls.SetModifier)

            val listModifier = ComposeOutlines.listModifier(modifier)
            val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((padding).toFloat()))
            composer.startReplaceGroup(843025790)
            // The non-short-circuit or makes all three changed checks run every time; a change in
            // navGrid, questionItems or fragment rebuilds the list content.
            val listChanged =
                composer.changedInstance(navGrid) or composer.changed(questionItems) or composer.changed(fragment)
            var listContent = composer.rememberedValue()
            if (listChanged || listContent === empty) {
                // UserProfileFilterLambda(2, ...) captures navGrid, questionItems and fragment and
                // is passed to LazyColumn as its content.
                listContent = UserProfileFilterLambda(2, navGrid, questionItems, fragment)
                composer.updateRememberedValue(listContent)
            }
            composer.endReplaceGroup()
            composehelpers.ComposerCalls.run(composer) { androidx.compose.foundation.lazy.LazyColumn(modifier = listModifier, verticalArrangement = arrangement, content = listContent as (Any?) -> Unit) }

            val shape = androidx.compose.foundation.shape.CircleShape
            // The first argument of buttonColors is a background taken from a color resource, and
            // the content color is Transparent.
            val colors = composehelpers.ComposerCalls.value(composer) { androidx.compose.material.ButtonDefaults.buttonColors(composehelpers.ComposerCalls.value(composer) { androidx.compose.ui.res.colorResource(2131100453) }, androidx.compose.ui.graphics.Color.Transparent) }
            val buttonModifier = ((modifier).fillMaxWidth(1.0f)).padding(horizontal = androidx.compose.ui.unit.Dp((padding).toFloat()), vertical = androidx.compose.ui.unit.Dp(0f))
            composer.startReplaceGroup(843100916)
            val changedFragment = composer.changed(fragment)
            var onClick = composer.rememberedValue()
            if (changedFragment || onClick === empty) {
                // The click runs NavigationFragmentAction with the fragment and 1; it is rebuilt
                // only when the fragment changes.
                onClick = NavigationFragmentAction(fragment, 1)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Button(onClick = onClick as () -> Unit, modifier = buttonModifier, shape = shape, colors = colors, content = NavigationComposableLambdas.buttonContent) }
            // Closes the column node, making the LazyColumn and the Button its children.
            composer.endNode()
        }
    }
}
