/*
 * Members of firebase-installations' served classes under the minified names the merged app
 * router DispatchTask calls (kind 15): c() reads the stored installation entry, Utils.a(entry)
 * tells whether its auth token has expired, registrationStatus()/status/installationId are the
 * entry's status and ID; FirebaseApp.ensureActive() fails on a deleted app (as its getters do) and
 * context is its application context; FirebaseInstallationsException() is the bad-configuration
 * error the installation reports for an entry left in error.
 */
package com.google.firebase.installations

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.local.PersistedInstallation
import com.google.firebase.installations.local.PersistedInstallationEntry

fun PersistedInstallation.c(): PersistedInstallationEntry = readPersistedInstallationEntryValue()

fun Utils.a(entry: PersistedInstallationEntry): Boolean = isAuthTokenExpired(entry)

fun PersistedInstallationEntry.registrationStatus(): PersistedInstallation.RegistrationStatus = registrationStatus

val PersistedInstallationEntry.status: PersistedInstallation.RegistrationStatus get() = registrationStatus

val PersistedInstallationEntry.installationId: String? get() = firebaseInstallationId

fun FirebaseApp.ensureActive() {
    applicationContext
}

val FirebaseApp.context: Context get() = applicationContext

fun FirebaseInstallationsException(): FirebaseInstallationsException =
    FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG)
