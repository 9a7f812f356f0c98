/*
 * Builds the gift card section: a full-width column, padded 16 dp, with 8 dp between children. It
 * holds a semibold "Gift Cards" title, a themed description and two full-width outlined buttons.
 * The column node is emitted directly through the composer: its measure policy, resolved locals,
 * key hash and modifier are set before any child is added. Each button's click handler is read
 * with p1.f() between a p1.L/p1.D pair. A new handler is made only when that read returns
 * Composer.Empty, and it is then handed to p1.E, so later passes use whatever p1.f() returns. The
 * navigation holder given to the constructor is passed into both handlers.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.ui.materialize
import composehelpers.s
import composehelpers.w
import composehelpers.F
import composehelpers.A
import composehelpers.u
import composehelpers.r
import composehelpers.l
import composehelpers.t
import composehelpers.B
import composehelpers.f
import composehelpers.y
import composehelpers.L
import composehelpers.E
import composehelpers.D
import composehelpers.J
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.S3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u1_2
import composeutils.UiNodes as g_2
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.i
import resources.ColorResources
import com.tellefen.android.design.compose.ThemedContainer
import com.tellefen.android.metadata.ui.NavigationActionLambda
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterAction
import composeutils.NodeUpdates
import shape.Shapes
import kotlin.jvm.functions.Function2

/**
 * navController is the holder passed to both button handlers; it is not read here.
 */
class GiftCardsSection(val navController: u1_2<i>) : Function2<j_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: j_2, p2: Int) {
        // When the flags masked with 3 equal 2 and p1.s() returns true, only p1.w() runs and the
        // whole column is left out.
        if ((p2 and 3) == 2 && p1.s()) {
            p1.w()
        } else {
            val baseModifier = androidx.compose.ui.Modifier
            // baseModifier is kept on its own because the buttons start from it as well, without
            // this padding.
            val modifier = ((baseModifier).fillMaxWidth(1.0f)).padding(androidx.compose.ui.unit.Dp(16f))
            // Vertical arrangement spaced by 8 dp with children aligned to Start; the policy is
            // set on the node further down.
            val maxItemSize = composehelpers.ComposerCalls.columnMeasurePolicy(p1, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f)), androidx.compose.ui.Alignment.Start)
            val layoutContent = p1
            // Read before the node is emitted; the hash check below compares p1.f() against this
            // value.
            val currentCompositeKeyHash = layoutContent.F()
            val intrinsicSize = layoutContent.A()
            val element = (layoutContent).materialize(modifier)
            val changedOptionalModifier = composehelpers.ComposerCalls.Constructor
            // Emits the column's layout node.
            if (layoutContent.u() !is androidx.compose.runtime.Applier<*>) {
                // Reached only when p1.u() is not an Applier.
                composehelpers.ComposerCalls.invalidApplier()
            }
            layoutContent.r()
            // p1.l() picks between p1.t with the node constructor and p1.B().
            if (layoutContent.l()) {
                layoutContent.t(changedOptionalModifier)
            } else {
                layoutContent.B()
            }
            composehelpers.ComposerCalls.set(p1, maxItemSize, composehelpers.ComposerCalls.SetMeasurePolicy)
            composehelpers.ComposerCalls.set(p1, intrinsicSize, composehelpers.ComposerCalls.SetResolvedCompositionLocals)
            val useNode = composehelpers.ComposerCalls.SetCompositeKeyHash
            // The hash is pushed when p1.l() is true or when p1.f() differs from the value read at
            // the start by p1.F().
            if (layoutContent.l() || layoutContent.f() != currentCompositeKeyHash) {
                NodeUpdates.updateCompositeKeyHash(
                    currentCompositeKeyHash,
                    p1,
                    currentCompositeKeyHash,
                    useNode
                )
            }
            // The modifier is set last of the four node values, after the key hash.
            composehelpers.ComposerCalls.set(p1, element, composehelpers.ComposerCalls.SetModifier)
            // The title style is body1 from the typography read out of LocalTypography; the read
            // fails if that value is not an S3_2.
            composehelpers.ComposerCalls.run(p1) { androidx.compose.material.Text(text = "Gift Cards", fontWeight = FontWeight.SemiBold, style = (p1.y(composehelpers.ComposerCalls.LocalTypography) as S3_2).body1) }
            // Description content comes from NavigationComposables.giftCardDescription, inside
            // ThemedContainer.
            composehelpers.ComposerCalls.run(p1) { ThemedContainer(composehelpers.ComposerCalls.slot(NavigationComposables.giftCardDescription)) }
            p1.L(722146349)
            var firstAction = p1.f()
            val empty = androidx.compose.runtime.Composer.Empty
            if (firstAction === empty) {
                // ChapterAction is built with 8 and the navigation holder; the number is passed on
                // unchanged.
                firstAction = ChapterAction(8, navController)
                p1.E(firstAction)
            }
            // The cast assumes that any stored value is a zero-argument function.
            val firstOnClick = firstAction as Function0<Unit>
            p1.D()
            val fillWidth = (baseModifier).fillMaxWidth(1.0f)
            val buttonShape = Shapes.defaultShape
            // Both buttons share fillMaxWidth, Shapes.defaultShape and outlined colours. Only the
            // content colour resource and the label differ; this one uses
            // manageGiftCardsButtonLabel.
            composehelpers.ComposerCalls.run(p1) { androidx.compose.material.Button(onClick = firstOnClick, modifier = fillWidth, shape = buttonShape, colors = composehelpers.ComposerCalls.value(p1) { androidx.compose.material.ButtonDefaults.outlinedButtonColors(contentColor = composehelpers.ComposerCalls.color(ColorResources.colorResource(2131100425, p1))) }, content = composehelpers.ComposerCalls.slot(NavigationComposables.manageGiftCardsButtonLabel)) }
            p1.L(722170612)
            var secondAction = p1.f()
            // This compares against the same Composer.Empty value fetched before the first button.
            if (secondAction === empty) {
                // NavigationActionLambda gets 28 and the same navigation holder.
                secondAction = NavigationActionLambda(28, navController)
                p1.E(secondAction)
            }
            val secondOnClick = secondAction as Function0<Unit>
            p1.D()
            // Second button, labelled with redeemGiftCardButtonLabel, using colour resource
            // 2131100453.
            composehelpers.ComposerCalls.run(p1) { androidx.compose.material.Button(onClick = secondOnClick, modifier = (baseModifier).fillMaxWidth(1.0f), shape = buttonShape, colors = composehelpers.ComposerCalls.value(p1) { androidx.compose.material.ButtonDefaults.outlinedButtonColors(contentColor = composehelpers.ComposerCalls.color(ColorResources.colorResource(2131100453, p1))) }, content = composehelpers.ComposerCalls.slot(NavigationComposables.redeemGiftCardButtonLabel)) }
            // p1.J() is the last call in this branch, after both buttons.
            p1.J()
        }
    }
}
