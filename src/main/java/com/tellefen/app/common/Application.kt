/*
 * Runs app-wide startup inside a performance trace. After the base class initializes, it points
 * ApiClient at HomeActivity and restores the saved theme name from the default shared preferences.
 * It then reports the theme as an analytics user property and applies it. For a signed-in user it
 * also enqueues a one-time reminder sync worker, and the trace closes last.
 */
package com.tellefen.app.common

import android.content.SharedPreferences
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.navigation.ThemeSettings
import api.ApiClient
import base.BaseApplication
import com.tellefen.app.R
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.tools.workers.SyncRemindersWithAlarmManagerWorker
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.perf.metrics.Trace
import preferences.PreferencesNameProvider

open class Application : BaseApplication() {
    final override fun onCreate() {
        val trace: Trace = Trace.create("Application onCreate")
        trace.start()
        super.onCreate()
        ApiClient.homeActivityClass = HomeActivity::class
        val sharedPreferences: SharedPreferences =
            getSharedPreferences(PreferencesNameProvider.defaultName(this), 0)
        val defaultTheme: String = resources.getString(R.string.default_theme_id)
        // The preference key is itself a string resource, and when that key is absent getString
        // returns the defaultTheme resource instead.
        val string: String? = sharedPreferences.getString(defaultTheme, this.getString(R.string.defaultTheme))
        ThemeSettings.themeName = string!!
    
        // The theme name is assigned before this call, so the value reported is the same one
        // applied just after.
        Firebase.analytics.setUserProperty("theme", ThemeSettings.themeName)
    
        ThemeSettings.setTheme(null)
        // Signed-in users get their reminder alarms synced again
        if (EGAuth.isUserAuthenticated()) {
            WorkManager.getInstance(ApiClient.context())
                .enqueue(OneTimeWorkRequest.Builder(SyncRemindersWithAlarmManagerWorker::class.java).build())
        }
        
        trace.stop()
    }
    
}
