/*
 * Four objects implement Kotlin function types, and each is wrapped once by a_2 with its own
 * integer and false. The result is kept in a @JvmField property, so Java code reads it as a plain
 * static field. Three of them hand an icon and a label to B1_2.b. EmptyChaptersContent hands the
 * text "No Chapters Found" and a modifier to R3_2.b. Every invoke first masks its Int argument and
 * calls s() on the j_2 argument, and it calls w() instead of drawing when both tests pass.
 */
package com.tellefen.android.metadata.ui.common

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.lazy.grid.t_2
import androidx.compose.material.B1_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.j_2
import icons.ArrowBackIcon
import closeicons.CloseIcons
import composehelpers.j
import composehelpers.s
import composehelpers.w
import composehelpers.y
import composehelpers.a_2
import composehelpers.a

object ChaptersComposables {
    /**
     * Object properties are initialized with ChaptersComposables itself, so each of these four a_2
     * calls runs once, not on every read of the field.
     */
    @JvmField
    val navigateUpLambda = a_2(-1827887823, false, NavigateUpButton)

    @JvmField
    val emptyChaptersLambda = a_2(2039007100, false, EmptyChaptersContent)

    @JvmField
    val closeLambda = a_2(413480689, false, CloseButton)

    @JvmField
    val navigateUpCopyLambda = a_2(-1186907563, false, NavigateUpButtonCopy)

    object NavigateUpButton : Function2<j_2, Int, Unit>  {
        override fun invoke(p1: j_2, p2: Int) {
            var composer = p1
            // p2 and 3 keeps the two lowest bits: p2 = 2 or 6 gives 2 and leaves the choice to
            // s(), while p2 = 0, 1 or 3 always reaches B1_2.b.
            if ((p2 and 3) == 2 && composer.s()) {
                composer.w()
            } else {
                B1_2.b(
                    ArrowBackIcon.getArrowBack(),
                    "Navigate Up",
                    null,
                    0L,
                    composer,
                    48,
                    12,
                )
            }
        }
    }

    object EmptyChaptersContent : Function3<t_2, j_2, Int, Unit> {
        override fun invoke(
            t: t_2,
            p1: j_2,
            p2: Int
        ) {

            var composer = p1
            // Here the mask is 17 and the target is 16: p2 = 16 or 18 gives 16 and may skip, while
            // p2 = 17 gives 17 and always draws; the t_2 receiver is never read.
            if ((p2 and 17) == 16 && composer.s()) {
                composer.w()
            } else {
                // The modifier applies B0_2.d with 1.0f to the base modifier and then p0_2.f with
                // 16.0f; the text style is the j field of what composer.y returns for T3_2.b, cast
                // to S3_2.
                R3_2.b(
                    "No Chapters Found",
                    p0_2.f(
                        B0_2.d(
                            androidx.compose.ui.h_2.a_2.a,
                            1.0f
                        ), 16.0f
                    ),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    androidx.compose.ui.text.style.h_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    (composer.y(T3_2.b) as S3_2).j,
                    composer,
                    54,
                    0,
                    65020
                )
            }
        }
    }


    /**
     * Uses the same mask test and B1_2.b argument shape as NavigateUpButton, but with the
     * CloseIcons icon and the label "Close".
     */
    object CloseButton : Function2<j_2, Int, Unit> {
        override fun invoke(p1: j_2, p2: Int) {
            var composer = p1
            if ((p2 and 3) == 2 && composer.s()) {
                composer.w()
            } else {
                B1_2.b(
                    CloseIcons.getClose(),
                    "Close",
                    null,
                    0L,
                    composer,
                    48,
                    12
                )
            }
        }
    }

    /**
     * The body matches NavigateUpButton line for line; it is reached through navigateUpCopyLambda
     * under a different integer.
     */
    object NavigateUpButtonCopy : Function2<j_2, Int, Unit>  {
        override fun invoke(p1: j_2, p2: Int) {
            var composer = p1
            if ((p2 and 3) == 2 && composer.s()) {
                composer.w()
            } else {
                B1_2.b(
                    ArrowBackIcon.getArrowBack(),
                    "Navigate Up",
                    null,
                    0L,
                    composer,
                    48,
                    12,
                )
            }
        }
    }
}
