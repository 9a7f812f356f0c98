package session

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.truecaller.android.sdk.oAuth.TcOAuthCallback
import com.truecaller.android.sdk.oAuth.TcOAuthData
import com.truecaller.android.sdk.oAuth.TcOAuthError
import com.truecaller.android.sdk.oAuth.TcSdk
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * The sign-in session of the activity: the Truecaller OAuth (PKCE) verifier and state, and the
 * screen that receives the Truecaller result ([truecallerCallback], set while it is started).
 */
class SessionViewModel : ViewModel(), TcOAuthCallback {
    /** The PKCE code verifier the server checks the Truecaller code against. */
    val codeVerifier = MutableLiveData<String?>(null)

    /** The OAuth state sent with the request. */
    val requestState = MutableLiveData<String?>(null)

    var truecallerCallback: TcOAuthCallback? = null

    init {
        TcSdk.init(this)
        TcSdk.getInstance()?.let { sdk ->
            val verifier = randomToken(48)
            val state = randomToken(16)
            codeVerifier.value = verifier
            requestState.value = state
            sdk.setOAuthState(state)
            sdk.setOAuthScopes(arrayOf("profile", "phone", "openid"))
            sdk.setCodeChallenge(challenge(verifier))
        }
    }

    fun isTruecallerEnabled(): Boolean = TcSdk.getInstance()?.isOAuthFlowUsable() == true

    fun isTruecallerUsable(): Boolean = isTruecallerEnabled() && codeVerifier.value != null

    /** The same as [isTruecallerUsable], as the phone-verification screen calls it. */
    fun isTruecallerAvailable(): Boolean = isTruecallerUsable()

    /** [truecallerCallback], [codeVerifier] and [requestState] under the phone-verification screen's names. */
    var tcOAuthCallback: TcOAuthCallback?
        get() = truecallerCallback
        set(value) { truecallerCallback = value }
    val fcmToken: MutableLiveData<String?> get() = codeVerifier
    val appVer: MutableLiveData<String?> get() = requestState

    /**
     * Whether the login screen offers Truecaller: its content asks under this name for its
     * Truecaller card and the "OR" divider below it (hidden in Test Lab mode unless the card
     * shows). The user on the login screen is signed out, so a signed-in check would never show it.
     */
    fun isLoggedIn(): Boolean = isTruecallerUsable()

    override fun onSuccess(tcOAuthData: TcOAuthData) {
        // a reply for another request is dropped
        if (tcOAuthData.state == requestState.value) truecallerCallback?.onSuccess(tcOAuthData)
        else truecallerCallback?.onFailure(TcOAuthError(3, "State mismatch"))
    }

    override fun onFailure(tcOAuthError: TcOAuthError) {
        truecallerCallback?.onFailure(tcOAuthError)
    }

    override fun onVerificationRequired(tcOAuthError: TcOAuthError?) {
        truecallerCallback?.onVerificationRequired(tcOAuthError)
    }

    private fun randomToken(bytes: Int): String =
        Base64.encodeToString(ByteArray(bytes).also { SecureRandom().nextBytes(it) }, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    companion object {
        /** PKCE S256: URL-safe Base64 of the SHA-256 of the verifier, without padding. */
        fun challenge(verifier: String): String = Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )
    }
}
