/*
 * Draws a small "NEW" tag in caption style. The text and a 1 dp outline with 2 dp rounded corners
 * share the material3_error color, and 4 dp horizontal and 1 dp vertical padding sit inside the
 * outline.
 */
package com.tellefen.android.design.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.R

@Composable
fun NewBadge() {
    // Border comes before padding in the modifier chain, so the padding falls inside the outline
    // rather than around it.
    Text(
        text = "NEW",
        color = colorResource(id = R.color.material3_error),
        style = MaterialTheme.typography.caption,
        modifier = Modifier
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.material3_error),
                shape = RoundedCornerShape(
                    2.dp
                )
            ).padding(
                horizontal = 4.dp,
                vertical = 1.dp
            ),
    )
}
