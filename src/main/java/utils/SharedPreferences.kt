package utils

import android.content.Context
import android.content.SharedPreferences
import api.ApiClient

/** The app's SharedPreferences file [name] (e.g. "pq-mng-v1", the practice session kept for saving). */
fun sharedPreferences(name: String): SharedPreferences =
    ApiClient.requireAppContext().getSharedPreferences(name, Context.MODE_PRIVATE)
