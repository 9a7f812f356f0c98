/*
 * Does one-time startup work from a content provider, which Android creates before the
 * Application's onCreate runs. attachInfo first rejects the bare library authority string.
 * onCreate stores the application context in ApiClient, gives NetworkChecker the connectivity
 * manager and registers a network watcher. On API 24 and up this is a default network callback,
 * and on older versions it is a CONNECTIVITY_ACTION broadcast receiver. Every data method returns
 * null or 0, so the provider serves no content.
 */
package com.tellefen.android.core

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.util.Log
import api.ApiClient
import network.ConnectivityChangeReceiver
import network.DefaultNetworkCallback
import network.NetworkChecker

internal class TelleFenInitProvider : ContentProvider() {

    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        checkNotNull(info)
        // The check fails when the authority is still the literal library string, which the
        // message ties to a missing applicationId; check then throws IllegalStateException and
        // startup stops.
        check(
            "com.tellefen.android.core.initprovider" != info.authority,
            {
                "Incorrect provider authority in manifest. Most likely due to a " +
                "missing applicationId variable in application's build.gradle."
            }
        )
        super.attachInfo(context, info)
    }

    override fun onCreate(): Boolean {
        // Prefers the application context over the provider's own context; if the context is null,
        // the !! throws.
        ApiClient.appContext = context?.applicationContext ?: context!!
        ApiClient.requireAppContext().let { application ->
            NetworkChecker.connectivityManager = application.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager?

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // If getSystemService gave no manager, the safe call skips registration without
                // any error.
                NetworkChecker.connectivityManager?.registerDefaultNetworkCallback(
                    DefaultNetworkCallback()
                )
            } else {
                // Below API 24 there is no default network callback, so a broadcast receiver for
                // CONNECTIVITY_ACTION is used instead.
                ApiClient.requireAppContext().registerReceiver(
                    ConnectivityChangeReceiver(),
                    IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                )
            }
        }
        Log.i("TellefenInitProvider", "TellefenApp initialization successful")
        // Returning true reports that the provider loaded.
        return true
    }

    /**
     * This and the other data methods return null or 0, so a query against this authority gets no
     * data.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?,
                        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}
