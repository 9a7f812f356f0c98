/* Stand-in for PersistentCookieJar's persistor: each cookie stored as its Set-Cookie text in SharedPreferences. */
package com.franmontiel.persistentcookiejar.persistence

import android.content.SharedPreferences
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl

class SharedPrefsCookiePersistor(private val preferences: SharedPreferences) {
    fun loadAll(): List<Cookie> = preferences.all.mapNotNull { (key, value) ->
        val url = "https://" + key.split('|')[1].trimStart('.')
        runCatching { Cookie.parse(url.toHttpUrl(), value as String) }.getOrNull()
    }

    /**
     * Stores Set-Cookie text keyed name|domain|path, unlike the library, which stores each cookie
     * serialized.
     */
    fun saveAll(cookies: Collection<Cookie>) =
        preferences.edit().apply { cookies.forEach { putString(key(it), it.toString()) } }.apply()

    fun removeAll(cookies: Collection<Cookie>) =
        preferences.edit().apply { cookies.forEach { remove(key(it)) } }.apply()

    fun clear() = preferences.edit().clear().apply()

    private fun key(c: Cookie) = "${c.name}|${c.domain}|${c.path}"
}
