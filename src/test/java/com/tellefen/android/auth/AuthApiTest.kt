/*
 * Calls each auth endpoint through the Retrofit AuthApi against the in-process backend's auth
 * service. Successes are checked on the returned data; failures are checked on the error code
 * inside the HTTP error body. setUp installs a cookie jar kept in shared preferences and then
 * rebuilds the client, so the session cookie from a sign-in is sent on later calls. Tests read
 * one-time codes from the stub's outbox and edit its session tables directly. Addresses and phone
 * numbers include nanoTime, so runs against one server do not collide.
 */
package com.tellefen.android.auth

import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import authmodels.ChangeEmailRequest
import authmodels.CreateEmailRequest
import authmodels.CreateEmailValidateRequest
import authmodels.EmailUpdateRequest
import authmodels.GoogleLoginRequest
import authmodels.PhoneVerificationRequest
import authmodels.PictureUpdateRequest
import authmodels.ProfileUpdateRequest
import authmodels.ResetPasswordRequest
import authmodels.VerifyEmailRequest
import authmodels.VerifyPhoneRequest
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import responses.LazyApiService
import retrofit2.HttpException
import stubserver.AuthService
import testsupport.Backend
import java.util.Base64

/**
 * The auth jobs against the replacement backend through the app's AuthApi, on the shared client
 * (session kept as a cookie, as the app keeps it).
 */
@RunWith(RobolectricTestRunner::class)
class AuthApiTest {
    /**
     * A getter, so each use asks Auth again instead of keeping a service held from construction.
     */
    private val api get() = Auth.getService()
    /**
     * The auth host's stub, cast so tests can reach its outbox, session tables and user records.
     */
    private val auth get() = Backend.server.service("auth.api.example") as AuthService

    /**
     * The base URL ends in a slash, as Retrofit requires for resolving relative endpoint paths.
     */
    private object Auth : LazyApiService<AuthApi>(AuthApi::class.java, "https://auth.api.example/v1/")

