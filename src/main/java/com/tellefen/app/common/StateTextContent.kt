/*
 * Shows the current string in valueState as text. It uses the l style of the value returned by
 * row.y(T3_2.b) and a color from ColorLookup.
 */
package com.tellefen.app.common

import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u1_2
import colors.ColorLookup
import composehelpers.l
import composehelpers.s
import composehelpers.w
import composehelpers.y

class StateTextContent(
    val valueState: u1_2<String>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? {
        val row = a as j_2
        // When the flag check passes and s() is true, w() is called and no text is emitted.
        if (((b as Number).toInt() and 3) == 2 && row.s()) {
            row.w()
            return Unit
        }
        // valueState is read inside invoke, so each call shows whatever the state holds at that
        // moment.
        val value = valueState.value
        val style = (row.y(T3_2.b) as S3_2).l
        R3_2.b(
            value,
            null,
            ColorLookup.getColor(
                2131100453,
                row
            ),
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
            style,
            row,
            0,
            0,
            65530
        )
        return Unit
    }
}
