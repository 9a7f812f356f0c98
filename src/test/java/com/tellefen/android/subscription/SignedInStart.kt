package com.tellefen.android.subscription

import authmodels.CreateEmailRequest
import com.tellefen.android.auth.EGAuth
import kotlinx.coroutines.runBlocking
import stubserver.SubscriptionService
import testsupport.AppStart
import testsupport.Backend

/**
 * The state a returning user starts the app in for the plans part's start tests: an account made on
 * the backend and signed in through the app's own sign-in, before the start. Only the server's test
 * hook ([paid] -> `state.paidUsers`) makes the user paid.
 */
object SignedInStart {
    private const val PASSWORD = "Start#1234a"

    /** Signs a new user in and returns the server's id for them. */
    fun signIn(paid: Boolean): String {
        val server = Backend.start()
        val email = "s${System.nanoTime()}@mail.example"
        runBlocking { EGAuth.api.createEmail(CreateEmailRequest(email, null, "Asha", null, PASSWORD, null, null), "{}") }
        // the address confirmed, as the sign-up confirms it (an unconfirmed one is refused the sign-in)
        (server.service("auth.api.example") as stubserver.AuthService).userByEmail(email)!!["emailVerified"] = true
        AppStart.signIn(email, PASSWORD)
        val id = EGAuth.getCurrentUser()!!.id
        if (paid) server.state.paidUsers += id
        return id
    }

    /** The running subscription service (orders, gift cards). */
    val subscriptions: SubscriptionService get() = Backend.start().service("subscription.service.example") as SubscriptionService
}
