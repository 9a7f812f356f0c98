package requests

import android.os.Build
import androidx.annotation.Keep
import api.ApiClient
import com.google.gson.annotations.SerializedName

/**
 * The device-info header every sign-in and account creation sends (as JSON): which app and
 * version on which device, so the server can list the session.
 */
@Keep
data class RequestedFields(
    @SerializedName("v") val version: Int = 0,
    @SerializedName("app") val app: String = runCatching { ApiClient.applicationId() }.getOrDefault(""),
    @SerializedName("appVersion") val appVersion: String = runCatching { ApiClient.appVersion() }.getOrDefault(""),
    @SerializedName("model") val model: String = "${Build.MANUFACTURER} ${Build.MODEL}",
    @SerializedName("os") val os: String = "android-${Build.VERSION.SDK_INT}",
)
