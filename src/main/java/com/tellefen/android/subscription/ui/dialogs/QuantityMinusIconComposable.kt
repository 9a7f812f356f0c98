/*
 * Reads the shared quantity state during composition, so each change to it recomposes this icon
 * with a new tint.
 */
package com.tellefen.android.subscription.ui.dialogs

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

/**
 * Content lambda for the quantity minus icon; tinted with the accent color only while
 * the quantity is above 1.
 */
class QuantityMinusIconComposable(
    val quantityState: MutableIntState
) {

    @Composable
    operator fun invoke() {
        val minusIcon = painterResource(2131230895)
        val qty = quantityState.value

        // The test is strictly greater than 1: quantity 2 gets the resource color, while 1, 0 or
        // any negative value falls back to the content color.
        val iconTint = if (qty > 1) {
            colorResource(2131100453)
        } else {
            val surfaceContentColor = LocalContentColor.current
            // Applying the current LocalContentAlpha keeps the fallback tint in line with the
            // surrounding content alpha.
            surfaceContentColor.copy(alpha = LocalContentAlpha.current)
        }

        Icon(
            painter = minusIcon,
            contentDescription = "Minus",
            tint = iconTint
        )
    }
}
