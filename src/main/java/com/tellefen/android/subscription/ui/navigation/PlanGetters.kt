package com.tellefen.android.subscription.ui.navigation

import app.store.Product

// The plan model's properties in the getter form the decompiled plan list calls them by.

fun Product.getEntitlementListing(): Product.EntitlementListing? = entitlementListing

fun Product.EntitlementListing.getLimit(): List<Product.EntitlementListing.Limit> = limit

fun Product.EntitlementListing.Limit.getTitle(): String = title

fun Product.EntitlementListing.Limit.getCount(): Int = count
