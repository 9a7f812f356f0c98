package appinfo

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import api.ApiClient

/** The app's identity as the sign-in start values read it; the values are ApiClient's. */
object AppEnvironment {
    /** The new-layout flag (manifest meta-data IS_NEW_APP), read once. */
    val featureEnabled: Lazy<Boolean> get() = ApiClient.isNewApp

    fun applicationInfo(): ApplicationInfo = ApiClient.applicationInfo()

    fun packageInfo(): PackageInfo = ApiClient.packageInfo

    fun context(): Context = ApiClient.context()
}