    @Before
    fun setUp() {
        Backend.start()
        ApiClient.cookieJar = PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(ApplicationProvider.getApplicationContext<android.app.Application>()
                .getSharedPreferences("app_cookies", 0))
        )
        /**
         * Comes after the jar is assigned, so the client is rebuilt once the jar is in place.
         */
        ApiClient.rebuildClient()
    }

    /**
     * Reads error.code from the JSON error body, e.g. "auth/wrong-password"; a missing body or
     * another shape throws.
     */
    private fun code(e: HttpException): String =
        JsonParser.parseString(e.response()!!.errorBody()!!.string()).asJsonObject["error"].asJsonObject["code"].asString

    /**
     * Passes only when the block throws an HttpException carrying the expected code. A normal
     * return throws an AssertionError, which the catch does not take, and a different code fails
     * assertEquals.
     */
    private fun fails(expected: String, block: suspend () -> Unit) = runBlocking {
        try { block(); throw AssertionError("expected $expected") } catch (e: HttpException) { assertEquals(expected, code(e)) }
    }

    /**
     * The OTP of the latest message sent to that address; last throws if nothing was sent there.
     */
    private fun otp(to: String) = auth.outbox.last { it.to == to }.otp

    @Test
    fun signUpVerifyEmailAndSignIn() = runBlocking {
        val email = "new${System.nanoTime()}@mail.example"
        // A too-short password is refused before any account exists.
        fails("auth/weak-password") { api.validateCreateEmail(CreateEmailValidateRequest("Nia", email, "female", "short", "+91", "")) }
        api.validateCreateEmail(CreateEmailValidateRequest("Nia", email, "female", "Strong#123", "+91", ""))
        val created = api.createEmail(CreateEmailRequest(email, null, "Nia", null, "Strong#123", null, null), "{}").data!!
        assertFalse(created.profile!!.isVerified())
        // Once the account exists, the same address is refused. This call passes four arguments
        // and leaves the rest to the constructor's defaults.
        fails("auth/email-already-in-use") { api.validateCreateEmail(CreateEmailValidateRequest("Nia", email, null, "Strong#123")) }

        // The returned token goes back with the OTP: a wrong code is refused, and the emailed code
        // verifies the address.
        val token = api.requestEmailVerification(email, "captcha").data!!
        fails("auth/invalid-otp") { api.verifyEmail(VerifyEmailRequest(token, email, "not-it")) }
        api.verifyEmail(VerifyEmailRequest(token, email, otp(email)))
        assertTrue(api.getProfile().data!!.isEmailVerified)

        // After logout the old session fails, and loginEmail makes a new one.
        api.logout()
        fails("auth/session-expired") { api.getProfile() }
        assertEquals(email, api.loginEmail(email, "Strong#123", "captcha", "{}").data!!.profile!!.email)
    }

    @Test
    fun emailSignInRules() {
        // Empty input, a wrong password for a known address and an unknown address each get their
        // own code.
        fails("auth/invalid-input") { api.loginEmail("", "", "captcha", "{}") }
        fails("auth/wrong-password") { api.loginEmail("asha@mail.example", "Wrong#111", "captcha", "{}") }
        fails("auth/user-not-found") { api.loginEmail("nobody@mail.example", "Wrong#111", "captcha", "{}") }
        // an account whose address is not confirmed is refused until it is
        fails("auth/email-not-verified") { api.loginEmail("ravi@mail.example", "Ravi@4321x", "captcha", "{}") }
    }

    @Test
    fun expiredSessionAnswers401() = runBlocking {
        // The ping shows the new session works before it is expired.
        val token = api.loginEmail("meena@mail.example", "Meena!789Q", "captcha", "{}").data!!.token!!
        api.ping()
        // Expiry and renewal window both at zero, so the server neither accepts nor renews this
        // token.
        auth.sessionExpiry[token] = 0L
        auth.renewUntil[token] = 0L
        fails("auth/session-expired") { api.ping() }
        fails("auth/session-expired") { api.getProfile() }
    }

    @Test
    fun resetPasswordWithTheCodeSent() = runBlocking {
        val email = "reset${System.nanoTime()}@mail.example"
        api.createEmail(CreateEmailRequest(email, null, "Ola", null, "First#1234", null, null), "{}")
        // Marks the address verified directly in the stub's record, skipping the OTP step.
        auth.userByEmail(email)!!["emailVerified"] = true // the address confirmed, as the sign-up confirms it
        val token = api.requestResetPassword(email, "captcha").data!!
        fails("auth/invalid-otp") { api.resetPassword(ResetPasswordRequest(token, email, "000000x", "Second#1234")) }
        api.resetPassword(ResetPasswordRequest(token, email, otp(email), "Second#1234"))
        // The token already used for a successful reset is refused when used a second time.
        fails("auth/invalid-token") { api.resetPassword(ResetPasswordRequest(token, email, otp(email), "Third#1234")) }
        fails("auth/wrong-password") { api.loginEmail(email, "First#1234", "captcha", "{}") }
        api.loginEmail(email, "Second#1234", "captcha", "{}")
        // Makes the runBlocking lambda, and so the test method, return Unit, as JUnit needs a void
        // test method.
        Unit
    }

    @Test
    fun profileNameAndEmailChange() = runBlocking {
        val email = "edit${System.nanoTime()}@mail.example"
        api.createEmail(CreateEmailRequest(email, null, "Old Name", null, "Edit#12345", null, null), "{}")
        // A blank first name is refused.
        fails("auth/invalid-name") { api.updateProfileInfo(PictureUpdateRequest(firstName = " ", lastName = "Name")) }
        api.updateProfileInfo(PictureUpdateRequest(firstName = "New", lastName = "Name", genderUpdateFlag = "Other", dobUpdateFlag = "2002-02-02"))
        // The profile name joins the first and last names with a space.
        assertEquals("New Name", api.getProfile().data!!.name)
        val picture = java.io.File.createTempFile("pic", ".webp").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        api.updateProfilePicture(MultipartBody.Part.createFormData("picture", "profile_pic.webp", picture.asRequestBody("image/webp".toMediaType())))
        // After the first upload, the photo URL ends in ?v=1.
        assertTrue(api.getProfile().data!!.photoUrl!!.endsWith("?v=1"))

        val newEmail = "moved${System.nanoTime()}@mail.example"
        // One token for each address; updateEmail is refused until both addresses are verified
        // with their own emailed codes.
        val tokens = api.requestChangeEmail(ChangeEmailRequest(newEmail)).data!!
        fails("auth/not-verified") { api.updateEmail(EmailUpdateRequest(newEmail, tokens.newOtp()!!, tokens.oldOtp()!!)) }
        api.verifyEmail(VerifyEmailRequest(tokens.newOtp()!!, newEmail, otp(newEmail)))
        api.verifyEmail(VerifyEmailRequest(tokens.oldOtp()!!, email, otp(email)))
        api.updateEmail(EmailUpdateRequest(newEmail, tokens.newOtp()!!, tokens.oldOtp()!!))
        assertEquals(newEmail, api.getProfile().data!!.email)
    }

    @Test
    fun providerSignIns() = runBlocking {
        // URL-safe Base64 without padding, the encoding JWT segments use.
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val claims = """{"aud":"client","email":"g${System.nanoTime()}@gmail.example","name":"Gita"}"""
        // A three-part token; only the middle part carries data (the claims), and the outer parts
        // are fixed text.
        val idToken = "x.${b64.encodeToString(claims.toByteArray())}.y"
        // "+9198" followed by up to eight digits of nanoTime, cut to 13 characters.
        val phone = "+9198${System.nanoTime() % 100000000}".take(13)
        val phoneToken = api.requestPhoneVerification(PhoneVerificationRequest(phone)).data!!
        fails("auth/invalid-otp") { api.verifyPhone(VerifyPhoneRequest(phoneToken, phone, "nope")) }
        // Google sign-in is refused until the phone token is verified.
        fails("auth/phone-not-verified") { api.loginGoogle(GoogleLoginRequest(idToken, phone, phoneToken), "{}") }
        api.verifyPhone(VerifyPhoneRequest(phoneToken, phone, otp(phone)))
        val google = api.loginGoogle(GoogleLoginRequest(idToken, phone, phoneToken), "{}").data!!
        assertTrue(google.isNewUser && google.profile!!.isEmailVerified && google.profile!!.phone == phone)

        val verifier = "verifier-${System.nanoTime()}"
        // The code is Base64 JSON whose challenge is derived from verifier, so only the matching
        // verifier passes (next two lines).
        val code = b64.encodeToString("""{"phone":"+919811111111","name":"Tara","challenge":"${AuthService.challenge(verifier)}"}""".toByteArray())
        fails("auth/invalid-verifier") { api.loginTruecaller(ProfileUpdateRequest("other", code), "{}") }
        assertTrue(api.loginTruecaller(ProfileUpdateRequest(verifier, code), "{}").data!!.profile!!.isPhoneVerified)
    }
}
