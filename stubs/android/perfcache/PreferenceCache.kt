/*
 * Stand-in for Firebase Performance's DeviceCacheManager (internal there), merged into the app under
 * package perfcache: the shared preferences it caches settings in, opened once a context is known.
 */
package perfcache

import android.content.SharedPreferences

class PreferenceCache {
    @Volatile
    @JvmField
    var preferences: SharedPreferences? = null
}
