/*
 * Emits one layout node holding two elements, each built by L_2.c and each bound to the same
 * fragment. The flow runs in order. First it makes a modifier with a fill of 1.0 and a gap of 8.
 * Then it creates or reuses the node through p1 and writes the measure policy, local map,
 * composite key and modifier into it. Finally it emits the two elements in order and closes the
 * node with p1.J(). Both elements take their enabled flag from
 * fragment.viewModel.config.timeAllotted, so they are always enabled or disabled together. Each
 * click lambda is kept in p1 between runs rather than rebuilt every time.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.material.J_2
import androidx.compose.material.L_2
import androidx.compose.material.a0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.h_2
import androidx.compose.ui.node.g_2
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.L
import composehelpers.a
import composehelpers.a_2
import composehelpers.c
import composehelpers.d
import composehelpers.e
import composehelpers.f
import composehelpers.g
import composehelpers.k
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y
import composehelpers.m

class ActionButtonsContent(
    @JvmField val fragment: PrepareTestOrPracticeFragment,
) : J7.p_2<j_2, Int, z7.y_2> {

    override fun invoke(p1: j_2, p2: Int): z7.y_2 {
        // The body runs unless the low two bits of p2 equal 2 and p1.s() is true; in that single
        // case p1.w() runs instead and nothing is emitted.
        if ((p2 and 3) != 2 || !p1.s()) {
            val baseModifier = h_2.a_2.a
            val fillFraction = B0_2.d(baseModifier, 1.0f)
            val gap = 8f
            val paddingModifier = p0_2.f(fillFraction, gap)
            val columnMeasurePolicy = r_2.a(e_2.c, androidx.compose.ui.b_2.a_2.m, p1, 0)
            val compositeKey = p1.F()
            val localMap = p1.A()
            val composedModifier = androidx.compose.ui.g_2.c(p1, paddingModifier)
            val layoutNode = g_2.a_2.b_4
            if (p1.u() !is androidx.compose.runtime.d_2<*>) {
                r0_2.q()
            }
            p1.r()
            // When p1.l() is true a new node is made from the layoutNode factory; otherwise p1.B()
            // is called and the existing node is kept.
            if (p1.l()) {
                p1.t(layoutNode)
            } else {
                p1.B()
            }

            Z0_2.b(g_2.a_2.f, p1, columnMeasurePolicy)
            Z0_2.b(g_2.a_2.e_4, p1, localMap)

            val setCompositeKeyHash = g_2.a_2.g
            // The key hash is written only for a new node or when the value stored in p1 differs
            // from compositeKey, so an unchanged key causes no write.
            if (p1.l() || p1.f() != compositeKey) {
                B5.c_2.v(compositeKey, p1, compositeKey, setCompositeKeyHash)
            }

            Z0_2.b(g_2.a_2.d_4, p1, composedModifier)

            val buttonShape = w.i.a
            val colorsLocal = a0_2.a_5
            // Both colors come from e() of the value read through colorsLocal: one passes through
            // x_2.c with 0.12, the other is used as read. The second element repeats this with
            // g().
            val firstButtonColors = J_2.d(
                x_2.c(0.12f, (p1.y(colorsLocal) as androidx.compose.material.Z_2).e()),
                (p1.y(colorsLocal) as androidx.compose.material.Z_2).e(),
                p1,
                4
            )

            val fragment = fragment
            // Buttons are enabled only when at least 1000 units of time are allotted
            val firstEnabled = fragment.viewModel.config.timeAllotted >= 1000L
            val firstModifier = B0_2.d(baseModifier, 1.0f)

            // Group key -1556773220 brackets only the lambda lookup; p1.D() closes it before L_2.c
            // is called.
            p1.L(-1556773220)
            val firstChanged = p1.k(fragment)
            var firstLambda = p1.f()
            val emptySlot = j_2.a_2.a
            // A new TextButtonClickAction is stored only when p1.k(fragment) reports a change or
            // the slot holds j_2.a_2.a. Runs with the same fragment reuse one lambda instance.
            if (firstChanged || firstLambda === emptySlot) {
                firstLambda = TextButtonClickAction(fragment, 1)
                p1.E(firstLambda)
            }
            val firstOnClick = firstLambda as () -> Unit
            p1.D()

            L_2.c(
                firstOnClick,
                firstModifier,
                firstEnabled,
                buttonShape,
                firstButtonColors,
                null,
                PracticeModeComposables.textButtonLambda,
                p1,
                805306416,
                344
            )

            // Same threshold as the first element: a timeAllotted of 999 disables both, and 1000
            // enables both.
            val secondEnabled = fragment.viewModel.config.timeAllotted >= 1000L
            val secondButtonColors = J_2.d(
                x_2.c(0.12f, (p1.y(colorsLocal) as androidx.compose.material.Z_2).g()),
                (p1.y(colorsLocal) as androidx.compose.material.Z_2).g(),
                p1,
                4
            )
            // Unlike firstModifier, this passes gap as the second of p0_2.j's four values with the
            // rest at 0. Only this element carries the extra 8 spacing.
            val secondModifier = p0_2.j(B0_2.d(baseModifier, 1.0f), 0.0f, gap, 0.0f, 0.0f, 13)

            p1.L(-1556742628)
            val secondChanged = p1.k(fragment)
            var secondLambda = p1.f()
            if (secondChanged || secondLambda === emptySlot) {
                secondLambda = SecondTextButtonClickAction(fragment, 2)
                p1.E(secondLambda)
            }
            val secondOnClick = secondLambda as () -> Unit
            p1.D()

            L_2.c(
                secondOnClick,
                secondModifier,
                secondEnabled,
                buttonShape,
                secondButtonColors,
                null,
                PracticeModeComposables.secondTextButtonLambda,
                p1,
                805306416,
                344
            )

            // Pairs with p1.r() above; both L_2.c calls are emitted between them, first element
            // before second.
            p1.J()
        } else {
            p1.w()
        }
        return z7.y_2.a
    }
}
