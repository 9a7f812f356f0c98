package com.tellefen.android.core.services.subscription

import uistate.isLoading
import api.ApiClient
import billing.Subscription
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import errors.isNoSubscriptionError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.isActive
import preferences.PreferencesProvider
import session.SessionHolder
import model.UserData as User
import session.UserDataTypeToken

/**
 * Checks for authenticated user subscription.
 *
 * @param catchError If set to false, exception thrown will have to be caught by the caller.
 */
class CheckForSubscriptionCoroutine(private val catchError: Boolean) {
    /**
     * Restores the user from stored preferences when none is in memory. If nothing is stored, the
     * user stays null.
     */
    suspend fun run() {
        if (SessionHolder.user == null) {
            SessionHolder.user = PreferencesProvider
                .get("core.auth")
                .getString("user.data", null)?.let {
                    ApiClient.gson.fromJson<User>(
                        it,
                        UserDataTypeToken().type,
                    )
                }
        }
        // With no user, the state is set to not subscribed without any network call.
        if (SessionHolder.user == null) {
            EGSubscription.isSubscribed.value = false
            EGSubscription.subscriptionStatus.value = UiState.error(
                ServiceException("not-subscribed"),
            )
        } else {
            val previousStatus = EGSubscription.subscriptionStatus.value
            EGSubscription.subscriptionStatus.value.let {
                // Show the loading state unless the current state is already loading.
                if (!it.isLoading()) {
                    EGSubscription.subscriptionStatus.value = UiState.loading()
                }
            }

            // Captures every failure from the fetch so that the branches below can sort it.
            val result = kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    fetchSubscription()
                }
            }

            val err = result.exceptionOrNull()
            when {
                // A check cancelled with its caller (the redeem screen's refresh as the screen
                // leaves; its request then fails as cancelled) learnt nothing: the status goes back
                // to what it was, not to a failure.
                err is kotlinx.coroutines.CancellationException ||
                    (err != null && !kotlinx.coroutines.currentCoroutineContext().isActive) -> {
                    EGSubscription.subscriptionStatus.value = previousStatus
                    throw err
                }

                // This is checked before the rethrow branch. A no-subscription error is therefore
                // always shown as not subscribed and never thrown, even when catchError is false.
                err is ServiceException && err.isNoSubscriptionError() -> {
                    EGSubscription.isSubscribed.value = false
                    EGSubscription.subscriptionStatus.value = UiState.error(
                        ServiceException("not-subscribed"),
                    )
                }

                // The rethrow happens before any state update, so the status keeps the value set
                // above.
                err != null && !catchError -> {
                    throw err
                }

                err == null -> {
                    (result.getOrNull() as Subscription?).let {
                        EGSubscription.isSubscribed.value = it != null
                        if (it != null) {
                            EGSubscription.subscriptionStatus.value = UiState.success(it)
                        } else {
                            EGSubscription.subscriptionStatus.value = UiState.error(
                                ServiceException("not-subscribed"),
                            )
                        }
                    }
                }

                // Otherwise set the status as the error.
                else -> {
                    // isSubscribed is left unchanged here. A non-ServiceException is wrapped as an
                    // unknown error that keeps the original as its cause.
                    EGSubscription.subscriptionStatus.value = UiState.error(
                        err as? ServiceException ?: ServiceException.createUnknownError().also {
                            it.setCause(err)
                        },
                    )
                }
            }
        }
    }
}
