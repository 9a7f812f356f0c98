package storage

import android.content.Context
import android.content.SharedPreferences
import api.ApiClient

/** The app's named SharedPreferences files (e.g. "pq-mng-v1", the test session in progress). */
object Preferences {
    @JvmStatic
    fun getPreferences(name: String): SharedPreferences =
        ApiClient.context.getSharedPreferences(name, Context.MODE_PRIVATE)
}

/** The app's SharedPreferences file [name]. */
fun sharedPreferences(name: String): SharedPreferences = Preferences.getPreferences(name)
