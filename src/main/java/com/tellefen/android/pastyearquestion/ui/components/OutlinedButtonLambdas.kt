/*
 * Keeps two composable content lambdas in private vals and hands them out through getters, so
 * every read returns the same lambda object instead of a new one. Both read their text from string
 * resources.
 */
package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tellefen.android.pastyearquestion.R

object OutlinedButtonLambdas {
    // Private lambda constants
    private val outlinedbuttonlambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.outlined_button_label))
    }

    /**
     * Caption-style text, body2 typography with 21sp line height and 8dp top padding to set it off
     * from what sits above.
     */
    private val progresstextlambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.system_bars),
            modifier = Modifier
                .padding(top = 8.dp),
            lineHeight = 21.sp,
            style = MaterialTheme.typography.body2
        )
    }

    val outlinedButtonLambda
        get() = outlinedbuttonlambda

    val progressTextLambda
        get() = progresstextlambda
}
