/*
 * Drives sign-in, email confirmation, sign-up, password reset, provider sign-in and phone sign-up
 * through EGAuth and the app's view models against the backend started in setUp, then checks view
 * states, error codes and the current user. View-model calls finish in the background, so each
 * test polls their state values with await, idling the main looper between reads; direct EGAuth
 * calls run under runBlocking. Emailed codes and stored users are read back from the stub auth
 * service. That way no code is typed by hand and a user can be marked confirmed directly.
 */
package com.tellefen.android.auth

import android.os.Looper
import authmodels.CreateEmailRequest
import authmodels.CreateEmailValidateRequest
import com.tellefen.android.auth.ui.navigation.loginSignup.ForgotPasswordFragment
import authmodels.ProfileUpdateRequest
import com.tellefen.android.auth.ui.viewmodels.LoginViewModel
import com.truecaller.android.sdk.oAuth.TcOAuthCallback
import com.truecaller.android.sdk.oAuth.TcOAuthData
import com.truecaller.android.sdk.oAuth.TcOAuthError
import com.truecaller.android.sdk.oAuth.TcSdk
import session.SessionViewModel
import com.tellefen.android.auth.ui.viewmodels.SignupViewModel
import com.tellefen.android.auth.ui.viewmodels.signupWithEmailValidateCoroutine
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.ViewState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import startup.AppInitializer
import stubserver.AuthService
import testsupport.Backend

