/*
 * Shows the gift card's value by inserting the product's day count, turned into text, into a
 * string resource, styled from the theme typography.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tellefen.android.subscription.R
import app.store.Product
import composehelpers.l

internal class GiftCardValueText(private val uiState: Product) {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(
                R.string.value_of_gift_card,
                uiState.days.toString()
            ),
            style = MaterialTheme.typography.l
        )
    }
}
