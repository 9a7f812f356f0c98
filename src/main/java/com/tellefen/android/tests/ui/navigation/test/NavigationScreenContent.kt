/*
 * Builds the test navigation screen only while fragment.isOnline.value is true. The screen is a
 * full-size column node holding a card with TestNavigationFabContent, a LazyColumn whose content
 * comes from PhoneVerificationUiBuilder, and a pill-shaped outlined button that runs
 * NavigationDispatchLambda. The isNavGridMode value from collectAsState feeds both the card
 * content and the list builder. The column node is set up between startReusableNode and endNode,
 * with measure policy, locals, key hash and modifier applied in that order before any child is
 * emitted.
 */
package com.tellefen.android.tests.ui.navigation.test

import androidx.compose.ui.materialize
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.j_2
import androidx.compose.ui.platform.ComposeView

import com.tellefen.android.auth.ui.navigation.loginSignup.PhoneVerificationUiBuilder
import com.tellefen.android.subscription.ui.navigation.NavigationDispatchLambda

import app.callbacks.MultiCallback

class NavigationScreenContent(
    private val fragment: TestNavigationFragment,
    private val composeView: ComposeView
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // With changed 2, 2 and 3 gives 2, so skipToGroupEnd runs when the composer is skipping;
        // 0, 1 and 3 fall through.
        if (changed and 0b0011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (fragment.isOnline.value) {
            val isNavGridMode =
                composehelpers.ComposerCalls.value(composer) { (fragment.viewModel.isNavGridMode).collectAsState() }
            val modifier = androidx.compose.ui.Modifier
            val measurePolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start)
            val compositeKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            val materialized =
                (composer).materialize(androidx.compose.ui.Modifier.fillMaxSize())
            val nodeConstructor = composehelpers.ComposerCalls.Constructor
            // Full-size column layout node holding the screen content
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            // startReusableNode must come before createNode or useNode; the endNode at the end of
            // this branch closes the same node.
            composer.startReusableNode()
            if (composer.inserting) {
                // A new node is created only while inserting; on later passes useNode reuses the
                // existing one.
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, measurePolicy, composehelpers.ComposerCalls.SetMeasurePolicy)
            composehelpers.ComposerCalls.set(composer, localMap, composehelpers.ComposerCalls.SetResolvedCompositionLocals)
            val setCompositeKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
            // The key hash update runs when inserting or when the remembered value differs from
            // the current key hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            composehelpers.ComposerCalls.set(composer, materialized, composehelpers.ComposerCalls.SetModifier)
            // The card spans the full width, has a rectangular shape and 2.5dp elevation; its
            // content is TestNavigationFabContent under key 2031207159.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Card(modifier = (modifier).fillMaxWidth(1.0f), shape = androidx.compose.ui.graphics.RectangleShape, elevation = androidx.compose.ui.unit.Dp(2.5f), content = composehelpers.ComposerCalls.lambda(composer, 2031207159, TestNavigationFabContent(isNavGridMode, fragment))) }
            val listModifier = composehelpers.LayoutCalls.columnWeight(
                (modifier).fillMaxWidth(1.0f)
            )
            // This single spacing of 8 is used three times: as vertical content padding, as the
            // gap between list items, and as padding around the button.
            val spacing = 8f
            val contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = androidx.compose.ui.unit.Dp(0.0f), vertical = androidx.compose.ui.unit.Dp((spacing).toFloat()))
            val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat()))
            composer.startReplaceGroup(1508038644)
            // listContent is rebuilt when fragment changes or isNavGridMode is a different
            // instance; otherwise the remembered builder is reused, so LazyColumn keeps receiving
            // the same content object.
            val k =
                composer.changed(fragment) or composer.changedInstance(isNavGridMode)
            var value = composer.rememberedValue()
            if (k || value == androidx.compose.runtime.Composer.Empty) {
                value = PhoneVerificationUiBuilder(
                    fragment,
                    4,
                    isNavGridMode
                )
                composer.updateRememberedValue(value)
            }
            @Suppress("UNCHECKED_CAST")
            val listContent = value as (Any?) -> Unit
            composer.endReplaceGroup()
            composehelpers.ComposerCalls.run(composer) { androidx.compose.foundation.lazy.LazyColumn(modifier = listModifier, contentPadding = contentPadding, verticalArrangement = arrangement, content = listContent) }
            // CornerSize(50) means 50 percent, so with all four corners set, the button's short
            // ends become half circles.
            val cornerSize = androidx.compose.foundation.shape.CornerSize(50)
            val shape = androidx.compose.foundation.shape.RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize)
            val buttonModifier = ((modifier).fillMaxWidth(1.0f)).padding(androidx.compose.ui.unit.Dp((spacing).toFloat()))
            composer.startReplaceGroup(1508052336)
            // The click handler depends only on fragment, so it is rebuilt only when fragment
            // changes or nothing has been remembered yet.
            val fragmentChanged = composer.changed(fragment)
            var onClick = composer.rememberedValue()
            if (fragmentChanged || onClick == androidx.compose.runtime.Composer.Empty) {
                onClick = NavigationDispatchLambda(
                    5,
                    fragment
                )
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val navigationCallback = onClick as () -> Unit
            composer.endReplaceGroup()
            // The button is the column's last child; its content is
            // OutlinedButtonContent(composeView) under key -761228600.
            composehelpers.LayoutCalls.outlinedButton(
                navigationCallback,
                buttonModifier,
                false,
                shape,
                null,
                composehelpers.ComposerCalls.lambda(composer, -761228600, OutlinedButtonContent(composeView)),
                composer,
                805306416,
                476
            )
            // Closes the node opened by startReusableNode; the card, list and button emitted above
            // sit inside it.
            composer.endNode()
        }
    }
}
