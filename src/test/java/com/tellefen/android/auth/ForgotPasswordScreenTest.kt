package com.tellefen.android.auth

import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import authmodels.CreateEmailRequest
import com.google.android.material.textfield.TextInputLayout
import com.tellefen.android.auth.ui.navigation.loginSignup.ForgotPasswordFragment
import com.tellefen.android.auth.ui.viewmodels.LoginViewModel
import com.tellefen.android.core.ui.ViewState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import startup.AppInitializer
import stubserver.AuthService
import testsupport.Backend

/**
 * A7 through the forgot-password screen: the code, the new password and its confirmation are
 * checked on the screen (one message for the first missing or mismatched entry, nothing sent), and
 * a complete form resets the password with the emailed code.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordScreenTest {
    private val server get() = Backend.server.service("auth.api.example") as AuthService

    @Before
    fun setUp() {
        AppInitializer.initialize(RuntimeEnvironment.getApplication())
        Backend.start()
    }

    private fun <T> await(read: () -> T?, done: (T) -> Boolean): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.takeIf(done)?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result")
    }

    @Test
    fun theScreenChecksTheFormThenResetsWithTheEmailedCode() {
        val email = "reset${System.nanoTime()}@mail.example"
        val token = runBlocking {
            EGAuth.api.createEmail(CreateEmailRequest(email, null, "Lee", null, "First#1234", null, null), "{}")
            EGAuth.requestOtp(email, "captcha")
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = ForgotPasswordFragment()
        fragment.arguments = bundleOf("email" to email, "token" to token)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        fun type(id: Int, text: String) = root.findViewById<TextInputLayout>(id)!!.editText!!.setText(text)
        val submit = root.findViewById<Button>(R.id.submit_button)!!
        val state = fragment.viewModel.value.otpState

        submit.performClick()
        assertEquals("OTP Required", ShadowToast.getTextOfLatestToast())
        type(R.id.otp_input, " ${server.outbox.last().otp} ")
        submit.performClick()
        assertEquals("Password Required", ShadowToast.getTextOfLatestToast())
        type(R.id.password_input, "Fresh#5678")
        type(R.id.confirm_password_input, "Fresh#5679")
        submit.performClick()
        assertEquals("Confirm password don't match", ShadowToast.getTextOfLatestToast())
        assertEquals(ViewState.INITIALIZED, state.value!!.state)

        // the code is sent without the spaces around it
        type(R.id.confirm_password_input, "Fresh#5678")
        submit.performClick()
        assertEquals(ViewState.SUCCESS, await({ state.value }) { it.state != ViewState.LOADING && it.state != ViewState.INITIALIZED }.state)
        val login = LoginViewModel()
        login.loginWithEmail(email, "Fresh#5678", "captcha")
        assertEquals(ViewState.SUCCESS, await({ login.loginState.value }) { it.state == ViewState.SUCCESS || it.state == ViewState.ERROR }.state)
    }
}
