/*
 * Stand-in for Firebase In-App Messaging's headless Logging (not served on Maven Central), merged into
 * the app under package headless: debug lines under "FIAM.Headless" when that level is loggable.
 */
package headless

import android.util.Log

object HeadlessLog {
    private const val TAG = "FIAM.Headless"

    @JvmStatic
    fun debug(message: String) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message)
        }
    }
}
