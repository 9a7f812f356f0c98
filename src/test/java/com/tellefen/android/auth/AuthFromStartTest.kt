package com.tellefen.android.auth

import authmodels.CreateEmailRequest
import com.tellefen.app.common.HomeActivity
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.tellefen.android.auth.ui.navigation.profile.ProfileNameItem2
import com.tellefen.android.auth.ui.navigation.profile.UserProfileFragment
import model.UserData
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import api.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.content.Context
import android.credentials.ClearCredentialStateException
import android.credentials.ClearCredentialStateRequest
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.gson.JsonObject
import java.util.concurrent.Executor
import stubserver.AppApiService
import stubserver.AuthService
import testsupport.AppStart
import testsupport.Backend

/**
 * The auth jobs run from the app's start: the splash, the routing to Home (a first start chooses
 * the exam), then the screens reached as the user reaches them, against the replacement backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AuthFromStartTest {
    private val server get() = Backend.server.service("auth.api.example") as AuthService

    /**
     * The framework's Credential Manager (under Robolectric it has no provider) with one Google
     * account on the device: a request is answered as Google's provider answers it, with a Google ID
     * token credential whose token (a JWT, unsigned here) names [email] for the client id asked for.
     */
    @Implements(android.credentials.CredentialManager::class)
    class GoogleAccountOnDevice {
        companion object {
            var email: String? = null
        }

        @Implementation
        fun getCredential(context: Context, request: GetCredentialRequest, signal: CancellationSignal?, executor: Executor,
                          callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>) {
            val claims = JsonObject().apply {
                addProperty("aud", request.credentialOptions.single().credentialRetrievalData
                    .getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID"))
                addProperty("sub", email.hashCode().toString())
                addProperty("email", email)
                addProperty("name", "Gita")
            }
            val b64 = java.util.Base64.getUrlEncoder().withoutPadding()
            val token = listOf("{\"alg\":\"none\"}", claims.toString(), "").joinToString(".") { b64.encodeToString(it.toByteArray()) }
            val google = GoogleIdTokenCredential.Builder().setId(email!!).setIdToken(token).setDisplayName("Gita").build()
            executor.execute { callback.onResult(GetCredentialResponse(android.credentials.Credential(google.type, google.data))) }
        }

        @Implementation
        fun clearCredentialState(request: ClearCredentialStateRequest, signal: CancellationSignal?, executor: Executor,
                                 callback: OutcomeReceiver<Void, ClearCredentialStateException>) {
            executor.execute { callback.onResult(null) }
        }
    }

    /** Play services' SMS retriever as on a device that has them: starting it only starts listening. */
    @Implements(className = "com.google.android.gms.internal.auth-api-phone.zzab")
    class SmsRetrieverOnDevice {
        @Implementation
        fun startSmsRetriever(): Task<Void> = Tasks.forResult(null)
    }

    private fun waitForRoute(home: HomeActivity, route: String) =
        assertTrue("route ${AppStart.route(home)}, screen ${AppStart.texts(home)}", AppStart.until { AppStart.route(home) == route })

    /** The backend address another host (sandbox) of this JVM had set, given back after each test. */
    private var otherBackend: String? = null

    @Before
    fun signedOut() {
        // Each Robolectric host has its own server, and the address is one setting for the JVM.
        otherBackend = System.getProperty(ApiClient.BACKEND_PROPERTY)
        System.setProperty(ApiClient.BACKEND_PROPERTY, Backend.start().baseUrl)
        // AppStartTest, in this host too, leaves the server's maintenance switch as its last test set it.
        (Backend.server.service("app.api.example") as AppApiService).apps.values.forEach { it.addProperty("maintenance", false) }
        // The process keeps the user in memory from test to test; each start begins signed out.
        runBlocking { EGAuth.signOut(false) }
    }

    @After
    fun restoreBackend() {
        settle()
        otherBackend?.let { System.setProperty(ApiClient.BACKEND_PROPERTY, it) } ?: System.clearProperty(ApiClient.BACKEND_PROPERTY)
    }

    /**
     * Ends the test only when the app's own work it started has landed: its calls to the backend
     * have ended and stayed ended a while, and the user it last posted has reached the observers.
     * A post still queued when the test ends is dropped with the main looper's queue, and LiveData
     * then swallows every later post (its pending value is never taken): the next test's sign-out
     * would not reach Home, which would still show the user of this one.
     */
    private fun settle() {
        val pending = androidx.lifecycle.LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
        val notSet = androidx.lifecycle.LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        var quietSince = System.currentTimeMillis()
        check(AppStart.until(20_000) {
            val calls = ApiClient.client?.dispatcher?.let { it.runningCallsCount() + it.queuedCallsCount() } ?: 0
            if (calls > 0 || pending.get(EGAuth.currentUserLive) !== notSet) quietSince = System.currentTimeMillis()
            System.currentTimeMillis() - quietSince > 500
        }) { "the app's work did not end" }
    }

    /** A new account with [password], signed in as a returning user is: the app's sign-in ran before this start. */
    private fun signedInHome(password: String = "Start#1234a"): Pair<HomeActivity, String> {
        Backend.start()
        val email = "s${System.nanoTime()}@mail.example"
        runBlocking { EGAuth.api.createEmail(CreateEmailRequest(email, null, "Pat", null, password, null, null), "{}") }
        server.userByEmail(email)!!["emailVerified"] = true // the address confirmed, as the sign-up confirms it
        AppStart.signIn(email, password)
        return AppStart.home() to email
    }

    /** Home's avatar opens the profile. */
    private fun openProfile(home: HomeActivity) {
        assertTrue(AppStart.until { home.binding.avatar.isShown })
        home.binding.avatar.performClick()
        waitForRoute(home, "auth-profile")
        AppStart.idle(500)
    }

    /**
     * On a password screen: Submit checks the form (a missing code, a retype that differs), the
     * server's refusal of a wrong code shows, then the code emailed to [email] sets the new password.
     */
    private fun setNewPassword(home: HomeActivity, email: String) {
        AppStart.click(home, "Submit")
        assertEquals("OTP Required", ShadowToast.getTextOfLatestToast())
        val otp = server.outbox.last { it.to == email }.otp
        typeView(home, "Code from the email", "%06d".format((otp.toInt() + 1) % 1_000_000))
        typeView(home, "New password", "New#67890b")
        typeView(home, "Retype password", "New#67890c")
        AppStart.click(home, "Submit")
        assertEquals("Confirm password don't match", ShadowToast.getTextOfLatestToast())
        typeView(home, "Retype password", "New#67890b")
        AppStart.click(home, "Submit")
        AppStart.waitFor(home, "Wrong code")
        typeView(home, "Code from the email", otp)
        AppStart.click(home, "Submit")
        assertTrue(AppStart.until { server.userByEmail(email)!!["password"] == AuthService.hash("New#67890b") })
        assertTrue(AppStart.until { ShadowToast.getTextOfLatestToast() == "Successful" })
    }

    /** Types [value] into the text field (a TextInputLayout) hinted [hint] on a view-based screen. */
    private fun typeView(home: HomeActivity, hint: String, value: String) {
        fun find(v: View): TextInputLayout? = if (v is TextInputLayout && v.isShown && v.hint?.toString() == hint) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val field = AppStart.roots(home).firstNotNullOfOrNull { find(it) } ?: error("no field \"$hint\": ${AppStart.texts(home)}")
        field.editText!!.setText(value)
        AppStart.idle(100)
    }

    /** A1: a signed-out start shows the login sheet; its Login opens the login screen, which signs in and returns Home. */
    @Test
    fun signInWithEmailFromTheLoginSheet() {
        val home = AppStart.home()
        AppStart.click(home, "Login")
        waitForRoute(home, "auth-login")
        AppStart.capture("login", home)
        AppStart.type(home, "Email", "asha@mail.example")
        AppStart.type(home, "Password", "Prep#2024a")
        AppStart.click(home, "Login")
        waitForRoute(home, "home")
        assertEquals("asha@mail.example", EGAuth.getCurrentUser()?.email)
        assertTrue(server.state.sessions.values.contains("u-asha"))
    }

    /**
     * A1's unverified address: ravi's sign-in is refused with the banner, whose Verify email sends a
     * code to the address; the code confirms it, and back on the login screen he signs in.
     */
    @Test
    fun anUnverifiedAddressIsConfirmedFromTheLoginBanner() {
        val email = "ravi@mail.example"
        val home = AppStart.home()
        AppStart.click(home, "Login")
        waitForRoute(home, "auth-login")
        AppStart.type(home, "Email", email)
        AppStart.type(home, "Password", "Ravi@4321x")
        AppStart.click(home, "Login")
        AppStart.waitFor(home, "Verify your email address to sign in")
        AppStart.capture("login-unverified", home)
        AppStart.click(home, "Verify email")
        waitForRoute(home, "auth-verify-email")
        typeView(home, "Code from the email", server.outbox.last { it.to == email }.otp)
        AppStart.click(home, "Verify")
        assertTrue(AppStart.until { server.userByEmail(email)!!["emailVerified"] == true })
        // the phone's step follows the code, as in the sign-up; back from it is the login screen
        waitForRoute(home, "auth-phone-verification")
        home.onBackPressedDispatcher.onBackPressed()
        waitForRoute(home, "auth-login")
        AppStart.type(home, "Email", email)
        AppStart.type(home, "Password", "Ravi@4321x")
        AppStart.click(home, "Login")
        waitForRoute(home, "home")
        assertEquals(email, EGAuth.getCurrentUser()?.email)
    }

    /** A8 and A13: the profile shows the shipped account meena's; its Sign out ends the session and Home asks for a login again. */
    @Test
    fun profileShowsTheAccountAndSignsOut() {
        val email = "meena@mail.example"
        AppStart.signIn(email, "Meena!789Q")
        val home = AppStart.home()
        openProfile(home)
        AppStart.capture("profile", home)
        AppStart.waitFor(home, email)
        AppStart.waitFor(home, "Meena Shah")
        AppStart.waitFor(home, "30 November 2001")
        val userId = server.userByEmail(email)!!["id"]
        val sessions = server.state.sessions.filterValues { it == userId }.keys
        AppStart.click(home, "Sign out")
        // (the live user, not getCurrentUser(): that reloads the stored user while sign-out clears it)
        assertTrue(AppStart.until { EGAuth.currentUserLive.value == null })
        assertEquals(sessions.size - 1, server.state.sessions.filterValues { it == userId }.size)
        waitForRoute(home, "home")
        AppStart.waitFor(home, "Login required")
    }

    /** A7: the login screen's » asks for a code by email, then the reset screen (after its Resend) sets a new password with the code last sent. */
    @Test
    fun resetAForgottenPasswordFromTheLoginScreen() {
        Backend.start()
        val email = "f${System.nanoTime()}@mail.example"
        runBlocking { EGAuth.api.createEmail(CreateEmailRequest(email, null, "Pat", null, "Old#12345a", null, null), "{}") }
        val home = AppStart.home()
        AppStart.click(home, "Login")
        waitForRoute(home, "auth-login")
        AppStart.click(home, "»")
        waitForRoute(home, "auth-email-verification")
        typeView(home, "Email", email)
        AppStart.click(home, "Send code")
        waitForRoute(home, "auth-forgot-password?email={email}&token={token}")
        // the Resend, once its minute is up: a new code is sent, and the screen that comes back takes it
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60))
        AppStart.click(home, home.getString(R.string.resend_otp))
        assertTrue(AppStart.until { server.outbox.count { it.to == email } == 2 && AppStart.route(home) == "auth-forgot-password?email={email}&token={token}" })
        setNewPassword(home, email)
        waitForRoute(home, "auth-login")
    }

    /** A12: the profile's Password sends a code and opens the change screen, which sets the new password. */
    @Test
    fun changeThePasswordFromTheProfile() {
        val (home, email) = signedInHome("Old#12345a")
        openProfile(home)
        AppStart.click(home, "Change password")
        waitForRoute(home, "auth-profile-change-password?email={email}&token={token}")
        setNewPassword(home, email)
        waitForRoute(home, "auth-profile")
    }

    /** A9 from the name's detail row (ProfileNameItem2, which no list holds): it too opens the name screen. */
    @Test
    fun theNameDetailRowOpensTheNameScreen() {
        val (home, _) = signedInHome()
        openProfile(home)
        val profile = home.supportFragmentManager.findFragmentById(com.tellefen.app.R.id.homeFragmentContainer)!!
            .childFragmentManager.primaryNavigationFragment as UserProfileFragment
        home.addContentView(ComposeView(home).apply { setContent { LazyColumn { item { ProfileNameItem2(profile, mutableStateOf(UserData(name = "zed")))(this) } } } },
            ViewGroup.LayoutParams(-1, -2))
        AppStart.click(home, "Zed")
        waitForRoute(home, "auth-profile-change-name")
    }

    /** A9: the profile's Name opens the name screen, whose Save stores the new name. */
    @Test
    fun changeTheNameFromTheProfile() {
        val (home, email) = signedInHome()
        saveANewName(home)
        assertTrue(AppStart.until { server.userByEmail(email)!!["name"] == "Asha Rao" })
    }
    /**
     * A4 and A5, the sign-up as one run: the login screen's Create account opens the form, whose
     * Sign up checks the account with the server and opens the address's verification, which sends
     * a code; after a Resend the code last sent, typed on the next screen, confirms the address and
     * opens the phone's step (A6): its code checked, Play services' SMS retriever starts listening and
     * the account is created; the finished sign-up is back on the login screen, signed in.
     */
    @Test
    @Config(shadows = [SmsRetrieverOnDevice::class])
    fun signUpAndConfirmTheEmailWithItsCode() {
        val email = "n${System.nanoTime()}@mail.example"
        val home = AppStart.home()
        AppStart.click(home, "Login")
        waitForRoute(home, "auth-login")
        AppStart.click(home, "Create account")
        waitForRoute(home, "auth-signup-email")
        typeView(home, "User name", "Nila")
        typeView(home, "Email", email)
        typeView(home, "Password", "Sign#2024a")
        typeView(home, "Retype password", "Sign#2024a")
        typeView(home, "Country code", "+91")
        typeView(home, "Day of birth", "5")
        typeView(home, "Month of birth", "6")
        typeView(home, "Year of birth", "2001")
        AppStart.click(home, "Female")
        AppStart.capture("sign-up", home)
        AppStart.click(home, "Sign up")
        waitForRoute(home, "auth-verify-email")
        AppStart.capture("verify-email", home)
        // A5's Resend, once its minute is up: the code it sends is the one the next screen checks
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60))
        AppStart.click(home, home.getString(R.string.resend_otp_t))
        assertTrue(AppStart.until { server.outbox.count { it.to == email } == 2 && AppStart.route(home) == "auth-verify-email" })
        val sent = server.outbox.last { it.to == email }
        assertEquals("verify-email", sent.purpose)
        typeView(home, "Code from the email", sent.otp)
        AppStart.click(home, "Verify")
        waitForRoute(home, "auth-phone-verification")
        AppStart.capture("verify-phone", home)
        // A6 in the sign-up: the number's code checked, the SMS retriever listens and the account is created with the number.
        val phone = "+9196${System.nanoTime() % 100_000_000}".padEnd(13, '0')
        AppStart.waitFor(home, "+91")
        AppStart.type(home, "Mobile number", phone.removePrefix("+91"))
        AppStart.click(home, "Verify OTP")
        assertTrue(AppStart.until { server.outbox.any { it.to == phone } })
        AppStart.type(home, "Code from the SMS", server.outbox.last { it.to == phone }.otp)
        AppStart.click(home, "Verify OTP")
        assertTrue(AppStart.until { server.userByEmail(email)?.get("phoneVerified") == true })
        assertEquals(phone, server.userByEmail(email)!!["phone"])
        waitForRoute(home, "auth-login")
        assertTrue(AppStart.until { EGAuth.getCurrentUser()?.email == email })
    }

    /** A2: the login sheet's Login, then the login screen's Google button: the device's Google account signs in and Home returns. */
    @Test
    @Config(shadows = [GoogleAccountOnDevice::class])
    fun signInWithGoogleFromTheLoginSheet() {
        val email = "g${System.nanoTime()}@gmail.example"
        GoogleAccountOnDevice.email = email
        try {
            val home = AppStart.home()
            AppStart.click(home, "Login")
            waitForRoute(home, "auth-login")
            AppStart.click(home, "Continue with Google")
            waitForRoute(home, "home")
            assertEquals(email, EGAuth.getCurrentUser()?.email)
            assertEquals(true, server.userByEmail(email)!!["emailVerified"])
        } finally {
            GoogleAccountOnDevice.email = null
        }
    }

    /** A9's date of birth: the profile's row opens its screen; the picker's date, saved, is the account's. */
    @Test
    fun changeTheDateOfBirthFromTheProfile() {
        val (home, email) = signedInHome()
        openProfile(home)
        AppStart.click(home, "Date of birth")
        waitForRoute(home, "auth-profile-update-dob")
        AppStart.click(home, "Update date of birth")
        (org.robolectric.shadows.ShadowDatePickerDialog.getLatestDialog() as android.app.DatePickerDialog).apply {
            updateDate(2001, 5, 5)
            getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        AppStart.idle()
        AppStart.capture("date-of-birth", home)
        AppStart.click(home, "Save")
        assertTrue(AppStart.until { server.userByEmail(email)!!["dob"] == "2001-06-05T00:00Z" })
    }

    /** A6: the phone screen's link, signed in: a number the server refuses is told; a code is sent to the number, and the code typed confirms the number on the account. */
    @Test
    fun verifyAPhoneNumberWithTheCodeSentToIt() {
        val (_, email) = signedInHome()
        val phone = "+9197${System.nanoTime() % 100_000_000}".padEnd(13, '0')
        val home = AppStart.open("tellefen://auth/verify-phone")
        waitForRoute(home, "auth-phone-verification")
        AppStart.waitFor(home, "+91")
        // a number the server refuses is told: five digits are no number
        AppStart.type(home, "Mobile number", "98765")
        AppStart.click(home, "Verify OTP")
        assertTrue(AppStart.until { ShadowToast.getTextOfLatestToast() == "Enter a valid phone number" })
        AppStart.type(home, "Mobile number", phone.removePrefix("+91"))
        AppStart.click(home, "Verify OTP")
        assertTrue(AppStart.until { server.outbox.any { it.to == phone } })
        AppStart.waitFor(home, "Code from the SMS")
        AppStart.capture("verify-phone-code", home)
        AppStart.type(home, "Code from the SMS", server.outbox.last { it.to == phone }.otp)
        AppStart.click(home, "Verify OTP")
        assertTrue(AppStart.until { server.userByEmail(email)!!["phoneVerified"] == true })
        assertEquals(phone, server.userByEmail(email)!!["phone"])
        // the app's user holds the number, also as a new start reads it back, and the profile shows it
        assertTrue(AppStart.until { EGAuth.getCurrentUser()?.phone == phone })
        // (a profile fetch still running may store its copy first: the stored user is read once it settles)
        assertTrue(AppStart.until { session.SessionHolder.user = null; EGAuth.getCurrentUser()?.phone == phone })
        waitForRoute(home, "home")
        openProfile(home)
        AppStart.waitFor(home, phone)
    }

    /** A11: the profile's Email sends codes to the current and the new address; both confirmed, the email changes. */
    @Test
    fun changeTheEmailWithCodesToBothAddresses() {
        val (home, email) = signedInHome()
        val id = server.userByEmail(email)!!["id"]
        val newEmail = "c${System.nanoTime()}@mail.example"
        openProfile(home)
        // (the email row's Change: the row itself takes no tap)
        AppStart.click(home, "Change")
        waitForRoute(home, "auth-profile-change-email")
        AppStart.type(home, "New Email Address", newEmail)
        AppStart.click(home, "Start Verification")
        AppStart.waitFor(home, "Verify your current")
        AppStart.capture("change-email", home)
        AppStart.type(home, "OTP", server.outbox.last { it.to == email }.otp)
        AppStart.click(home, "Verify")
        AppStart.idle(1_000)
        // (a confirmed code's field is disabled: the first field that takes text is now the new address's)
        AppStart.type(home, "OTP", server.outbox.last { it.to == newEmail }.otp)
        AppStart.click(home, "Verify")
        AppStart.idle(1_000)
        AppStart.click(home, "Change Email Address")
        assertTrue(AppStart.until { server.userByEmail(newEmail)?.get("id") == id })
        // the app's user holds the new address, also as a new start reads it back, and the profile shows it
        assertTrue(AppStart.until { EGAuth.getCurrentUser()?.email == newEmail })
        session.SessionHolder.user = null
        assertEquals(newEmail, EGAuth.getCurrentUser()?.email)
        waitForRoute(home, "auth-profile")
        AppStart.waitFor(home, newEmail)
    }

    /** A3: with a Truecaller account on the device, the login screen's Truecaller card signs in with it. */
    @Test
    fun signInWithTruecallerFromTheLoginScreen() {
        val phone = "+9198${System.nanoTime() % 100_000_000}".padEnd(13, '0')
        com.truecaller.android.sdk.oAuth.TcSdk.phoneNumber = phone
        try {
            val home = AppStart.home()
            AppStart.click(home, "Login")
            waitForRoute(home, "auth-login")
            AppStart.click(home, "Continue with Truecaller")
            waitForRoute(home, "home")
            assertEquals(phone, EGAuth.getCurrentUser()?.phone)
            assertEquals(true, server.state.users.values.single { it["phone"] == phone }["phoneVerified"])
        } finally {
            com.truecaller.android.sdk.oAuth.TcSdk.phoneNumber = null
        }
    }

    /** The signed-in [email]'s sessions on the server, all made to expire; with [renewable] false the server will not renew them either. */
    private fun expireSessions(email: String, renewable: Boolean): Set<String> {
        val id = server.userByEmail(email)!!["id"]
        return server.state.sessions.filterValues { it == id }.keys.toSet().onEach {
            server.sessionExpiry[it] = 0L
            if (!renewable) server.renewUntil[it] = 0L
        }
    }

    /** The profile's Name screen with a new name typed, and its Save tapped. */
    private fun saveANewName(home: HomeActivity) {
        openProfile(home)
        AppStart.click(home, "Name")
        waitForRoute(home, "auth-profile-change-name")
        AppStart.type(home, "First name", "Asha")
        AppStart.type(home, "Last name", "Rao")
        AppStart.click(home, "Save")
    }

    /**
     * A14: the server refuses the session (expired, still renewable): the name's first Save gets the
     * 401, on which the app refreshes the session (the server replaces it with a new one); the next
     * Save stores the name through the new session and the profile shows it.
     */
    @Test
    fun anExpiredSessionIsRefreshedOnThe401() {
        val (home, email) = signedInHome()
        val id = server.userByEmail(email)!!["id"]
        val old = expireSessions(email, renewable = true)
        saveANewName(home)
        assertTrue(AppStart.until { server.state.sessions.any { (token, user) -> user == id && token !in old } })
        assertTrue(old.any { !server.state.sessions.containsKey(it) })
        assertEquals("Pat", server.userByEmail(email)!!["name"]) // the first Save was refused
        AppStart.capture("refused-save", home)
        AppStart.click(home, "Save")
        assertTrue(AppStart.until { server.userByEmail(email)!!["name"] == "Asha Rao" })
        AppStart.waitFor(home, "Asha Rao")
        assertEquals(email, EGAuth.getCurrentUser()?.email)
    }

    /** A13's forced sign-out: the server refuses the session's refresh too; the app signs out and Home asks for a login. */
    @Test
    fun aSessionTheServerWillNotRefreshSignsOut() {
        val (home, email) = signedInHome()
        expireSessions(email, renewable = false)
        saveANewName(home)
        assertTrue(AppStart.until { EGAuth.currentUserLive.value == null })
        waitForRoute(home, "home")
        AppStart.waitFor(home, "Login required")
    }
}
