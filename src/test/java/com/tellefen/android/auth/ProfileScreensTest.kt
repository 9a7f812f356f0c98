/*
 * Runs the change-name screen and the phone-confirmation view model under Robolectric against the
 * in-process stub backend. Each test first creates and signs in a fresh account through signedIn.
 * It then calls the screen's view model directly and polls its state with await until the state
 * reaches SUCCESS or ERROR. The backend and app start in setUp, so server only resolves after
 * that. Each test checks a refusal, read from the ServiceException's code, and then an accepted
 * call, whose result is read back from the server.
 */
package com.tellefen.android.auth

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import authmodels.CreateEmailRequest
import com.tellefen.android.auth.ui.navigation.loginSignup.PhoneVerificationFragment
import com.tellefen.android.auth.ui.navigation.loginSignup.VerifyCodeTask
import com.tellefen.android.auth.ui.navigation.profile.UserProfileChangeNameFragment
import com.tellefen.android.auth.ui.viewmodels.LoginViewModel
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.ui.ViewState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import startup.AppInitializer
import stubserver.AuthService
import testsupport.Backend

/** A9 and A6: the screens that change the name and confirm the phone, against the backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    /**
     * A getter, so each access looks the auth service up on the server Backend currently holds,
     * instead of capturing one before setUp has started it.
     */
    private val server get() = Backend.server.service("auth.api.example") as AuthService

    @Before
    fun setUp() {
        AppInitializer.initialize(RuntimeEnvironment.getApplication())
        Backend.start()
        EGAuth.isUserAuthenticated()
    }

    /**
     * Polls up to 200 times, 25 ms apart, so roughly five seconds plus looper work. Each round
     * drains the main looper so posted work runs, then returns the first non-null value that done
     * accepts. A null read or a rejected value waits another round; after the last round it throws
     * AssertionError.
     */
    private fun <T> await(read: () -> T?, done: (T) -> Boolean): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.takeIf(done)?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result")
    }

    /**
     * Only SUCCESS and ERROR count as terminal, so any other state keeps await polling.
     */
    private fun finished(state: UiState<*, *>) = state.state == ViewState.SUCCESS || state.state == ViewState.ERROR

    /** A new account, signed in. */
    private fun signedIn(password: String): String {
        // nanoTime makes each address unique, so repeated sign-ups never meet an existing account
        // on the shared server.
        val email = "p${System.nanoTime()}@mail.example"
        runBlocking { EGAuth.api.createEmail(CreateEmailRequest(email, null, "Pat", null, password, null, null), "{}") }
        server.userByEmail(email)!!["emailVerified"] = true // the address confirmed, as the sign-up confirms it
        val vm = LoginViewModel()
        vm.loginWithEmail(email, password, "captcha")
        // Stops the test here if login ends in ERROR, so later steps can rely on a signed-in
        // session.
        assertEquals(ViewState.SUCCESS, await({ vm.loginState.value }, ::finished).state)
        return email
    }

    private fun <F : Fragment> show(fragment: F, args: Bundle? = null): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        fragment.arguments = args
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun changeNameSavesThePartsAndTheServerChecksThem() {
        signedIn("Name#1234a")
        val fragment = show(UserProfileChangeNameFragment())
        // validateName returns null for an accepted name and a message otherwise: hyphen,
        // apostrophe and spaces pass, while a name with digits is refused.
        assertNull(fragment.validateName("Mary-Ann O'Neil"))
        assertNotNull(fragment.validateName("R2D2"))

        // what the Save button sends: first, last, then middle name
        fragment.viewModel.changeName("Pat", "", "")
        // The empty last name goes to the server unchecked, and the test expects the server to
        // refuse it with auth/invalid-name.
        val refused = await({ fragment.viewModel.result.value }, ::finished)
        assertEquals("auth/invalid-name", (refused.error as ServiceException).code)

        fragment.viewModel.changeName("Pat", "Rao", "Kumar")
        assertEquals(ViewState.SUCCESS, await({ fragment.viewModel.result.value }, ::finished).state)
        // The saved name reads first, middle, last: changeName("Pat", "Rao", "Kumar") is stored as
        // "Pat Kumar Rao".
        assertEquals("Pat Kumar Rao", runBlocking { EGAuth.fetchCurrentUser() }?.name)
    }

    @Test
    fun smsCodeConfirmsThePhoneOfTheSignedInUser() {
        signedIn("Sms#12345a")
        val vm = PhoneVerificationFragment.PhoneVerificationViewModel()
        Thread.sleep(200) // the view model first clears its fields off the main thread
        vm.phoneInput.value = "9833333333"
        // Sets tokenResult by hand to the verification request's result, standing where the screen
        // would put it, so VerifyCodeTask has a request to check codes against.
        vm.tokenResult.value = UiState.success(runBlocking { EGAuth.requestPhoneVerification(vm.getFullPhoneNumber(), "", "", "") })
        // The newest outbox entry is the SMS sent for the request just made, and its otp is the
        // code the server expects.
        val sms = server.outbox.last().otp

        // "1 2 3" is a wrong code. VerifyCodeTask runs in the blocking scope, so its result is set
        // before the assertion reads it.
        vm.updateCode("1 2 3")
        runBlocking { VerifyCodeTask(vm, null)(this) }
        assertEquals("auth/invalid-otp", (vm.authCodeResult.value!!.error as ServiceException).code)

        // what the SMS consent screen hands back: the message, whose six-digit code is checked
        vm.updateCode("Your code is $sms.".filter { it.isDigit() })
        runBlocking { VerifyCodeTask(vm, null)(this) }
        assertEquals(ViewState.SUCCESS, vm.authCodeResult.value!!.state)
        val user = runBlocking { EGAuth.fetchCurrentUser() }!!
        // The ten digits entered come back with the +91 prefix.
        assertEquals("+919833333333", user.phone)
        assertEquals(true, user.isPhoneVerified)
    }
}
