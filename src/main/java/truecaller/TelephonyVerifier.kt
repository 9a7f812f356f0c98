/*
 * Sets up a verifier on top of AuthApi. The constructor builds two API clients from the same pair
 * of string resources and hands them, with the callback and an InfoTypeAccess, to an OtpVerifier.
 * It then picks a telecom helper by platform level; otpState and timeoutHandler are left null
 * here.
 */
package truecaller

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Process
import android.telecom.TelecomManager
import api.ApiFactory
import api.OtpApi
import api.OutlineApi
import com.truecaller.android.sdk.oAuth.TcOAuthCallback
import app.core.ActionHost
import info.InfoTypeAccess
import notify.SubscriptionApi
import otp.OtpVerifier
import verification.OtpState
import verification.TelecomHelper

class TelephonyVerifier(context: Context, key: String, tcOAuthCallback: TcOAuthCallback, val enableTelecom: Boolean) : AuthApi(context, key, tcOAuthCallback, 2) {
    var otpState: OtpState? = null
    var timeoutHandler: Handler? = null
    val otpVerifier: OtpVerifier
    val telecomHelper: TelecomHelper

    init {
        val firstString = context.getString(2131952134)
        val secondString = context.getString(2131952135)
        val outlineApi = ApiFactory.create("https://outline.truecaller.com/v1/", OutlineApi::class.java, firstString, secondString)
        val otpApi = ApiFactory.create("https://sdk-otp-verification-noneu.truecaller.com/v1/otp/client/installation/", OtpApi::class.java, firstString, secondString)
        val infoTypeAccess = InfoTypeAccess(context, 6)
        this.otpVerifier = OtpVerifier(this, outlineApi, otpApi, tcOAuthCallback, infoTypeAccess)
        val helper: TelecomHelper
        // From API level 28, an ActionHost that wraps the system TelecomManager is used. Older
        // levels fall back to a SubscriptionApi built from the context.
        if (Build.VERSION.SDK_INT >= 28) {
            val actionHost = ActionHost()
            helper = actionHost
            actionHost.target = context.getSystemService("telecom") as TelecomManager
        } else {
            helper = SubscriptionApi(context, 5)
        }
        this.telecomHelper = helper
    }

    fun hasPermission(permission: String): Boolean {
        val myPid = Process.myPid()
        val myUid = Process.myUid()
        // The check runs against this process's own pid and uid. 0 is
        // PackageManager.PERMISSION_GRANTED, so the result is true only when the permission is
        // granted.
        return context.checkPermission(permission, myPid, myUid) == 0
    }
}
