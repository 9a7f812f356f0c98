/*
 * Stand-in for Google Play services' ProviderInstaller (play-services-base), which needs Play
 * services on the device to patch the security provider and fails under Robolectric. Here the
 * JVM's own TLS provider is current, so there is nothing to install: the asynchronous install
 * reports success on the main thread, as the real one does after a successful install.
 * Only the members the app calls.
 */
package com.google.android.gms.security

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

class ProviderInstaller {
    interface ProviderInstallListener {
        fun onProviderInstalled()
        fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?)
    }

    companion object {
        @JvmStatic
        fun installIfNeededAsync(context: Context, listener: ProviderInstallListener) {
            Handler(Looper.getMainLooper()).post { listener.onProviderInstalled() }
        }
    }
}
