package com.tellefen.app.common.dialogs

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import billing.GiftCardRedeemRequest
import com.tellefen.android.core.services.subscription.EGSubscription as SubscriptionManager
import app.store.GiftCard

/**
 * Applies a gift card, then syncs the subscription, and reports the outcome as a toast shown
 * through the given dialog.
 */
class RedeemGiftCardContinuation(val dialog : PassRequiredDialog, val giftCard: GiftCard) : suspend (CoroutineScope) -> Unit {

    /** The form the launching code builds it in (its last argument is the unused continuation slot). */
    constructor(dialog: PassRequiredDialog, giftCard: GiftCard, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(dialog, giftCard)

    /** Launched as a coroutine block: redeems the card in [scope]. */
    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run(){
        // Step 1: Apply Gift Card
        try {
            val request = GiftCardRedeemRequest(
                pin = giftCard.pin,
                couponCode = giftCard.code,
                action = GiftCardRedeemRequest.Action.APPLY
            )
            // The sync below runs only if applying the card did not throw. Any failure from either
            // step ends up in the catch block.
            SubscriptionManager.fetchDetails(request)

        // Step 2: Sync subscription
            SubscriptionManager.syncSubscription(forceSync = false)

        // Show success toast
            if (dialog.isAdded) {
                // requireContext throws when the fragment is detached. The suspend calls above can
                // outlive the dialog, hence the isAdded check.
                val context = dialog.requireContext()
                Toast.makeText(context, "Successful", Toast.LENGTH_LONG).show()
            }
        } catch (e: Throwable) {
            // Show error toast
            if (dialog.isAdded) {
                val context = dialog.requireContext()
                // Errors without a message still get a visible toast.
                val errorMessage = e.message ?: "Unknown Error"
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
            }
        }
        // Dismiss progress dialog after success or error
        dialog.progressDialog?.dismissAllowingStateLoss()
    }


}
