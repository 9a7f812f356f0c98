/*
 * Holds five values, each built by a_2 from a fixed key, false and an object whose invoke draws
 * one unvarying element. These are a p3_2.a.a call, two B1_2.a icons from drawable resources, a
 * StatusLegend and a literal text. All bodies share one guard: when the masked changed bits hit a
 * set value and composer.s() is true, only composer.w() runs. As members of an object, the vals
 * are created once and reused by every caller.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.layout.z0_2
import androidx.compose.foundation.lazy.c_2
import androidx.compose.material.B1_2
import androidx.compose.material.R3_2
import androidx.compose.material.p3_2
import androidx.compose.runtime.j_2
import com.tellefen.android.pastyearquestion.ui.components.StatusLegend
import composehelpers.U
import composehelpers.s
import composehelpers.w
import composehelpers.a

/**
 * Composable lambdas shared by the quiz home screen.
 */
object QuizHomeLambdas {

    val progressIndicatorLambda = androidx.compose.runtime.internal.a_2(102085203, false,
        object : (j_2, Int) -> Unit {
            override fun invoke(composer: j_2, changed: Int) {
                // Two-parameter bodies mask changed with 3 and skip only on 2. For example,
                // changed 2 with s() true just calls w(), while changed 0 or 3 always draws.
                if ((changed and 3) == 2 && composer.s()) {
                    composer.w()
                } else {
                    p3_2.a.a(null, 0, 0L, composer, 48, 5)
                }
            }
        }
    )

    // Icon drawn from a drawable resource
    val arrowIconLambda = androidx.compose.runtime.internal.a_2(-1753539955, false,
        object : (j_2, Int) -> Unit {
            override fun invoke(composer: j_2, changed: Int) {
                if ((changed and 3) == 2 && composer.s()) {
                    composer.w()
                } else {
                    B1_2.a(U.d_2.a(2131231009, composer, 0), null, null, 0L, composer, 48, 12)
                }
            }
        }
    )

    // Icon drawn from a drawable resource
    val menuIconLambda = androidx.compose.runtime.internal.a_2(547716278, false,
        object : (j_2, Int) -> Unit {
            override fun invoke(composer: j_2, changed: Int) {
                if ((changed and 3) == 2 && composer.s()) {
                    composer.w()
                } else {
                    // The two icons differ only in the resource id given to U.d_2.a; the null
                    // arguments and the flags 48 and 12 are the same for both.
                    B1_2.a(U.d_2.a(2131231007, composer, 0), null, null, 0L, composer, 48, 12)
                }
            }
        }
    )

    // Lazy list item content
    val lazyItemLambda = androidx.compose.runtime.internal.a_2(1446050315, false,
        object : (c_2, j_2, Int) -> Unit {
            override fun invoke(itemScope: c_2, composer: j_2, changed: Int) {
                // Scoped bodies mask with 0x11 and skip on 16, which means bit 4 set and bit 0
                // clear. Changed 16 can skip, while 17 always draws; the scope parameter is never
                // read.
                if ((changed and 0x11) == 16 && composer.s()) {
                    composer.w()
                } else {
                    // StatusLegend gets true and flag 6 on every call; the item depends on nothing
                    // passed to it.
                    StatusLegend(true, composer, 6)
                }
            }
        }
    )

    // Row content of the submit button
    val submitButtonLambda = androidx.compose.runtime.internal.a_2(1077621607, false,
        object : (z0_2, j_2, Int) -> Unit {
            override fun invoke(rowScope: z0_2, composer: j_2, changed: Int) {
                if ((changed and 0x11) == 16 && composer.s()) {
                    composer.w()
                } else {
                    // The label is a literal, so this row's text never varies; every other
                    // argument and the 131070 mask are constants.
                    R3_2.b(
                        "Submit Quiz", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070
                    )
                }
            }
        }
    )
}
