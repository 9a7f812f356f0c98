/*
 * Emits the header line for a QuizSummary: a layout node measured by w0_2.b that holds the
 * subtitle, the quiz type shown as a badge, and the formatted time. The node goes through the same
 * sequence as in QuizItemCard: composer.r(), then t or B, then the Z0_2.b property writes, ending
 * with composer.J(). Removing or reordering these calls leaves the node unbalanced. Both badge
 * colors come from the g() value of the Z_2 read through composer.y(a0_2.a_5). The text color
 * combines it through x_2.c with a float read through g0_2.a_5, and the background uses a fixed
 * 0.12f.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.R3_2
import androidx.compose.material.Z_2
import androidx.compose.material.a0_2
import androidx.compose.material.g0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import app.callbacks.MultiCallback
import com.tellefen.android.pastyearquestion.models.QuizSummary
import format.TimeFormat
import w.a
import java.util.Locale
import composehelpers.A
import composehelpers.B
import composehelpers.F
import composehelpers.J
import composehelpers.a_2
import composehelpers.c
import composehelpers.f
import composehelpers.g
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y
import composehelpers.a
import composehelpers.i
import composehelpers.k

class QuizItemHeader(
    val item: QuizSummary
) : Function2<j_2, Int, Unit> {
    override fun invoke(
        composer: j_2,
        changed: Int
    ) {
        if ((changed and 3) != 2 || !composer.s()) {
            val startPadding = androidx.compose.foundation.layout.e_2.g(8f)
            val verticalAlignment = androidx.compose.ui.b_2.a_2.k
            val baseModifier = androidx.compose.ui.h_2.a_2.a
            // The policy gets e_2.g(8f) and the b_2.a_2.k constant, unlike the card, which uses
            // b_2.a_2.m through r_2.a.
            val rowMeasurePolicy = w0_2.b(
                startPadding,
                verticalAlignment,
                composer,
                54
            )

            val property = composer.F()
            val modifier = composer.A()
            val materializedModifier = androidx.compose.ui.g_2.c(composer, baseModifier)
            val function2 = androidx.compose.ui.node.g_2.a_2.b_4

            // Any composer.u() result that is not a d_2 runs r0_2.q() and then throws a
            // NullPointerException before the node is opened.
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
                throw NullPointerException()

            }
            composer.r()
            // composer.l() chooses composer.t(function2) or composer.B(), never both, and the
            // Z0_2.b writes below depend on this step having run.
            if (composer.l()) {
                composer.t(function2)

            } else {
                composer.B()
            }

            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, rowMeasurePolicy)

            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, modifier)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The keyed group is started only when composer.l() is true or composer.f() no longer
            // equals the value from composer.F().
            if (composer.l() || composer.f() != property) {
                MultiCallback.startKeyedGroup(property, composer, property, setKeyHash)

            }

            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materializedModifier)
            // The subtitle is the first child, shown with default arguments apart from the text.
            R3_2.b(
                item.subTitle,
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
            var value = item.type
            // Capitalize the first letter of the type label
            if (value.length > 0) {
                // Locale.ROOT keeps the result independent of the device language; for example,
                // "mock test" becomes "Mock test". value[0] is reached only because the length
                // check rules out an empty type.
                value = value[0].toString().uppercase(Locale.ROOT) + value.substring(1)

            }
            val colorsLocal = a0_2.a_5
            // composer.y returns an untyped value; if it is not a Z_2, the cast throws a
            // ClassCastException.
            val baseColor = (composer.y(colorsLocal) as Z_2).g()
            val textColor = androidx.compose.ui.graphics.x_2.c((composer.y(g0_2.a_5) as Number).toFloat(), baseColor)
            val fontWeight = androidx.compose.ui.text.font.C_2.H
            // The same Z_2 color is read a second time and combined with a fixed 0.12f, so the
            // badge background follows the same source color as the text.
            val badgeColor = androidx.compose.ui.graphics.x_2.c(0.12f, (composer.y(colorsLocal) as Z_2).g())
            // The modifier is built inside out: h_2.b applies badgeColor and the w.i.a(2f) shape
            // to baseModifier, and p0_2.g then adds 8f and 2f around that. The text color and font
            // weight are passed explicitly, unlike the other texts.
            R3_2.b(
                value,
                p0_2.g(
                    androidx.compose.foundation.h_2.b(
                        baseModifier,
                        badgeColor,
                        w.i.a(2f)
                    ),
                    8f, 2f
                ), textColor, 0L, null, fontWeight, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null,
                composer,
                196608,
                0, 131032
            )
            // TimeFormat.format turns item.time into the third text, which follows the badge.
            R3_2.b(
                TimeFormat.format(item.time),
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
            // Pairs with the earlier composer.r(); the time text is emitted before it.
            composer.J()

        } else {
            composer.w()

        }
    }
}
