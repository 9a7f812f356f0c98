package com.tellefen.android.subscription.ui.dialogs

import androidx.compose.runtime.MutableIntState
import app.store.Product
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The payment sheet's Continue, launched in the sheet's view lifecycle: pays [order] through
 * [gateway] for the months the sheet's counter holds when the job runs.
 */
internal class PaymentStartJob(
    private val dialog: ChoosePaymentMethodDialog,
    private val order: Product,
    private val gateway: String,
    private val months: MutableIntState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.startOrderPayment(order, months.intValue, gateway)
    }
}

/** [PaymentStartJob] under the name the payment sheet's action router launches it by. */
internal typealias PaymentTask = PaymentStartJob
