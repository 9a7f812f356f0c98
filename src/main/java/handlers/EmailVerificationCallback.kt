package handlers

import com.tellefen.android.auth.ui.navigation.loginSignup.EmailVerificationFragment

/** Sends the email-verification screen's code request once the reCAPTCHA token is there. */
class EmailVerificationCallback(private val fragment: EmailVerificationFragment) : (String) -> Unit {
    override fun invoke(recaptcha: String) = fragment.requestCode(recaptcha)
}
