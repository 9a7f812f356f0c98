/*
 * Holds shared composable slot lambdas for the purchase screen: an empty slot, a close label, and
 * title and message texts read from string resources through the current composer.
 */
package com.tellefen.android.subscription.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.tellefen.android.R
import utils.DeviceUtils

object SubscriptionComposables {
    val emptyLambda: @Composable () -> Unit = {
    }

    /**
     * The RowScope receiver lets this lambda fill row-scoped slots such as button content.
     */
    val closeButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "Close",
        )
    }

    val titleLambda: @Composable () -> Unit = {
        Text(
            text = DeviceUtils.stringResource(R.string.purchase_subscription_title, currentComposer),
        )
    }

    val messageLambda: @Composable () -> Unit = {
        Text(
            text = DeviceUtils.stringResource(R.string.purchase_subscription_message, currentComposer),
        )
    }
}
