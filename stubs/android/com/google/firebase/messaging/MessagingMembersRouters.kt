/*
 * Minified member of firebase-messaging's FirebaseMessaging as the merged app routers call it: a()
 * is the blocking token read (blockingGetToken, package-private there): it waits for getToken().
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Tasks

fun FirebaseMessaging.a(): String = Tasks.await(token)
