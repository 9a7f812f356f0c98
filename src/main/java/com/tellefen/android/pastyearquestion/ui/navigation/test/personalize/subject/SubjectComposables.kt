/*
 * Holds fixed content pieces: objects that each pass one fixed label to R3_2.b, or a value and a
 * description to B1_2.a or B1_2.b. Each object also gets a wrapper built by
 * androidx.compose.runtime.internal.a_2 with a fixed integer and false. Every object first checks
 * its integer argument and s(); when the skip case holds, it calls w() instead of emitting
 * anything. The wrappers are created when SubjectComposables is first initialized and are shared
 * by every caller.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import J7.p_2
import J7.q_2
import androidx.compose.foundation.layout.z0_2
import androidx.compose.material.B1_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.j_2
import composehelpers.U
import composehelpers.s
import composehelpers.w

object SubjectComposables {

    object ProceedButtonContent : q_2<z0_2, j_2, Int, Unit> {
        override fun c(p1: z0_2, p2: j_2, p3: Int) {
            // Here p3 is masked with 0x11, and w() is called only when the result is exactly 16
            // and p2.s() is true. For p3 = 16, s() decides; p3 = 17 gives 17 and always emits the
            // label.
            if ((p3 and 0x11) == 16 && p2.s()) {
                p2.w()
            } else {
                R3_2.b(
                    "Proceed to Next", null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null,
                    null, p2, 6, 0, 131070
                )
            }
        }
    }

    val proceedButtonLambda = androidx.compose.runtime.internal.a_2(1572618142, false, ProceedButtonContent)

    object EnterTitleLabel : p_2<j_2, Int, Unit> {
        override fun invoke(p1: j_2, p2: Int) {
            // The label is emitted unless p2 and 3 equals 2 while p1.s() is true. For p2 = 6 the
            // result is 2, so s() decides; p2 = 3 gives 3 and always emits. The other four p_2
            // objects use the same test.
            if ((p2 and 3) != 2 || !p1.s()) {
                R3_2.b(
                    "Enter Title", null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null,
                    null, p1, 6, 0, 131070
                )
            } else {
                p1.w()
            }
        }
    }

    val enterTitleLambda = androidx.compose.runtime.internal.a_2(-295039085, false, EnterTitleLabel)

    object TotalTimeLabel : p_2<j_2, Int, Unit> {
        override fun invoke(p1: j_2, p2: Int) {
            if ((p2 and 3) != 2 || !p1.s()) {
                R3_2.b(
                    "Total Time (in minutes)", null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, p1, 6, 0,
                    131070
                )
            } else {
                p1.w()
            }
        }
    }

    val totalTimeLambda = androidx.compose.runtime.internal.a_2(-2076268534, false, TotalTimeLabel)

    object GroupByLabel : p_2<j_2, Int, Unit> {
        override fun invoke(p1: j_2, p2: Int) {
            if ((p2 and 3) != 2 || !p1.s()) {
                R3_2.b(
                    "Group By", null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null,
                    null, p1, 6, 0, 131070
                )
            } else {
                p1.w()
            }
        }
    }

    val groupByLambda = androidx.compose.runtime.internal.a_2(2120260649, false, GroupByLabel)

    object MinusIconContent : p_2<j_2, Int, Unit> {
        override fun invoke(p1: j_2, p2: Int) {
            if ((p2 and 3) != 2 || !p1.s()) {
                val minus = U.d_2.a(2131230895, p1, 0)
                B1_2.a(minus, "Minus", null, 0L, p1, 48, 12)
            } else {
                p1.w()
            }
        }
    }

    object AddIconContent : p_2<j_2, Int, Unit> {
        override fun invoke(p1: j_2, p2: Int) {
            if ((p2 and 3) != 2 || !p1.s()) {
                // Unlike MinusIconContent, the value comes from z.a_2.a() instead of U.d_2.a and
                // goes to B1_2.b rather than B1_2.a; both pass 48 and 12.
                val add = z.a_2.a()
                B1_2.b(add, "Add", null, 0L, p1, 48, 12)
            } else {
                p1.w()
            }
        }
    }

    val minusIconLambda = androidx.compose.runtime.internal.a_2(-899620902, false, MinusIconContent)

    val addIconLambda = androidx.compose.runtime.internal.a_2(-605178045, false, AddIconContent)

}
