package com.tellefen.android.auth.ui.navigation.profile

import androidx.fragment.app.activityViewModels
import app.store.Product
import com.android.billingclient.api.ProductDetails
import com.tellefen.android.subscription.ui.PurchaseSubscriptionViewModel
import com.tellefen.android.subscription.ui.dialogs.ChoosePaymentMethodDialog
import kotlinx.coroutines.CoroutineScope

/*
 * The tasks and members UserProfileCoroutineAction's kinds reach under the names its decompiled
 * switch uses.
 */

/**
 * The change-name request as a coroutine block in its decompiled call form (kind 0 launches
 * `ChangeNameTask(viewModel, first, last, middle, null)`; the last argument is the continuation
 * slot, unused): [SubmitNameCoroutine]'s submit.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun ChangeNameTask(
    viewModel: UserProfileChangeNameFragment.ChangeNameViewModel,
    firstName: String,
    lastName: String,
    middleName: String,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = { SubmitNameCoroutine(viewModel, firstName, lastName, middleName).submit() }

/** The plan the payment sheet is checking out. */
internal val ChoosePaymentMethodDialog.selectedPlan: Product?
    get() = checkoutOrder

/** The plan's Google Play product, once the store's details are attached to it. */
internal val Product.storeProduct: ProductDetails?
    get() = metadata

/** The activity's purchase model, which runs the store's billing flow. */
internal val ChoosePaymentMethodDialog.viewModel: Lazy<PurchaseSubscriptionViewModel>
    get() = activityViewModels<PurchaseSubscriptionViewModel>()
