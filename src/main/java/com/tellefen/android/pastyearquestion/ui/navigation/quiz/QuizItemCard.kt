/*
 * Emits one entry for a QuizSummary: a layout node measured by rowMeasurePolicy that holds the
 * title text, a header from QuizItemHeader, and a clickable element whose handler is an
 * IndexedClickAction on the fragment and item. The node is opened by composer.r(), then either t
 * or B runs, then Z0_2.b writes its properties, and composer.J() ends it. These calls must stay
 * paired and in this order. The click handler is rebuilt only when a composer.k check returns
 * true; otherwise the value from composer.f() is reused.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import app.callbacks.MultiCallback
import com.tellefen.android.design.compose.ContentWrapper
import com.tellefen.android.pastyearquestion.models.QuizSummary
import com.tellefen.android.pastyearquestion.ui.components.IndexedClickAction
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.a
import composehelpers.m

class QuizItemCard(
    val item: QuizSummary,
    val fragment: QuizHomeFragment
) :
    Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.s()) {
            val baseModifier = androidx.compose.ui.h_2.a_2.a
            // p0_2.f wraps the result of B0_2.d, so the 16f value is applied on top of the
            // modifier that already carries 1.0f.
            val paddedModifier = p0_2.f(
                B0_2.d(
                    baseModifier,
                    1.0f
                ), 16f
            )
            // The measure policy is built from e_2.g(8f) and the b_2.a_2.m constant, with 6 as the
            // last argument to r_2.a.
            val rowMeasurePolicy =
                androidx.compose.foundation.layout.r_2.a(
                    androidx.compose.foundation.layout.e_2.g(8f),
                    androidx.compose.ui.b_2.a_2.m, composer, 6
                )
            val property = composer.F()
            val modifier = composer.A()
            val materializedModifier = androidx.compose.ui.g_2.c(composer, paddedModifier)
            val function2 = androidx.compose.ui.node.g_2.a_2.b_4

            // If composer.u() returns anything other than a d_2 instance, r0_2.q() runs and a
            // NullPointerException is thrown, so nothing below is emitted.
            if (composer.u() !is androidx.compose.runtime.d_2)  {
                r0_2.q()
                throw NullPointerException()

            }
            composer.r()
            // Exactly one of composer.t(function2) and composer.B() runs, chosen by composer.l(),
            // before any Z0_2.b property write.
            if (composer.l()) {
                composer.t(function2)

            } else {
                composer.B()
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, rowMeasurePolicy)

            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, modifier)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // startKeyedGroup runs when composer.l() is true or when composer.f() differs from the
            // value captured from composer.F(). An equal value with l() false skips the call.
            if (composer.l() || composer.f() != property) {
                MultiCallback.startKeyedGroup(property, composer, property, setKeyHash)

            }

            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materializedModifier)
            // The title goes through R3_2.b with every other argument left at zero, null or false.
            R3_2.b(
                item.title,
                null,
                0L,
                0L,
                null,
                null,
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
                null,
                composer,
                0,
                0,
                131070
            )
            // The header lambda is wrapped by b_2.c under key -1212285528 and then by
            // ContentWrapper.wrap, so it is built from the same item as the title.
            ContentWrapper.wrap(
                androidx.compose.runtime.internal.b_2.c(-1212285528, QuizItemHeader(item), composer),
                composer,
                6
            )
            val elevation =
                w.i.a
            // This modifier repeats B0_2.d(baseModifier, 1.0f) without the p0_2.f step, so the
            // clickable element does not get the 16f value.
            val defaultMinSize = B0_2.d(baseModifier, 1.0f)
            composer.L(609277293)
            // The non-short-circuit or calls composer.k for both the fragment and the item on
            // every pass. The handler is rebuilt if either call returns true.
            val item3 = composer.k(fragment) or composer.k(item)
            var item2 = composer.f()
            if (item3 || item2 == j_2.a_2.a) {
                item2 = IndexedClickAction(fragment, 7, item)
                composer.E(item2)

            }
            @Suppress("UNCHECKED_CAST")
            val onClick = item2 as () -> Unit
            composer.D()
            // The clickable element receives the handler, the modifier without the 16f value, the
            // elevation from w.i.a, and QuizComposableSingletons.cardContent as its content slot.
            androidx.compose.material.L_2.b(
                onClick,
                defaultMinSize,
                false,
                elevation, null, QuizComposableSingletons.cardContent,
                composer,
                805306416, 476
            )
            // Because this comes after the title, the header and the clickable element, all three
            // are emitted inside the node opened by composer.r().
            composer.J()

        } else {
            composer.w()

        }
    }
}
