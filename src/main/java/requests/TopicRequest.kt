package requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** POST topic: the topics this device's FCM [token] now follows and no longer follows. */
@Keep
data class TopicRequest(
    @SerializedName("token") val token: String?,
    @SerializedName("subscribe") val subscribe: List<String>,
    @SerializedName("unsubscribe") val unsubscribe: List<String>,
)
