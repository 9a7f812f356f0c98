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
import androidx.compose.material.Typography as S3_2
import androidx.compose.runtime.Composer as j_2
import androidx.compose.runtime.State as u1_2
import composeutils.UiNodes as g_2
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController as i
import colors.ColorResources
import com.tellefen.android.design.compose.ThemedContainer
import com.tellefen.android.metadata.ui.NavigationActionLambda
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterAction
import composeutils.NodeUpdates
import shape.Shapes
import kotlin.jvm.functions.Function2

/**
 * Column with a "Gift Cards" heading, a themed container and two full-width buttons. Both buttons
 * act on the navController holder.
 */
class GiftCardsSection(val navController: u1_2<i>) : Function2<j_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: j_2, p2: Int) {
        if ((p2 and 3) == 2 && p1.s()) {
            p1.w()
        } else {
            val baseModifier = androidx.compose.ui.Modifier
            val modifier = ((baseModifier).fillMaxWidth(1.0f)).padding(androidx.compose.ui.unit.Dp((16).toFloat()))
            val maxItemSize = composehelpers.ComposerCalls.columnMeasurePolicy(p1, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((8).toFloat())), androidx.compose.ui.Alignment.Start)
            val layoutContent = p1
            val currentCompositeKeyHash = layoutContent.F()
            val intrinsicSize = layoutContent.A()
            val element = (layoutContent).materialize(modifier)
            val changedOptionalModifier = g_2.a_2.b_4
            // Emits the column's layout node.
            if (layoutContent.u() !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            layoutContent.r()
            if (layoutContent.l()) {
                layoutContent.t(changedOptionalModifier)
            } else {
                layoutContent.B()
            }
            composehelpers.ComposerCalls.set(p1, maxItemSize, g_2.a_2.f)
            composehelpers.ComposerCalls.set(p1, intrinsicSize, g_2.a_2.e_4)
            val useNode = g_2.a_2.g
            // The key hash is rewritten on the l() path, or when f() differs from the hash read
            // earlier from F().
            if (layoutContent.l() || layoutContent.f() != currentCompositeKeyHash) {
                NodeUpdates.updateCompositeKeyHash(
                    currentCompositeKeyHash,
                    p1,
                    currentCompositeKeyHash,
                    useNode
                )
            }
            composehelpers.ComposerCalls.set(p1, element, g_2.a_2.d_4)
            // The heading is a fixed literal, so it is not localised like the other labels.
            composehelpers.ComposerCalls.run(p1) { androidx.compose.material.Text(text = "Gift Cards", fontWeight = FontWeight.SemiBold, style = (p1.y(composehelpers.ComposerCalls.LocalTypography) as S3_2).body1) }
            ThemedContainer(NavigationComposables.giftCardDescription, p1, 6)
            // The first action is created only when its slot holds the empty marker. It does not
            // depend on navController changing, so the stored lambda stays for later runs.
            p1.L(722146349)
            var firstAction = p1.f()
            // The same empty marker is compared in both action lookups.
            val empty = androidx.compose.runtime.Composer.Empty
            if (firstAction === empty) {
                firstAction = ChapterAction(8, navController)
                p1.E(firstAction)
            }
            val firstOnClick = firstAction as Function0<Unit>
            p1.D()
            val fillWidth = (baseModifier).fillMaxWidth(1.0f)
            // Both buttons share this shape and full width. They differ only in colour resource
            // and label content.
            val buttonShape = Shapes.defaultShape
            androidx.compose.material.L_2.b(
                firstOnClick,
                fillWidth,
                false,
                buttonShape,
                androidx.compose.material.J_2.c(0L, ColorResources.colorResource(2131100425, p1), p1, 5),
                NavigationComposables.manageGiftCardsButtonLabel,
                p1,
                805306422,
                348
            )
            p1.L(722170612)
            var secondAction = p1.f()
            // Same rule as the first action: the holder is captured once and never re-checked.
            if (secondAction === empty) {
                secondAction = NavigationActionLambda(28, navController)
                p1.E(secondAction)
            }
            val secondOnClick = secondAction as Function0<Unit>
            p1.D()
            androidx.compose.material.L_2.b(
                secondOnClick,
                (baseModifier).fillMaxWidth(1.0f),
                false,
                buttonShape,
                androidx.compose.material.J_2.c(0L, ColorResources.colorResource(2131100453, p1), p1, 5),
                NavigationComposables.redeemGiftCardButtonLabel,
                p1,
                805306422,
                348
            )
            p1.J()
        }
    }
}
