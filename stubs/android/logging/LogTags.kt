/*
 * Stand-in for datatransport-runtime's Logging tag helper (private there), merged into the app under
 * package logging: tags are "TransportRuntime." + name, cut to the 23 characters Android allows
 * before API 26.
 */
package logging

import android.os.Build

object LogTags {
    private const val PREFIX = "TransportRuntime."

    @JvmStatic
    fun tag(name: String): String {
        val tag = PREFIX + name
        return if (Build.VERSION.SDK_INT < 26 && tag.length > 23) tag.substring(0, 23) else tag
    }
}
