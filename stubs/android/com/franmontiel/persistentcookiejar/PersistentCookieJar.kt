/*
 * Stand-in for PersistentCookieJar (com.franmontiel:PersistentCookieJar), which no registry serves:
 * an OkHttp CookieJar that keeps session cookies in memory ([SetCookieCache]) and in
 * SharedPreferences ([SharedPrefsCookiePersistor]) so a session survives a restart. Only the members
 * the app calls.
 */
package com.franmontiel.persistentcookiejar

import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class PersistentCookieJar(
    private val cache: SetCookieCache,
    private val persistor: SharedPrefsCookiePersistor,
) : CookieJar {
    init {
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        persistor.saveAll(cookies)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val (expired, valid) = cache.all().partition { it.expiresAt < now }
        cache.removeAll(expired)
        persistor.removeAll(expired)
        return valid.filter { it.matches(url) }
    }

    /** Drops every cookie (used on sign-out). */
    @Synchronized
    fun clear() {
        cache.clear()
        persistor.clear()
    }
}
