/*
 * Holds the app-wide subscription state and the calls to the subscription service for orders,
 * payment links, gift cards and plans. On first access the object enqueues a one-time purchase
 * sync job that waits for a network connection. It then wires subscriptionStatus into
 * currentSubscription and isSubscribed through observers started on the main thread. Each fetch
 * runs its request on the IO dispatcher and maps any failure except cancellation to a logged
 * ServiceException, and a reply with a nonzero status code is also thrown. Init blocks and
 * property initializers run in declaration order, so the observer blocks must stay below the
 * properties they read.
 */
package com.tellefen.android.core.services.subscription

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import billing.GiftCardRedeemRequest
import billing.CreatePaymentLinkResponse
import billing.CreateSubscriptionOrder
import kotlinx.coroutines.flow.MutableStateFlow
import billing.GiftCardRedeemResponse
import billing.Subscription
import billing.Subscription as SubscriptionInfo
import app.store.GiftCard as SubscriptionPlan
import app.store.Product
import api.ApiClient
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.services.subscription.googlePlay.PurchaseSyncWorker
import com.tellefen.android.core.ui.UiState
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkChecker
import responses.ApiResponse
import responses.LazyApiService
import retrofit2.HttpException
import uistate.isSuccess

object EGSubscription : LazyApiService<SubscriptionApi>(
    SubscriptionApi::class.java,
    "https://subscription.service.example/v2/"
) {
    /**
     * Checks for subscription
     */
    internal suspend fun syncSubscription(forceSync: Boolean = false) {
        // Switching to Main keeps the check on the main thread whatever dispatcher the caller
        // uses; forceSync is passed through unchanged.
        withContext(Dispatchers.Main) {
            CheckForSubscriptionCoroutine(forceSync).run()
        }
    }

    init {
        // This is enqueued once per process, when the object is first accessed; the CONNECTED
        // constraint makes WorkManager hold the job until a network is available.
        val workRequest = OneTimeWorkRequest
            .Builder(PurchaseSyncWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        WorkManager.getInstance(ApiClient.context)
            .enqueue(workRequest)
    }

    /**
     * Starts as loading, so observers see a loading state rather than nothing before the first
     * check finishes.
     */
    val subscriptionStatus: MutableLiveData<UiState<SubscriptionInfo, ServiceException>> = MutableLiveData(UiState.StateFactory.loading())
    val isSubscribed: MutableLiveData<Boolean> = MutableLiveData(false)

    /** [subscriptionStatus] as a flow for the screens that collect it; null until the first status. */
    val currentSubscription: MutableStateFlow<UiState<SubscriptionInfo, ServiceException>?> = MutableStateFlow(null)

    init {
        // observeForever must be called on the main thread, so it is launched on Dispatchers.Main;
        // with no lifecycle owner, the flow mirrors every status for the life of the process.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Main) {
            subscriptionStatus.observeForever { currentSubscription.value = it }
        }
    }

    /** Places an order for [months] of [productId] in [currency], paid through [gateway]. */
    internal suspend fun createOrder(months: Int, productId: String, currency: String, gateway: String?): CreateSubscriptionOrder =
        CreateOrderCoroutine(months, productId, currency, requireNotNull(gateway)).run()

    /** Places the same order as [createOrder] and returns a link to pay it elsewhere. */
    internal suspend fun createPaymentLink(months: Int, productId: String, currency: String, gateway: String?): CreatePaymentLinkResponse =
        CreatePaymentLinkCoroutine(productId, currency, months, requireNotNull(gateway)) as CreatePaymentLinkResponse

    /**
     * Fetches the Gift Card details
     */
    internal suspend fun fetchDetails(request: GiftCardRedeemRequest): GiftCardRedeemResponse? {
        // Every failure but cancellation is rethrown as a ServiceException, so callers only handle
        // one exception type.
        val response = try {
            // Runs the gift card request on the IO dispatcher so that it stays off the caller's
            // thread.
            withContext(Dispatchers.IO) { GiftCardRedeemCoroutine(request) }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            // An HTTP error is converted from its parsed error body; anything else becomes an
            // unknown error, flagged as a connection error when the device is offline, with the
            // original throwable as its cause.
            val serviceException = if(e is HttpException) {
                try {
                    e.response()?.errorBody()?.string()
                        ?.let { ApiClient.gson.fromJson<ApiResponse>(it, object : TypeToken<ApiResponse>() {}.type) }
                        ?.toException()
                        ?: ServiceException.UnknownErrorFactory.createUnknownError()
                } catch (e: Throwable) { ServiceException.UnknownErrorFactory.createUnknownError() }
            }
            else ServiceException.UnknownErrorFactory.createUnknownError().apply {
                if (!NetworkChecker.isConnected())
                    setConnectionError()
                setCause(e)
            }
            // Release builds report the error to the error logger and to analytics as an
            // http_error event with its code and message, sending a null message as an empty
            // string; debug builds only print the cause's stack trace.
            if(!ApiClient.isDebug) {
                ApiClient.ErrorLogger.log(serviceException)
                AnalyticsProvider.getAnalytics().logEvent("http_error", bundleOf(
                    "code" to serviceException.code,
                    "message" to (serviceException.message ?: "")
                ))
            } else
                serviceException.cause?.printStackTrace()
            throw serviceException
        }
        // A zero status code is success and returns data, which may itself be null; otherwise the
        // status is thrown as an exception.
        return if (response.statusCode == 0)
            response.data
        else
            throw response.toException()
    }

    /** The products on sale in the user's currency, under the name the gift-card screen calls. */
    internal suspend fun fetchAvailableProducts(): List<Product> = fetchProducts()

    /** The user's gift cards, under the name the gift-card screen calls. */
    internal suspend fun fetchGiftCards(): List<SubscriptionPlan> = fetchPlans()

    /**
     * Fetches the Plans details
     */
    internal suspend fun fetchPlans(): List<SubscriptionPlan> {
        val response = try {
            withContext(Dispatchers.IO) { GiftCardsCoroutine() }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            val serviceException = if(e is HttpException) {
                try {
                    e.response()?.errorBody()?.string()
                        ?.let { ApiClient.gson.fromJson<ApiResponse>(it, object : TypeToken<ApiResponse>() {}.type) }
                        ?.toException()
                        ?: ServiceException.UnknownErrorFactory.createUnknownError()
                } catch (e: Throwable) { ServiceException.UnknownErrorFactory.createUnknownError() }
            }
            else ServiceException.UnknownErrorFactory.createUnknownError().apply {
                if (!NetworkChecker.isConnected())
                    setConnectionError()
                setCause(e)
            }
            if(!ApiClient.isDebug) {
                ApiClient.ErrorLogger.log(serviceException)
                AnalyticsProvider.getAnalytics().logEvent("http_error", bundleOf(
                    "code" to serviceException.code,
                    "message" to (serviceException.message ?: "")
                ))
            } else
                serviceException.cause?.printStackTrace()
            throw serviceException
        }
        return if (response.statusCode == 0)
            // A successful reply with no results yields an empty list instead of null.
            response.results ?: emptyList()
        else
            throw response.toException()
    }

    init {
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Main) {
            // observe ties the observer to the process lifecycle, so isSubscribed only updates
            // while the app is at least started, and it receives the latest status when the app
            // returns to the foreground.
            subscriptionStatus.observe(ProcessLifecycleOwner.get()) {
                isSubscribed.value = it.isSuccess()
            }
        }
    }
}
