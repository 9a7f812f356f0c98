package f4

import android.content.Context
import com.tellefen.android.auth.ui.navigation.profile.TokenClient

/**
 * The profile's token client factory under its minified name, as decompiled Java calls it
 * (UserProfileAction kind 0, the profile fragment's lazy client): a(context) is the reCAPTCHA
 * [TokenClient] that the password change asks for a token (ProfileInitActions kind 2 reads it so).
 */
object c_2 {
    @JvmStatic
    fun a(context: Context): TokenClient = TokenClient(context)
}
