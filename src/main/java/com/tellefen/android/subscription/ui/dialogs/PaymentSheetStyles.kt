package com.tellefen.android.subscription.ui.dialogs

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

/*
 * The payment sheet's styles under the minified names ChoosePaymentMethodComposables reads them by.
 */

/** The "Payments" title's colour on a light theme: plain black (the dark theme takes the accent). */
internal val Color.Companion.i: Color
    get() = Black

/** The emphasised weight of the brand name and the invoice chip (SemiBold, as font.C_2.I). */
internal val FontWeight.Companion.I: FontWeight
    get() = SemiBold

/** The shapes holder the invoice chip's background reads: [i] makes rounded corners of a size. */
internal object w {
    val i = RoundedCorners

    object RoundedCorners {
        /** A shape with all four corners rounded by [size]. */
        fun a(size: Dp): Shape = RoundedCornerShape(size)
    }
}
