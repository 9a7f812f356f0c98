/*
 * Fills a flow row with one feature chip per feature string in the product's entitlement listing.
 * A null listing or a null feature list adds no chips.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.store.Product
import composehelpers.e

internal class SubscriptionFeaturesFlowRow(private val uiState: Product) {
    @Composable
    operator fun invoke(flowRowScope: FlowRowScope) {
        uiState.entitlementListing?.features?.forEach { s: String ->
            PurchaseSubscriptionFragment.composables.FeatureChip(
                s,
                Color.e
            )
        }
    }
}
