package com.tellefen.android.auth

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import authmodels.CreateEmailRequest
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginFragment
import com.tellefen.android.auth.ui.navigation.profile.UserProfileChangeEmailAction2
import com.tellefen.android.auth.ui.navigation.profile.UserProfileChangeEmailFragment
import com.tellefen.android.auth.ui.navigation.profile.UserProfileFragment
import com.tellefen.android.auth.ui.navigation.profile.VerifyButtonAction
import com.tellefen.android.auth.ui.viewmodels.LoginViewModel
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.ui.ViewState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** A1, A8, A11 and A13 through the screens, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {
    private val server get() = Backend.server.service("auth.api.example") as AuthService

    @Before
    fun setUp() {
        AppInitializer.initialize(RuntimeEnvironment.getApplication())
        Backend.start()
        EGAuth.isUserAuthenticated()
    }

    private fun <T> await(read: () -> T?, done: (T) -> Boolean): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.takeIf(done)?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result")
    }

    private fun finished(state: UiState<*, *>) = state.state == ViewState.SUCCESS || state.state == ViewState.ERROR

    private fun account(password: String): String {
        val email = "s${System.nanoTime()}@mail.example"
        runBlocking { EGAuth.api.createEmail(CreateEmailRequest(email, null, "Sam", null, password, "Lee", null), "{}") }
        return email
    }

    private fun signedIn(password: String): String = account(password).also { email ->
        val vm = LoginViewModel()
        vm.loginWithEmail(email, password, "captcha")
        assertEquals(ViewState.SUCCESS, await({ vm.loginState.value }, ::finished).state)
    }

    /** Shows [fragment] in an activity, with a navigation controller on its view. */
    private fun <F : Fragment> show(fragment: F): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        Navigation.setViewNavController(fragment.requireView(), NavHostController(activity))
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun Fragment.root() = ((requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun Fragment.texts() = root().all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }

    private fun Fragment.click(text: String) = root().all().first { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && node.config.getOrNull(SemanticsActions.OnClick) != null
    }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun loginScreenChecksTheFieldsThenReportsAWrongPassword() {
        val email = account("Good#1234a")
        val fragment = show(LoginFragment())
        val fields = fragment.root().all().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fun type(field: Int, text: String) {
            fields[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            shadowOf(Looper.getMainLooper()).idle()
        }

        type(0, "not-an-email")
        fragment.click("Login")
        assertEquals(fragment.getString(R.string.error_invalid_email), ShadowToast.getTextOfLatestToast())

        type(0, email)
        fragment.click("Login")
        assertEquals(fragment.getString(R.string.error_password_required), ShadowToast.getTextOfLatestToast())

        type(1, "Bad#0000a")
        fragment.click("Login")
        val vm = fragment.getAuthViewModel()
        val state = await({ vm.loginState.value }) { it.state == ViewState.ERROR }
        assertEquals("auth/wrong-password", (state.error as ServiceException).code)
        assertEquals(state.error!!.message, ShadowToast.getTextOfLatestToast())
        assertFalse(EGAuth.isLoggedIn())
    }

    @Test
    fun profileShowsTheUserAndSignsOut() {
        val email = signedIn("Prof#1234a")
        val fragment = show(UserProfileFragment())
        val shown = fragment.texts()
        assert("Sam Lee" in shown) { shown.toString() }
        assert(email in shown) { shown.toString() }

        // the sign-out row is the list's last: scroll it into view first
        fragment.root().all().first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f)
        shadowOf(Looper.getMainLooper()).idle()
        fragment.click("Sign out")
        await({ EGAuth.isLoggedIn().takeIf { !it } }) { true }
        assertFalse(server.state.sessions.containsValue(server.state.users.values.first { it["email"] == email }["id"]))
    }

    @Test
    fun changeEmailNeedsTheCodesSentToBothAddresses() {
        val old = signedIn("Mail#1234a")
        val fragment = show(UserProfileChangeEmailFragment())
        val vm = fragment.viewModel.value
        val new = "n${System.nanoTime()}@mail.example"
        vm.email = new
        VerifyButtonAction(fragment, 1)()
        assertEquals(ViewState.SUCCESS, await({ vm.request.stateFlow.value }, ::finished).state)
        val oldCode = server.outbox.last { it.to == old }.otp
        val newCode = server.outbox.last { it.to == new }.otp

        vm.currentCode.value = if (oldCode == "000000") "111111" else "000000"
        fragment.verify()
        assertEquals("auth/invalid-otp", (await({ vm.verifyOldEmailRequest.stateFlow.value }, ::finished).error as ServiceException).code)

        vm.currentCode.value = oldCode
        fragment.verify()
        assertEquals(ViewState.SUCCESS, await({ vm.verifyOldEmailRequest.stateFlow.value }) { it.state == ViewState.SUCCESS }.state)
        vm.newEmailCode.value = newCode
        UserProfileChangeEmailAction2(fragment, 1)()
        assertEquals(ViewState.SUCCESS, await({ vm.verifyNewEmailRequest.stateFlow.value }, ::finished).state)
        VerifyButtonAction(fragment, 0)()
        assertEquals(ViewState.SUCCESS, await({ vm.changeEmailRequest.stateFlow.value }, ::finished).state)
        assertEquals(new, runBlocking { EGAuth.fetchCurrentUser() }?.email)
    }
}