/** The auth jobs through the app's own EGAuth and view models, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class EGAuthTest {
    /**
     * A getter, so each use looks the service up again on the backend Backend.start last started;
     * the cast throws if that service is not an AuthService.
     */
    private val server get() = Backend.server.service("auth.api.example") as AuthService

    @Before
    fun setUp() {
        AppInitializer.initialize(RuntimeEnvironment.getApplication()) // the manifest's init providers
        Backend.start()
        EGAuth.isUserAuthenticated() // the Application reads it first, on the main thread
    }

    /** Waits for a view model's background call to post its final state. */
    private fun <T> await(read: () -> T?, done: (T) -> Boolean): T {
        // Up to 200 tries with 25 ms sleeps, about five seconds plus idling time, before the test
        // fails with "no result".
        repeat(200) {
            // Idling runs whatever the background call posted to the main looper, so the value can
            // change between reads.
            shadowOf(Looper.getMainLooper()).idle()
            // A null value or one that fails done counts as unfinished; the first value that
            // passes returns from await at once.
            read()?.takeIf(done)?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result")
    }

    private fun login(email: String, password: String): com.tellefen.android.core.ui.UiState<*, *> {
        val vm = LoginViewModel()
        vm.loginWithEmail(email, password, "captcha")
        // Stops at SUCCESS or ERROR alike, so each caller checks the outcome itself; LOADING and
        // other states are waited through.
        return await({ vm.loginState.value }) { it.state == ViewState.SUCCESS || it.state == ViewState.ERROR }
    }

    @Test
    fun signInWithEmail() {
        val signedIn = login("asha@mail.example", "Prep#2024a")
        // The error's text is the assertion message, so a refused sign-in shows its reason.
        assertEquals(signedIn.error?.toString(), ViewState.SUCCESS, signedIn.state)
        assertEquals("asha@mail.example", EGAuth.getCurrentUser()?.email)
        assertTrue(EGAuth.isUserAuthenticated())
    }

    @Test
    fun wrongPasswordAndUnverifiedEmail() {
        val wrong = login("asha@mail.example", "Nope#0000")
        // The cast throws a ClassCastException if the error is not a ServiceException, which fails
        // the test.
        assertEquals("auth/wrong-password", (wrong.error as ServiceException).code)

        // an address not yet confirmed is refused the sign-in until its code confirms it
        assertEquals("auth/email-not-verified", (login("ravi@mail.example", "Ravi@4321x").error as ServiceException).code)
        runBlocking {
            // The returned token ties the verifyEmail calls below to this request.
            val token = EGAuth.resendEmailVerification("ravi@mail.example", "captcha") // asks for the email code
            // runCatching stops the expected failure from ending the test; if verifyEmail returned
            // normally the result is null and the cast below throws.
            val mismatch = runCatching { EGAuth.verifyEmail("ravi@mail.example", "999999x", token) }.exceptionOrNull()
            assertEquals("auth/invalid-otp", (mismatch as ServiceException).code)
            // The most recently sent message in the stub's outbox carries the code the resend
            // produced.
            EGAuth.verifyEmail("ravi@mail.example", server.outbox.last().otp, token) // verifies it
        }
        assertEquals(ViewState.SUCCESS, login("ravi@mail.example", "Ravi@4321x").state)
        assertTrue(EGAuth.isUserAuthenticated())
        runBlocking { EGAuth.signOut(true) }
        assertNull(EGAuth.getCurrentUser())
    }

    @Test
    fun signUpValidationReportsTheServersRule() {
        val vm = SignupViewModel()
        // await still polls signupState afterwards, idling the main looper, so a result posted
        // there is seen.
        runBlocking { vm.signupWithEmailValidateCoroutine(CreateEmailValidateRequest("Kim", "asha@mail.example", null, "Strong#123")) }
        val taken = await({ vm.signupState.value }) { it.state == ViewState.ERROR }
        assertEquals("auth/email-already-in-use", (taken.error as ServiceException).code)
        // A new address passes the same validation that refused the taken one.
        runBlocking { vm.signupWithEmailValidateCoroutine(CreateEmailValidateRequest("Kim", "kim@mail.example", null, "Strong#123")) }
        await({ vm.signupState.value }) { it.state == ViewState.SUCCESS }
    }

    @Test
    fun forgotPasswordScreenResetsWithTheEmailedCode() {
        // nanoTime gives each run its own address, so the account created below does not already
        // exist on the backend.
        val email = "forgot${System.nanoTime()}@mail.example"
        val token = runBlocking {
            // The account is made through the API directly instead of a sign-up screen.
            EGAuth.api.createEmail(CreateEmailRequest(email, null, "Lee", null, "First#1234", null, null), "{}")
            server.userByEmail(email)!!["emailVerified"] = true // the address confirmed, as the sign-up confirms it
            // The reset token returned here is the value submitOtp needs with each code.
            EGAuth.requestResetPassword(email, "captcha")
        }
        val vm = ForgotPasswordFragment.ForgotPasswordViewModel()
        // A wrong code first, which must leave otpState in ERROR with the invalid-otp code.
        vm.submitOtp(email, "000000x", token, "Fresh#5678")
        assertEquals("auth/invalid-otp", (await({ vm.otpState.value }) { it.state == ViewState.ERROR }.error as ServiceException).code)
        // The emailed code, with the same token and new password, must then succeed.
        vm.submitOtp(email, server.outbox.last().otp, token, "Fresh#5678")
        await({ vm.otpState.value }) { it.state == ViewState.SUCCESS }
        // Signing in with the new password shows the reset took effect.
        assertEquals(ViewState.SUCCESS, login(email, "Fresh#5678").state)
    }

    @Test
    fun truecallerSignInReachesTheProviderEndpoint() {
        // The number set on TcSdk is expected back as the signed-in user's phone.
        TcSdk.phoneNumber = "+919822222222"
        val session = SessionViewModel()
        val login = LoginViewModel()
        // what LoginFragment.onSuccess does with the code Truecaller hands over
        session.truecallerCallback = object : TcOAuthCallback {
            override fun onSuccess(tcOAuthData: TcOAuthData) = runBlocking {
                // The code verifier and request state come from the session view model; the !!
                // throws if no verifier is held.
                login.loginWithTrueCaller(ProfileUpdateRequest(session.codeVerifier.value!!, tcOAuthData.authorizationCode, session.requestState.value))
            }
            override fun onFailure(tcOAuthError: TcOAuthError) = Unit
            override fun onVerificationRequired(tcOAuthError: TcOAuthError?) = Unit
        }
        // The callback is in place before getAuthorizationCode, which answers through it.
        assertTrue(session.isTruecallerUsable())
        TcSdk.getInstance()!!.getAuthorizationCode(androidx.fragment.app.Fragment())
        await({ login.loginState.value }) { it.state == ViewState.SUCCESS }
        assertEquals("+919822222222", EGAuth.getCurrentUser()?.phone)
    }

    @Test
    fun phoneSignUpCreatesTheAccountOnce() {
        // A unique address per run, so the first sign-up cannot meet an existing account.
        val email = "phone${System.nanoTime()}@mail.example"
        val vm = LoginViewModel()
        // what the phone screen does with the checked sign-up request and the number typed there
        vm.signUpWithEmail(CreateEmailValidateRequest("Mira Das", email, null, "Phone#1234"), "+919811111111", null)
        // Waits for any state past LOADING and INITIALIZED, so an ERROR fails the assertion
        // instead of timing out.
        assertEquals(ViewState.SUCCESS, await({ vm.loginState.value }) { it.state != ViewState.LOADING && it.state != ViewState.INITIALIZED }.state)
        assertEquals("Mira Das", EGAuth.getCurrentUser()?.name)
        assertEquals("+919811111111", EGAuth.getCurrentUser()?.phone)
        // The number is stored on the account but not marked verified.
        assertFalse(EGAuth.getCurrentUser()!!.isPhoneVerified)

        // The identical request a second time must be refused, so the account is created only
        // once.
        vm.signUpWithEmail(CreateEmailValidateRequest("Mira Das", email, null, "Phone#1234"), "+919811111111", null)
        val again = await({ vm.loginState.value }) { it.state == ViewState.ERROR }
        assertEquals("auth/email-already-in-use", (again.error as ServiceException).code)
    }
}
