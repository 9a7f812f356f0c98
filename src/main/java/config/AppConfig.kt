package config

import android.app.Activity
import api.ApiClient
import com.google.gson.Gson
import kotlin.reflect.KClass

/** The app's identity and shared tools under the names some services use; see [ApiClient]. */
object AppConfig {
    val packageName: String get() = ApiClient.context.packageName
    val versionCode: Long get() = ApiClient.versionCode
    val gson: Gson get() = ApiClient.gson
    val isDebug: Boolean get() = ApiClient.isDebug()
    val homeActivity: KClass<out Activity> get() = ApiClient.homeActivityClass
    val ErrorReporter: ApiClient.ErrorReporter get() = ApiClient.ErrorReporter

    /** The user holds a pass; see [ApiClient.isPremium]. */
    @JvmStatic fun isPremium(): Boolean = ApiClient.isPremium()
    @JvmStatic fun hasActivePass(): Boolean = ApiClient.isPremium()
}
