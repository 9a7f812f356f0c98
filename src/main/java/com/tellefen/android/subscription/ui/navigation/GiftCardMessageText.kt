/*
 * Shows an end-aligned caption built from a string resource, with the given message inserted as
 * its format argument.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.tellefen.android.subscription.R

internal class GiftCardMessageText(private val message: String) {
    @Composable
    operator fun invoke() {
        Text(
            stringResource(R.string.send_this_code_to_your_receiver, message),
            style = MaterialTheme.typography.caption, textAlign = TextAlign.End
        )
    }
}
