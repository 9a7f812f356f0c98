/*
 * Members of firebase-messaging's FirebaseMessaging (served) under the minified names the merged
 * app router DispatchTask calls (kind 16, the start-up token sync): f is the auto-init setting
 * (f.b() tells whether auto-init is on) and h() is the messaging's own startSyncIfNecessary
 * (private there), which starts fetching a token when the stored one is missing or stale.
 */
package com.google.firebase.messaging

import java.lang.reflect.InvocationTargetException

/** The auto-init setting of [messaging]; b() is whether it is enabled. */
class AutoInitSetting(private val messaging: FirebaseMessaging) {
    fun b(): Boolean = messaging.isAutoInitEnabled
}

val FirebaseMessaging.f: AutoInitSetting get() = AutoInitSetting(this)

fun FirebaseMessaging.h() {
    val start = FirebaseMessaging::class.java.getDeclaredMethod("startSyncIfNecessary")
    start.isAccessible = true
    try {
        start.invoke(this)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}
