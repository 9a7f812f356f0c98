package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.u1_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.text.font.C_2
import androidx.navigation.i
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
            val baseModifier = androidx.compose.ui.h_2.a_2.a
            val modifier = p0_2.f(
                B0_2.d(baseModifier, 1.0f),
                16
            )
            val maxItemSize = r_2.a(
                e_2.g(8),
                androidx.compose.ui.b_2.a_2.m,
                p1,
                6
            )
            val layoutContent = p1
            val currentCompositeKeyHash = layoutContent.F()
            val intrinsicSize = layoutContent.A()
            val element = androidx.compose.ui.g_2.c(layoutContent, modifier)
            val changedOptionalModifier = g_2.a_2.b_4
            // Emits the column's layout node.
            if (layoutContent.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            layoutContent.r()
            if (layoutContent.l()) {
                layoutContent.t(changedOptionalModifier)
            } else {
                layoutContent.B()
            }
            Z0_2.b(
                g_2.a_2.f,
                p1,
                maxItemSize
            )
            Z0_2.b(
                g_2.a_2.e_4,
                p1,
                intrinsicSize
            )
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
            Z0_2.b(
                g_2.a_2.d_4,
                p1,
                element
            )
            // The heading is a fixed literal, so it is not localised like the other labels.
            R3_2.b(
                "Gift Cards",
                null,
                0L,
                0L,
                null,
                C_2.I,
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
                (p1.y(T3_2.b) as S3_2).i,
                p1,
                196614,
                0,
                65502
            )
            ThemedContainer(NavigationComposables.ResourceButtonLambdaB, p1, 6)
            // The first action is created only when its slot holds the empty marker. It does not
            // depend on navController changing, so the stored lambda stays for later runs.
            p1.L(722146349)
            var firstAction = p1.f()
            // The same empty marker is compared in both action lookups.
            val empty = j_2.a_2.a
            if (firstAction === empty) {
                firstAction = ChapterAction(8, navController)
                p1.E(firstAction)
            }
            val firstOnClick = firstAction as Function0<Unit>
            p1.D()
            val fillWidth = B0_2.d(baseModifier, 1.0f)
            // Both buttons share this shape and full width. They differ only in colour resource
            // and label content.
            val buttonShape = Shapes.defaultShape
            androidx.compose.material.L_2.b(
                firstOnClick,
                fillWidth,
                false,
                buttonShape,
                androidx.compose.material.J_2.c(0L, ColorResources.colorResource(2131100425, p1), p1, 5),
                NavigationComposables.PlanAccessLambda,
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
                B0_2.d(baseModifier, 1.0f),
                false,
                buttonShape,
                androidx.compose.material.J_2.c(0L, ColorResources.colorResource(2131100453, p1), p1, 5),
                NavigationComposables.TelleFenPassHeaderLambda,
                p1,
                805306422,
                348
            )
            p1.J()
        }
    }
}
