/*
 * Holds three fixed text lambdas, each wrapped by a_2 with its own integer and false, and each
 * drawing its text through R3_2.b. RedeemGiftCardContent passes codeLabel and pinLabel as the
 * label argument of its two M3_2.a text fields. It hands rulesNote to DesignComponents.noteCard.
 * Each lambda draws unless the low two bits of changed equal 2 and composer.s() is true, in which
 * case it only calls composer.w().
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.material.R3_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.j_2
import composehelpers.s
import composehelpers.w

/**
 * As a Kotlin object, its properties are initialized once on first access, so every caller gets
 * the same three lambda instances.
 */
object NavigationComposables2 {

    val codeLabel = a_2(
        1579442969, false
    ) { composer: j_2, changed: Int ->
        if ((changed and 3) != 2 || !composer.s()) {
            // This test is the negation of the skip test: drawing happens when the low bits differ
            // from 2 or composer.s() is false.
            R3_2.b(
                "Gift Card Code",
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
                6,
                0,
                131070
            )
        } else composer.w()
    }

    /**
     * Label for the pin field, drawn as "Gift Card Pin" with the same arguments as the code label.
     */
    val pinLabel = a_2(
        911910082, false
    ) { composer: j_2, changed: Int ->
        if ((changed and 3) != 2 || !composer.s()) {
            R3_2.b(
                "Gift Card Pin",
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
                6,
                0,
                131070
            )
        } else composer.w()
    }

    /**
     * Draws the two numbered rules one after the other in this order. The second string ends with
     * a newline character that R3_2.b receives as part of its text.
     */
    val rulesNote = a_2(
        -1706435446, false
    ) { composer: j_2, changed: Int ->
        if ((changed and 3) != 2 || !composer.s()) {
            R3_2.b(
                "1. Once a gift card redeemed it can't be undone or reversed",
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
                6,
                0,
                131070
            )
            R3_2.b(
                "2. Redeemed gift card cannot be transferred to another account\n",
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
                6,
                0,
                131070
            )
        } else composer.w()
    }

}
