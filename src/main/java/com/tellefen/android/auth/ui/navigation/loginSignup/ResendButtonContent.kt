/*
 * Builds the resend button label from a seconds countdown held in shared state.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.res.stringResource
import com.tellefen.android.auth.R

@Composable
internal fun RowScope.ResendButtonContent(
    timeLeft: MutableLongState
) {
    // Reading the state here makes the label recompose on each tick. For example, 42 gives the
    // resend text plus " (42s)", while 0 or less gives the bare text.
    val name = if (timeLeft.longValue > 0L) {
        "${stringResource(R.string.resend)} (${timeLeft.longValue}s)"
    } else {
        stringResource(R.string.resend)
    }
    Text(text = name)
}
