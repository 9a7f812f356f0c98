package common

import com.tellefen.android.auth.ui.navigation.loginSignup.LoginFragment
import com.tellefen.android.auth.ui.navigation.profile.TokenClient

/**
 * Kind 2: the email sign-in of the login screen. It asks the reCAPTCHA client for a token and
 * sends [email] and [password] with it.
 */
class FragmentAction(
    private val fragment: LoginFragment,
    private val email: String,
    private val password: String,
    private val kind: Int,
) : Runnable {
    override fun run() {
        require(kind == 2) { "unknown kind $kind" }
        TokenClient(fragment.requireContext()).getToken().addOnSuccessListener { result ->
            fragment.getAuthViewModel().loginWithEmail(email, password, result.getToken() ?: "")
        }.addOnFailureListener {
            fragment.getAuthViewModel().loginWithEmail(email, password, "")
        }
    }
}
