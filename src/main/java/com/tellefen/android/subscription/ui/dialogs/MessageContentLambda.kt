/*
 * Lays out an icon chosen by iconKey beside a message in one row, with 8 dp padding, 8 dp between
 * the two children, and both children centered vertically. The icon is requested at 45 dp and
 * drawn through E_2.h with a modifier chain built in steps.
 */
package com.tellefen.android.subscription.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.p
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.E_2
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import icons.rememberIcon
import composehelpers.d
import composehelpers.f
import composehelpers.p

/**
 * Row with the icon for [iconKey] followed by [message] in semi-bold text.
 */
class MessageContentLambda(
    val iconKey: String,
    val message: String
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.d(1.0f).padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 45 dp here matches the value passed to both Modifier.p and f below.
            val iconId = rememberIcon(iconKey, 45.dp)
            val iconModifier = Modifier.p(45.dp)
            val paddedIconModifier = iconModifier.f(45.dp)

            E_2.h(
                iconId,
                paddedIconModifier.padding(2.dp)
            )

            val typography = MaterialTheme.typography.body2
            // FontWeight(600) is semi-bold; passed as its own argument, it overrides body2's
            // weight while keeping body2's other settings.
            val fontWeight = FontWeight(600)

            Text(
                text = message,
                fontWeight = fontWeight,
                style = typography
            )
        }
    }
}
