package app.cache

import android.util.LruCache

object SharedCacheHolder {
    @JvmField
    val empty: Any? = null

    init {
        // The cache is created lazily but never kept.
        lazy(LazyThreadSafetyMode.NONE) { LruCache<Any, Any>(20) }
    }
}
