package com.tellefen.android.subscription.ui.navigation

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.store.Product

/**
 * Starts buying [product] from a plan card: the payment-method sheet goes into the fragment
 * tagged [tag] in the hosting activity (the plans page's host), else into the activity itself.
 */
fun NavController.navigateToSubscriptionPayment(product: Product, tag: String?) {
    var context: Context = context
    while (context !is FragmentActivity && context is ContextWrapper) context = context.baseContext
    val activity = context as FragmentActivity
    val host = tag?.let { activity.supportFragmentManager.findFragmentByTag(it) }
    val fm = host?.childFragmentManager ?: activity.supportFragmentManager
    PurchaseSubscriptionFragment.showPurchaseSheet(fm, this, product)
}
