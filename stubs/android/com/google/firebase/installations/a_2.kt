/*
 * Stands for firebase-installations' FirebaseInstallations (served) under the minified name a_2
 * the merged app router DispatchTask uses (kind 15, its registration or token refresh): a_2 wraps
 * the served instance and runs that instance's own steps, which are private there: a, c and d are
 * its FirebaseApp, stored entry and Utils; h registers the ID with the server, d(entry) fetches a
 * new auth token, e stores an entry, l tells the ID listeners of a changed ID, k caches the ID,
 * i fails the waiting calls and j completes them; m is the class-wide lock taken around reading
 * the stored entry; c() is getId's background step, the registration or refresh without forcing
 * a new token (SwitchTask kind 11).
 */
package com.google.firebase.installations

import com.google.firebase.FirebaseApp
import com.google.firebase.installations.local.PersistedInstallation
import com.google.firebase.installations.local.PersistedInstallationEntry
import java.lang.reflect.InvocationTargetException

class a_2(private val installations: FirebaseInstallations) {
    @JvmField
    val a: FirebaseApp = field("firebaseApp") as FirebaseApp

    @JvmField
    val c: PersistedInstallation = field("persistedInstallation") as PersistedInstallation

    @JvmField
    val d: Utils = field("utils") as Utils

    @Throws(FirebaseInstallationsException::class)
    fun h(entry: PersistedInstallationEntry): PersistedInstallationEntry =
        call("registerFidWithServer", arrayOf(PersistedInstallationEntry::class.java), entry) as PersistedInstallationEntry

    @Throws(FirebaseInstallationsException::class)
    fun d(entry: PersistedInstallationEntry): PersistedInstallationEntry =
        call("fetchAuthTokenFromServer", arrayOf(PersistedInstallationEntry::class.java), entry) as PersistedInstallationEntry

    fun e(entry: PersistedInstallationEntry) {
        call("insertOrUpdatePrefs", arrayOf(PersistedInstallationEntry::class.java), entry)
    }

    fun l(previous: PersistedInstallationEntry, updated: PersistedInstallationEntry) {
        call(
            "checkAndUpdateFidListeners",
            arrayOf(PersistedInstallationEntry::class.java, PersistedInstallationEntry::class.java),
            previous,
            updated
        )
    }

    fun c() {
        call("doRegistrationOrRefresh", arrayOf(Boolean::class.javaPrimitiveType!!), false)
    }

    fun k(fid: String?) {
        call("updateCacheFid", arrayOf(String::class.java), fid)
    }

    fun i(exception: Exception) {
        call("triggerOnException", arrayOf(Exception::class.java), exception)
    }

    fun j(entry: PersistedInstallationEntry) {
        call("triggerOnStateReached", arrayOf(PersistedInstallationEntry::class.java), entry)
    }

    private fun field(name: String): Any? =
        FirebaseInstallations::class.java.getDeclaredField(name).let {
            it.isAccessible = true
            it.get(installations)
        }

    /** Runs the served private step; what it throws (FirebaseInstallationsException) is rethrown as is. */
    private fun call(name: String, types: Array<Class<*>>, vararg args: Any?): Any? {
        val method = FirebaseInstallations::class.java.getDeclaredMethod(name, *types)
        method.isAccessible = true
        try {
            return method.invoke(installations, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    companion object {
        @JvmField
        val m: Any = FirebaseInstallations::class.java.getDeclaredField("lockGenerateFid").let {
            it.isAccessible = true
            it.get(null)!!
        }
    }
}
