/*
 * Sets up shared networking and dependency injection when Android creates this content provider:
 * onCreate points ApiClient at EGAuth's interceptor and a cookie jar, rebuilds an existing client,
 * and starts AuthKoinModule. It serves no data.
 */
package com.tellefen.android.auth

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import okhttp3.CookieJar
import api.ApiClient

class EGAuthInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        ApiClient.authInterceptor = EGAuth.AuthInterceptor
        // the session cookie the auth service sets, kept across restarts (prefs "app_cookies")
        ApiClient.cookieJar = AuthLazyValueFactory(16).invoke() as CookieJar
        // Both setters run before this check, so a rebuilt client carries the new interceptor and
        // cookie jar; when no client exists yet, nothing is rebuilt here.
        if (ApiClient.client != null) {
            ApiClient.rebuildClient()
        }
        // the objects the auth screens take from Koin
        AuthKoinModule.start()
        // Returning true reports that the provider loaded.
        return true
    }

    /**
     * Every data operation is a no-op: query, getType and insert give null, and delete and update
     * report 0 rows.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) : Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) : Int {
        return 0
    }

}
