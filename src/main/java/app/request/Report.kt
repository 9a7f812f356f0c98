/*
 * Gson request body for a user report that links a type and details to a country, group and exam,
 * with an optional question id and app package. Unless a caller passes its own Device, each Report
 * builds one from android.os.Build.
 */
package app.request

import android.os.Build
import com.google.gson.annotations.SerializedName

data class Report(
    @SerializedName("type") val type: String,
    @SerializedName("details") val details: String,
    @SerializedName("country") val country: String,
    @SerializedName("group") val group: String,
    @SerializedName("exam") val exam: String,
    @SerializedName("question_id") val questionId: String?,
    @SerializedName("appPackage") val appPackage: String?,
    @SerializedName("device") val device: Device = Device()
) {
    /**
     * The defaults are read from Build each time a Device is constructed, so a default Report
     * describes the device it was created on; board is the only nullable field.
     */
    data class Device(
        @SerializedName("model") val model: String = Build.MODEL,
        @SerializedName("brand") val brand: String = Build.BRAND,
        @SerializedName("manufacturer") val manufacturer: String = Build.MANUFACTURER,
        @SerializedName("board") val board: String? = Build.BOARD,
        @SerializedName("sdk") val sdk: Int = Build.VERSION.SDK_INT,
        @SerializedName("os") val os: String = Build.VERSION.RELEASE
    )
}
