/*
 * Checks the cookie jar across a simulated restart. Every jar() builds a new cache over the same
 * SharedPreferences file, so a later jar sees only what the persistor stored. The test then checks
 * expiry, domain matching and clear.
 */
package com.franmontiel.persistentcookiejar

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The session cookie the auth service sets must outlive the process and leave with sign-out. */
@RunWith(RobolectricTestRunner::class)
class PersistentCookieJarTest {
    /**
     * One preferences file shared by every jar built below, which is what lets a new jar act as a
     * restart.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_cookies", 0)
    private fun jar() = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(prefs))
    private val login = "https://auth.api.example/v1/login".toHttpUrl()

    @Test
    fun cookiesSurviveARestartMatchTheirHostAndExpireOrClear() {
        val now = System.currentTimeMillis()
        // session is a domain cookie for api.example valid for an hour; old is host-only and
        // expires 50 ms from now.
        jar().saveFromResponse(login, listOf(
            Cookie.parse(login, "session=s1; Path=/; Domain=api.example; Max-Age=3600")!!,
            Cookie.Builder().name("old").value("o").hostOnlyDomain("auth.api.example").expiresAt(now + 50).build(),
        ))
        // Sleeps past old's 50 ms lifetime so the restarted jar must drop it as expired.
        Thread.sleep(100)
        val restarted = jar()
        assertEquals(listOf("session"), restarted.loadForRequest(login).map { it.name })
        // Domain=api.example also matches the subdomain app.api.example, so session is sent there.
        assertEquals(listOf("session"), restarted.loadForRequest("https://app.api.example/x".toHttpUrl()).map { it.name })
        assertEquals(emptyList<String>(), restarted.loadForRequest("https://other.example/x".toHttpUrl()).map { it.name })
        // clear() must also empty the persisted store, since the fresh jar on the next line reads
        // only that.
        restarted.clear()
        assertEquals(emptyList<String>(), jar().loadForRequest(login).map { it.name })
    }
}
