/*
 * Holds the close icon and the note text used by ChangeLanguageDialogContent as object properties,
 * so each lambda is built once and the same instance is passed on every recomposition.
 */
package com.tellefen.android.tests.ui.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import icons.CloseIcons
import theme.isDarkTheme

internal object ChangeLanguageDialogSingletons {
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = CloseIcons.icon(),
            contentDescription = "Close",
            tint =
                when (isDarkTheme()) {
                    // The tint matches the header title: the shared resource color in dark theme
                    // and onSurface in light theme.
                    true -> ResourceColor.get(2131100453)
                    false -> MaterialTheme.colors.onSurface
                },
        )
    }
    /**
     * This text has no color of its own, so Material Text uses LocalContentColor with the alpha
     * provided by the caller.
     */
    val noteTextLambda: @Composable () -> Unit = {
        Text(
            text = "Some questions might not be available in selected language",
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption,
        )
    }
}
