/*
 * Renders a month-count stepper for a gift card purchase, with a title, a summary line and minus
 * and plus buttons. The count lives in a MutableIntState the caller passes in, so the caller owns
 * the value and the buttons write to it directly. Every part of the layout reads intValue during
 * composition, so each change recomposes the summary, the number and the buttons' enabled state
 * together.
 */
package com.tellefen.android.subscription.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.tellefen.android.R

/**
 * The caller should start the count at 1 or above; the buttons keep it within 1 to 12 but do not
 * correct a starting value outside that range.
 */
@Composable
fun GiftCardPaymentContent(monthsCount: MutableIntState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives this column the width the stepper row leaves, pushing the stepper to
            // the end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = "Multiple months",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.body1
                )

                // The plural suffix is added only above one: 1 gives "1 month", 3 gives "3
                // months".
                Text(
                    text = "You will be purchasing for ${monthsCount.intValue} month${if (monthsCount.intValue > 1) "s" else ""}",
                    color = colorResource(id = R.color.eg_color_blue_checks),
                    style = MaterialTheme.typography.caption
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Enabled only above 1, so a tap at 2 reaches 1 and then the button disables,
                // keeping the count from dropping below 1.
                IconButton(
                    onClick = { monthsCount.intValue -= 1 },
                    enabled = monthsCount.intValue > 1
                ) {
                    // The tint uses the same above-1 test as enabled, so the disabled minus shows
                    // in the current content colour instead of blue.
                    Icon(
                        painter = painterResource(id = com.tellefen.android.R.drawable.ic_minus),
                        contentDescription = "minus",
                        tint = if (monthsCount.intValue > 1) colorResource(id = R.color.eg_color_blue_checks)
                        else LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
                    )
                }
                Text(text = monthsCount.intValue.toString())
                // The range 1 until 12 excludes 12: a tap at 11 gives 12, then the button
                // disables, so 12 is the ceiling.
                IconButton(
                    onClick = { monthsCount.intValue += 1 },
                    enabled = monthsCount.intValue in 1 until 12
                ) {
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = "add",
                        tint = if (monthsCount.intValue < 12) colorResource(id = R.color.eg_color_blue_checks)
                        else LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
                    )
                }
            }
        }
    }
}
