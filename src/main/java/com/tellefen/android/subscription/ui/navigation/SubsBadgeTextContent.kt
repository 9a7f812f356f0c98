/*
 * Renders the subscription badge label, choosing one of three string resources from two Boolean
 * holders. isBadgeShown takes priority over isPromoShown, and when both are false the third string
 * is used. The text uses colour x_2.d, argument h_2(3) and style field k of the value read from
 * T3_2.b.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u1_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.text.style.h_2
import strings.StringResources
import kotlin.jvm.functions.Function2
import composehelpers.d
import composehelpers.k
import composehelpers.s
import composehelpers.w
import composehelpers.y

class SubsBadgeTextContent(
    val isBadgeShown: u1_2<Boolean>,
    val isPromoShown: u1_2<Boolean>
) : Function2<j_2, Int, Unit> {
    override fun invoke(p1: j_2, p2: Int) {
        // When the flags masked with 3 equal 2 and p1.s() returns true, only p1.w() runs and no
        // text is drawn.
        if ((p2 and 3) == 2 && p1.s()) {
            p1.w()
        } else {
            // Example: badge false and promo true selects 2131952157, while badge true selects
            // 2131952154 whatever promo holds.
            R3_2.b(
                StringResources.stringResource(
                    if (isBadgeShown.value)
                        2131952154 else
                        if (isPromoShown.value) 2131952157 else 2131952152,
                    p1
                ),
                null,
                x_2.d,
                0L,
                null,
                null,
                null,
                0L,
                null,
                h_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                (p1.y(T3_2.b) as S3_2).k,
                p1,
                384,
                0,
                65018
            )
        }
    }
}
