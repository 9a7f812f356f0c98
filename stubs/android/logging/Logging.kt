/*
 * Stand-in for Firebase In-App Messaging's Logging helper (not served on Maven Central), merged into
 * the app under package logging: FIAM log lines under the tag "FIAM.Headless"; debug and info lines
 * only when that level is loggable, warnings always. verify(n) checks a size or index is not negative.
 */
package logging

import android.util.Log

object Logging {
    private const val TAG = "FIAM.Headless"

    @JvmStatic
    fun logd(message: String) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message)
        }
    }

    @JvmStatic
    fun logi(message: String) {
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, message)
        }
    }

    @JvmStatic
    fun logw(message: String) {
        Log.w(TAG, message)
    }

    /** Throws IllegalArgumentException when [value] is negative. */
    @JvmStatic
    fun verify(value: Int) {
        if (value < 0) {
            throw IllegalArgumentException("Negative value: $value")
        }
    }
}
