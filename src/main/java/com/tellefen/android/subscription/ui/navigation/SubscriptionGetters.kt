package com.tellefen.android.subscription.ui.navigation

import androidx.compose.runtime.Composer
import app.store.Product
import billing.Subscription
import utils.DeviceUtils

/*
 * The plan card's date line (SubscriptionDateLabel) reads the subscription and plan models through
 * their Java getter names and a composer-taking string lookup.
 */

/** Whether the plan is a pass (the plans a subscription's own id names), not an extra. */
internal fun Product.isPass(): Boolean = isTelleFenPass

internal fun Product.getProductId(): String = productId

internal fun Product.getDays(): Long = days

internal fun Subscription.getExpireAt(): Long = expireAt

internal fun Subscription.getExtras(): List<Subscription.Extra> = extras

internal fun Subscription.Extra.getSubscriptionId(): String = subscriptionId

internal fun Subscription.Extra.getExpireAt(): Long = expireAt

/** The string resource [id] read with the body's [composer]. */
internal fun DeviceUtils.resourceString(id: Int, composer: Composer): String = stringResource(id, composer)
