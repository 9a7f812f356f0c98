/*
 * Stand-in for the Truecaller SDK's OAuth sign-in (com.truecaller.android.sdk.oAuth), which no
 * registry serves and whose Truecaller app cannot run here. Only the members the app calls. The
 * real SDK asks the Truecaller app for consent and hands back an authorization code; this one hands
 * back, at once, a code naming [phoneNumber] and the PKCE challenge and state the app set, which the
 * auth service's provider/truecaller endpoint checks against the app's code verifier. With no
 * [phoneNumber] (no Truecaller account on the device) the flow is not usable.
 */
package com.truecaller.android.sdk.oAuth

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import java.util.Base64

class TcSdk private constructor() {
    private var codeChallenge: String? = null
    private var state: String? = null

    fun setCodeChallenge(challenge: String) { codeChallenge = challenge }

    fun setOAuthState(oAuthState: String) { state = oAuthState }

    fun setOAuthScopes(scopes: Array<String>) = Unit

    /** Usable only when a Truecaller account is on the device. */
    fun isOAuthFlowUsable(): Boolean = phoneNumber != null

    /** Asks for consent; the answer goes to the callback given to [init] at once (no Truecaller app here). */
    fun getAuthorizationCode(fragment: Fragment) {
        val target = callback ?: return
        val phone = phoneNumber
        val challenge = codeChallenge
        if (phone == null || challenge == null) {
            target.onFailure(TcOAuthError(2, "Truecaller unavailable"))
        } else {
            val claims = """{"phone":"$phone","name":"${accountName ?: ""}","challenge":"$challenge"}"""
            val code = Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray())
            target.onSuccess(TcOAuthData(code, state ?: "", listOf("profile", "phone")))
        }
    }

    /** The real SDK reads the Truecaller app's reply here; this one answered already. */
    fun onActivityResultObtained(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    companion object {
        private var instance: TcSdk? = null
        private var callback: TcOAuthCallback? = null

        /** The Truecaller account on this device (none unless set, e.g. by the start or a test). */
        @JvmStatic var phoneNumber: String? = null
        @JvmStatic var accountName: String? = null

        @JvmStatic fun init(oAuthCallback: TcOAuthCallback) {
            callback = oAuthCallback
            if (instance == null) instance = TcSdk()
        }

        @JvmStatic fun getInstance(): TcSdk? = instance
    }
}

/** What a Truecaller sign-in hands back: the authorization code, the state sent, the scopes granted. */
data class TcOAuthData(val authorizationCode: String, val state: String, val scopesGranted: List<String>)

/** Why a Truecaller sign-in failed. */
data class TcOAuthError(val errorCode: Int, val errorMessage: String)

/** Receives the result of a Truecaller sign-in. */
interface TcOAuthCallback {
    fun onSuccess(tcOAuthData: TcOAuthData)
    fun onFailure(tcOAuthError: TcOAuthError)
    fun onVerificationRequired(tcOAuthError: TcOAuthError?)
}
