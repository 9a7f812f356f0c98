package profile

import android.content.Context
import com.google.android.gms.tasks.Task
import com.tellefen.android.auth.ui.navigation.profile.TokenClient
import token.TokenResult

/** The email-verification screen's code request: it first gets a reCAPTCHA token for [context]. */
class ProfileViewModel(private val context: Context) {
    fun requestOtp(): OtpRequest = OtpRequest(TokenClient(context).getToken())

    /** A code request waiting for its reCAPTCHA token. */
    class OtpRequest(private val token: Task<TokenResult>) {
        /** Hands the token (empty when none came) to [callback], which sends the request. */
        fun addCallback(callback: (String) -> Unit) {
            token.addOnSuccessListener { callback(it.getToken() ?: "") }
            token.addOnFailureListener { callback("") }
        }
    }
}
