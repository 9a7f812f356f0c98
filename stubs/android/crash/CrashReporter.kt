/*
 * Stand-in for Firebase Crashlytics' FirebaseCrashlytics -> CrashlyticsCore -> UserMetadata chain
 * (internal there), merged into the app under package crash: the custom keys attached to crash reports.
 * KeysMap follows Crashlytics' rules: a null key is refused, at most 64 keys, values cut to 1024 chars.
 */
package crash

import android.content.Context

class CrashReporter(@JvmField val core: Core) {
    class Core(@JvmField val context: Context?, @JvmField val metadata: Metadata = Metadata())

    class Metadata(@JvmField val customKeys: KeysMap = KeysMap())

    class KeysMap {
        private val keys = LinkedHashMap<String, String>()

        @Synchronized
        fun setKey(key: String?, value: String?): Boolean {
            if (key == null) {
                throw IllegalArgumentException("Custom attribute key must not be null.")
            }
            val sanitizedKey = key.trim().take(MAX_LENGTH)
            val sanitizedValue = value?.trim()?.take(MAX_LENGTH) ?: ""
            if (keys.containsKey(sanitizedKey)) {
                if (keys[sanitizedKey] == sanitizedValue) return false
            } else if (keys.size >= MAX_KEYS) {
                return false
            }
            keys[sanitizedKey] = sanitizedValue
            return true
        }

        @Synchronized
        fun keys(): Map<String, String> = LinkedHashMap(keys)

        private companion object {
            const val MAX_KEYS = 64
            const val MAX_LENGTH = 1024
        }
    }
}
