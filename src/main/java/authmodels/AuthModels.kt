package authmodels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import model.UserData

/*
 * Bodies of the auth service (AuthApi): what the app sends and what the server answers. Field
 * order follows the app's positional calls.
 */

/** A started session: the token (also kept as the session cookie) and the signed-in profile. */
@Keep
data class AuthResponse(
    @SerializedName("token") val token: String? = null,
    @SerializedName("isNewUser") val isNewUser: Boolean = false,
    @SerializedName("profile") val profile: UserData? = null,
)

/** Confirms an email with the code sent for [token]. */
@Keep
data class VerifyEmailRequest(
    @SerializedName("token") val token: String,
    @SerializedName("email") val email: String,
    @SerializedName("otp") val otp: String,
)

/** Confirms a phone number with the code sent for [token]. */
@Keep
data class VerifyPhoneRequest(
    @SerializedName("token") val token: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("otp") val otp: String,
)

/** Asks for a code to [phone]; the email/Google tokens say which sign-up it belongs to. */
@Keep
data class PhoneVerificationRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("email") val email: String? = null,
    @SerializedName("emailToken") val emailToken: String? = null,
    @SerializedName("googleToken") val googleToken: String? = null,
)

/** Sets a new password with the code sent for [token]. */
@Keep
data class ResetPasswordRequest(
    @SerializedName("token") val token: String,
    @SerializedName("email") val email: String,
    @SerializedName("otp") val otp: String,
    @SerializedName("password") val password: String,
)

/** The new account's fields, checked before the account is created. */
@Keep
data class CreateEmailValidateRequest(
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("password") val password: String,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("dob") val dob: String? = null,
)

/**
 * Creates the account (the phone sign-up's request, in the order its callers build it): the
 * address, the phone given at sign-up, the first name, the mobile number, the password, the last
 * name, the country code, and either a verified phone with its verification token or a Truecaller
 * profile; [recaptcha] is the check's token.
 */
@Keep
data class CreateEmailRequest(
    @SerializedName("email") val email: String,
    @SerializedName("phoneNo") val phoneNo: String?,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("mobileNumber") val mobileNumber: String?,
    @SerializedName("password") val password: String,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("phone") val verifiedPhone: String? = null,
    @SerializedName("phoneVerificationToken") val phoneVerificationToken: String? = null,
    @SerializedName("recaptcha") val recaptcha: String = "",
    @SerializedName("trueProfile") val trueProfile: ProfileUpdateRequest? = null,
)

/** Google sign-in: the Google ID token, with an optional verified phone or Truecaller profile. */
@Keep
data class GoogleLoginRequest(
    @SerializedName("token") val token: String,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("phoneVerificationToken") val phoneVerificationToken: String? = null,
    @SerializedName("trueProfile") val trueProfile: ProfileUpdateRequest? = null,
)

/** Truecaller sign-in (OAuth with PKCE): the verifier, the code Truecaller handed over, and the state. */
@Keep
data class ProfileUpdateRequest(
    @SerializedName("codeVerifier") val codeVerifier: String,
    @SerializedName("authorizationCode") val authorizationCode: String,
    @SerializedName("state") val state: String? = null,
)

/**
 * Profile fields to change; a null field stays as it is. The name goes in three parts (the
 * change-name screen), gender and date of birth one at a time (their screens).
 */
@Keep
data class PictureUpdateRequest(
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("middleName") val middleName: String? = null,
    @SerializedName("gender") val genderUpdateFlag: String? = null,
    @SerializedName("dob") val dobUpdateFlag: String? = null,
)

/** Asks for codes to the current address (or phone, by [channelType]) and to the new [email]. */
@Keep
data class ChangeEmailRequest(
    @SerializedName("email") val email: String,
    @SerializedName("channelType") val channelType: ChannelType = ChannelType.EMAIL,
) {
    /** Where the code for the current identity goes. */
    enum class ChannelType { EMAIL, PHONE }
}

/** The tokens of the two codes sent for an email change (new address, current identity). */
@Keep
data class ChangeEmailResponse(
    @SerializedName("newToken") val newToken: String? = null,
    @SerializedName("oldToken") val oldToken: String? = null,
) {
    fun newOtp(): String? = newToken
    fun oldOtp(): String? = oldToken
}

/** Changes the email once both codes of [ChangeEmailResponse] are confirmed. */
@Keep
data class EmailUpdateRequest(
    @SerializedName("email") val email: String,
    @SerializedName("newToken") val newToken: String,
    @SerializedName("oldToken") val oldToken: String,
    @SerializedName("channelType") val channelType: ChangeEmailRequest.ChannelType = ChangeEmailRequest.ChannelType.EMAIL,
)

/** A country the phone sign-in supports. */
@Keep
data class ChartData2(
    @SerializedName("code") val code: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("dialCode") val dialCode: String = "",
    @SerializedName("flag") val flag: String = "",
    @SerializedName("truecaller") val truecaller: Boolean = false,
)
