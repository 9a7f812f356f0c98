/*
 * Stand-in for Google Play services' ProviderInstaller, which patches the security provider from
 * the Play services app. There is no Play services app here (the served class would report it
 * missing and the splash would stop at Google's "get Play services" dialog); the host's own
 * security provider is what the app's connections use, so there is nothing to install and the
 * listener hears that the provider is installed. Only the members the app calls.
 */
package com.google.android.gms.security

import android.content.Context
import android.os.Handler
import android.os.Looper

object ProviderInstaller {
    /** Answers [listener] on the main thread, as the served class does once its check is done. */
    @JvmStatic
    fun installIfNeededAsync(context: Context, listener: ProviderInstallListener) {
        Handler(Looper.getMainLooper()).post { listener.onProviderInstalled() }
    }

    interface ProviderInstallListener {
        fun onProviderInstalled()

        fun onProviderInstallFailed(errorCode: Int, recoveryIntent: android.content.Intent?)
    }
}
