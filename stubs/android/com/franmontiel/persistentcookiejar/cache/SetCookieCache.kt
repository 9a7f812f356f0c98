/* Stand-in for PersistentCookieJar's in-memory cookie set: one cookie per name, domain and path. */
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache {
    private val cookies = LinkedHashMap<String, Cookie>()

    fun addAll(newCookies: Collection<Cookie>) = newCookies.forEach { cookies[key(it)] = it }
    fun removeAll(old: Collection<Cookie>) = old.forEach { cookies.remove(key(it)) }
    fun all(): List<Cookie> = cookies.values.toList()
    fun clear() = cookies.clear()

    companion object {
        internal fun key(c: Cookie) = "${c.name}|${c.domain}|${c.path}"
    }
}
