/*
 * Holds two composable lambdas for a time-up notice as object properties: a close icon tinted by
 * theme and a red banner text. The banner's receiver is AnimatedVisibilityScope, so it can only be
 * passed as content of an AnimatedVisibility block.
 */
package com.tellefen.android.tests.ui.dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import icons.CloseIcons
import theme.isDarkTheme
import com.tellefen.android.tests.R

internal object TimesUpDialogSingletons {
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = CloseIcons.icon(),
            contentDescription = "Close",
            tint =
                when (isDarkTheme()) {
                    // This uses the same tint rule as the change-language close icon: the resource
                    // color in dark theme and onSurface in light theme.
                    true -> ResourceColor.get(2131100453)
                    false -> MaterialTheme.colors.onSurface
                },
        )
    }
    /**
     * The banner draws the red resource color at 12% alpha behind full-strength red text, the same
     * 12% tint the language header uses in dark theme.
     */
    val timesUpTextLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = "Times up",
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(ResourceColor.get(R.color.red).copy(alpha = 0.12f), shape = RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            color = ResourceColor.get(R.color.red),
        )
    }
}
