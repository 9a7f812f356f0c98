package model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The signed-in user's profile as the auth service sends it (GET profile/me). */
@Keep
data class UserData(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("photoUrl") val photoUrl: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("dob") val dob: String? = null,
    @SerializedName("isEmailVerified") val isEmailVerified: Boolean = false,
    @SerializedName("isPhoneVerified") val isPhoneVerified: Boolean = false,
    @SerializedName("isEmailLocked") val isEmailLocked: Boolean = false,
    @SerializedName("isTester") val isTester: Boolean = false,
    /** How the user can sign in: "provider/email" when the account has a password. */
    @SerializedName("providers") val providers: List<String>? = null,
    /** Further labelled facts the server keeps on the user, shown on the profile when present. */
    @SerializedName("extraInfo") val extraInfo: Map<String, String>? = null,
) {
    /** The date of birth as a date: [dob] is sent as "yyyy-MM-dd'T'HH:mm'Z'"; null when unset or unreadable. */
    val dateOfBirth: Date?
        get() = dob?.let { runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US).parse(it) }.getOrNull() }

    /** A user counts as verified once the email or the phone number is confirmed. */
    fun isVerified(): Boolean = isEmailVerified || isPhoneVerified
}

/** The signed-in user under the name the profile items read it by. */
typealias UserInfo = UserData
