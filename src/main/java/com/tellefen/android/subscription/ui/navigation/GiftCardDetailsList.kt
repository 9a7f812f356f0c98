/*
 * Lists a product's entitlement limits, one row per limit, with the limit's title on the left and
 * its count on the right.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.store.Product
import composehelpers.l

internal class GiftCardDetailsList(private val uiState: Product) {
    @Composable
    operator fun invoke() {
        // When the listing or its limit list is null, nothing is drawn, and an empty list draws no
        // rows either.
        uiState.entitlementListing?.limit?.let { list ->
            list.forEach { limitUseCaseModel: Product.EntitlementListing.Limit ->
                Row(modifier = Modifier.fillMaxWidth()) {
                    // weight(1f) gives the title all the width the count leaves over, which pushes
                    // the count to the row's end.
                    Text(
                        limitUseCaseModel.title, modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.l
                    )
                    Text(
                        limitUseCaseModel.count.toString(),
                        style = MaterialTheme.typography.l
                    )
                }
            }
        }
    }
}
