/*
 * Background job that acknowledges one-time in-app purchases still unacknowledged on the device,
 * first with the app's backend and then with Google Play. doWork restores the user from cached
 * preferences when the session has none. It then connects the billing client, queries INAPP
 * purchases and, for each unacknowledged one, calls acknowledgeGooglePlay on the IO dispatcher
 * before acknowledgePurchase. Any exception leads to the retry path, which closes the connection
 * and either asks WorkManager to retry or gives up.
 */
package com.tellefen.android.core.services.subscription.googlePlay

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.services.subscription.acknowledgeGooglePlay
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import preferences.PreferencesProvider
import api.ApiClient
import session.SessionHolder
import model.UserData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.min

internal class PurchaseSyncWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), PurchasesUpdatedListener {
    /**
     * Each worker instance builds its own client. It must be connected before the query in doWork
     * and is closed on both the success and the failure paths.
     */
    private val billingClient = BillingClient.newBuilder(ApiClient.context())
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * Left empty: the worker only reads existing purchases through the query in doWork.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {

    }

    override suspend fun doWork(): Result {
        try {
            if (SessionHolder.userData == null) {
                // The worker can run without the app's session loaded, so the user is rebuilt from
                // the cached JSON; a missing entry leaves it null.
                val cachedUserJson = PreferencesProvider.preferences("core.auth")
                    .getString("user.data", null)

                SessionHolder.userData = if (cachedUserJson != null)
                    ApiClient.gson.fromJson(cachedUserJson, object : TypeToken<UserData>() {}.type)
                else null
            }


            if (SessionHolder.userData == null) {
                // With no user there is nothing to sync, so the work reports success and is not
                // retried.
                return Result.success()
            }

            // Waits for the billing service to answer; the flag keeps the continuation from resuming twice.
            suspendCoroutine<Unit> { continuation ->
                var resumed = false

                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (!resumed) {
                            resumed = true
                            continuation.resume(Unit)
                        }
                    }

                    // The setup result is not checked here; only the query's response code below
                    // decides whether purchases are processed.
                    override fun onBillingServiceDisconnected() {
                        if (!resumed) {
                            resumed = true
                            continuation.resume(Unit)
                        }
                    }
                })
            }

            val query: PurchasesResult = billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )

            // A non-OK query skips the loop and still returns success.
            if (query.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in query.purchasesList) {
                    if (purchase.isAcknowledged) {
                        continue
                    }

                    try {
                        // The backend call comes first and only the first product id is sent. If
                        // it throws, Play acknowledgement is skipped and the purchase stays
                        // unacknowledged for a later run.
                        withContext(Dispatchers.IO) {
                            acknowledgeGooglePlay(
                                purchase.products.first(),
                                purchase.purchaseToken,
                                purchase.packageName
                            )
                        }
                        billingClient.acknowledgePurchase(
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                        )
                    } catch (e: ServiceException) {
                        // This one error code is swallowed, which skips the Play acknowledgement
                        // for that purchase and moves to the next one. Any other ServiceException
                        // reaches the outer catch and leads to a retry.
                        if (e.code != "subscription/invalid-purchase-state") {
                            throw e
                        }
                    }
                }
            }

            billingClient.endConnection()

            return Result.success()
        } catch (e: Exception) {
            // Falls through to the retry handling below.
        }

        // Closes the connection that the failed attempt may have left open.
        billingClient.endConnection()

        val runAttemptCount = this.runAttemptCount

        // Attempts are counted from 0, so the tenth failed run gives up.
        if (runAttemptCount >= 10) {
            return Result.failure()
        }

        // Waits 500 ms per earlier attempt, capped at 5000 ms: attempt 3 waits 1500 ms, attempt 9
        // waits 4500 ms.
        delay(min(5000L, runAttemptCount * 500L))
        return Result.retry()
    }
}
