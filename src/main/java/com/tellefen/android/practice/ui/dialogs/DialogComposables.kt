/*
 * Holds two fixed composable lambdas for dialog slots: a centered caption warning that some
 * questions may be missing in the selected language, and a close icon. The icon's tint uses a
 * white color resource in dark theme and the theme's onPrimary color otherwise.
 */
package com.tellefen.android.practice.ui.dialogs

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tellefen.android.practice.R

object DialogComposables {

    val languageNoticeContent: @Composable () -> Unit = {
        Text(
            "Some questions might not be available in selected language",
            Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption
        )
    }

    /**
     * The theme check runs inside the lambda, so it is evaluated wherever the icon is composed
     * rather than once when the object is created.
     */
    val closeButtonContent: @Composable () -> Unit = {
        Icon(
            Icons.Default.Close,
            "Close",
            tint = if (isSystemInDarkTheme()) colorResource(R.color.color_white)
            else MaterialTheme.colors.onPrimary
        )
    }

}
