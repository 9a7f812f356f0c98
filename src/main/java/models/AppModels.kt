package models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** GET health/{appId}: whether the backend serves the app now. */
@Keep
data class HealthInfo(
    @SerializedName("isServerRunning") val isServerRunning: Boolean = true,
    @SerializedName("isUnderMaintenance") val isUnderMaintenance: Boolean = false,
    @SerializedName("message") val message: String? = null,
)

/** GET update/{appId}/{version}: the newest version and whether to ask the user to update. */
@Keep
data class UpdateInfo(
    @SerializedName("isUpdateAvailable") val isUpdateAvailable: Boolean = false,
    @SerializedName("showPrompt") val showPrompt: Boolean = false,
    @SerializedName("isRequired") val isRequired: Boolean = false,
    @SerializedName("version") val version: String? = null,
)

/** POST notice/{spaceId}: which notices to show, for the chosen exam. */
@Keep
data class SpaceNoticeBody(
    @SerializedName("country") val country: String? = null,
    @SerializedName("examGroup") val examGroup: String? = null,
    @SerializedName("exam") val exam: String? = null,
)

/** A notice or banner shown in an app space (home). */
@Keep
data class SpaceNotice(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("link") val link: String? = null,
    /** How the notice is coloured: its severity. */
    @SerializedName("level") val level: Level? = null,
) {
    enum class Level {
        @SerializedName("info") INFO,
        @SerializedName("warn") WARN,
        @SerializedName("error") ERROR,
        @SerializedName("success") SUCCESS,
    }
}
