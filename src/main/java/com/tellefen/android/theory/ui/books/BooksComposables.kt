/*
 * Holds one shared row-content lambda, created once through a_2 with a fixed key and false. When
 * invoked, it emits the text "Explore" through R3_2.b, with every other argument left null, zero
 * or false. It does nothing when the flags show no change and the composer is skipping.
 */
package com.tellefen.android.theory.ui.books

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.R3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.a_2
import composehelpers.b

object BooksComposables {
    public val exploreButtonLambda = a_2(
        -668295859, false, object : Function3<RowScope, Composer, Int, Unit> {
            // The parameter named composer1 is the RowScope, and the body never reads it.
            override fun invoke(
                composer1: RowScope,
                composer: Composer,
                flags: Int
            ) {
                if (flags and 17 == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                R3_2.b(
                    "Explore",
                    null,
                    0.toLong(),
                    0.toLong(),
                    null,
                    null,
                    null,
                    0.toLong(),
                    null,
                    null,
                    0.toLong(),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131070
                )
            }
        }
    )
}
