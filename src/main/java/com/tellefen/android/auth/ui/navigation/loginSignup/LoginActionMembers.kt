package com.tellefen.android.auth.ui.navigation.loginSignup

import app.store.Product
import com.tellefen.android.subscription.ui.dialogs.ChoosePaymentMethodDialog
import com.tellefen.android.subscription.ui.dialogs.GiftCardPaymentDialog
import com.tellefen.android.tests.models.TestInfo
import com.tellefen.android.tests.models.TestSeriesInfo

/*
 * Members LoginActionHandler reads on its targets under the names the decompiled kind switch uses.
 */

/** A mock test's id: the test series' test id (the path of tellefen://tests/{id}). */
internal val TestInfo.id: String
    get() = testId

/** The user left a session of the test that can be resumed. */
internal val TestSeriesInfo.canResume: Boolean
    get() = session

/** The plan the payment sheet is checking out. */
internal val ChoosePaymentMethodDialog.planOptions: Product?
    get() = checkoutOrder

/** The plan the gift-card payment sheet buys a gift card of. */
internal var GiftCardPaymentDialog.planOptions: Product?
    get() = giftCard
    set(value) {
        giftCard = value
    }
