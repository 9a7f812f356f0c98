package api

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import network.NetworkChecker
import okhttp3.CookieJar
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import preferences.PreferencesProvider
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/**
 * The app-wide holder the whole code base reaches for: the application context (set by
 * TelleFenInitProvider before any other app code runs), the one shared OkHttp client and Gson,
 * the home activity class (set by the Application), the app's identity read from its package and
 * manifest meta-data, and the signed-in / premium / debug answers.
 *
 * The shared client honours the system property [BACKEND_PROPERTY]: when it holds a base URL
 * (e.g. http://127.0.0.1:PORT), every request https://HOST/PATH?Q is sent to BACKEND/HOST/PATH?Q.
 */
object ApiClient {
    /** System property naming the replacement backend every request is sent to. */
    const val BACKEND_PROPERTY = "tellefen.backend"

    private const val META_PREFIX = "com.tellefen.android.core."

    // ---- context -------------------------------------------------------------------------------

    @Volatile private var appContextField: Context? = null

    /** The application context; set by TelleFenInitProvider. */
    @get:JvmName("appContextValue")
    @set:JvmName("setAppContextValue")
    var appContext: Context
        get() = requireAppContext()
        set(value) {
            appContextField = value
        }

    /** True once Play services' security provider is installed; see [isProviderInstalled]. */
    @JvmField
    var initialized = false

    /** The application context; set by TelleFenInitProvider. */
    @get:JvmName("contextValue")
    val context: Context get() = requireAppContext()

    /** Whether the application context is set yet. */
    val initializedContext: Boolean get() = appContextField != null

    @JvmStatic fun requireAppContext(): Context {
        return checkNotNull(appContextField) { "ApiClient used before TelleFenInitProvider ran" }
    }
    @JvmStatic fun appContext(): Context = requireAppContext()
    @JvmStatic fun getAppContext(): Context = requireAppContext()
    @JvmStatic fun context(): Context = requireAppContext()
    @JvmStatic fun getContext(): Context = requireAppContext()
    @JvmStatic fun applicationContext(): Context = requireAppContext()
    @JvmStatic fun getApplicationContext(): Context = requireAppContext()

    // ---- the app's identity ---------------------------------------------------------------------

    /** The application's info with its manifest meta-data. */
    @JvmStatic fun applicationInfo(): ApplicationInfo =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
    @JvmStatic fun getAppInfo(): ApplicationInfo = applicationInfo()

    private val metaData: android.os.Bundle? get() = applicationInfo().metaData

    val packageInfo: PackageInfo get() = context.packageManager.getPackageInfo(context.packageName, 0)
    val versionCode: Long get() = PackageInfoCompat.getLongVersionCode(packageInfo)
    val versionName: Lazy<String> = lazy { packageInfo.versionName ?: "" }

    @JvmStatic fun appVersion(): String = versionName.value
    /** "versionName (versionCode)", as the feedback mail shows it. */
    @JvmStatic fun getVersionInfo(): String = "${versionName.value} ($versionCode)"

    /** The app's id on the server and in the store: meta-data APPLICATION_ID, else the package name. */
    @JvmStatic fun applicationId(): String =
        metaData?.getString(META_PREFIX + "APPLICATION_ID") ?: context.packageName
    @JvmStatic fun appId(): String = applicationId()
    @JvmStatic fun utmSource(): String = applicationId()

    @JvmStatic fun appName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()
    @JvmStatic fun getAppName(): String = appName()
    @JvmStatic fun appTitle(): String = appName()
    @JvmStatic fun headerTitle(): String = appName()

    private fun flag(name: String): Boolean = metaData?.getBoolean(META_PREFIX + name, false) ?: false
    /** The publisher's main app (meta-data IS_MAIN_APP), which offers several exam groups. */
    val isMainApp: Lazy<Boolean> = lazy { flag("IS_MAIN_APP") }
    /** An app built on the new layout (meta-data IS_NEW_APP): no header row, exam choice after sign-up. */
    val isNewApp: Lazy<Boolean> = lazy { flag("IS_NEW_APP") }
    val multiGroup: Lazy<Boolean> get() = isMainApp
    val hideHeaderRow: Lazy<Boolean> get() = isNewApp
    val isRegisterNeeded: Lazy<Boolean> get() = isNewApp

    @JvmStatic fun isGooglePlayStore(): Boolean = runCatching {
        val pm = context.packageManager
        val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            pm.getInstallSourceInfo(context.packageName).installingPackageName
        else @Suppress("DEPRECATION") pm.getInstallerPackageName(context.packageName)
        installer == "com.android.vending"
    }.getOrDefault(false)

    @JvmStatic fun deviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    // ---- debug ----------------------------------------------------------------------------------

    /** The real debuggable flag of the installed app (the manifest leaves it off). */
    @JvmStatic fun isDebug(): Boolean =
        appContextField.let { it != null && (it.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 }
    @get:JvmName("isDebugValue")
    val isDebug: Boolean get() = isDebug()
    @JvmStatic fun isDebugMode(): Boolean = isDebug()
    @get:JvmName("isDebugModeValue")
    val isDebugMode: Boolean get() = isDebug()
    @JvmStatic fun isDebugBuild(): Boolean = isDebug()
    @JvmStatic fun isReleaseBuild(): Boolean = !isDebug()
    /** Debug builds print errors instead of reporting them. */
    @JvmStatic fun isLoggingEnabled(): Boolean = isDebug()
    @JvmStatic fun shouldReport(): Boolean = isDebug()
    @JvmStatic fun shouldLog(): Boolean = isDebug()

    // ---- user state -----------------------------------------------------------------------------

    /** A user is signed in: the signed-in user is cached in prefs core.auth / user.data. */
    @JvmStatic fun isLoggedIn(): Boolean = PreferencesProvider.isLoggedIn()
    @get:JvmName("isLoggedInValue")
    val isLoggedIn: Boolean get() = isLoggedIn()
    @JvmStatic fun isUserSignedIn(): Boolean = isLoggedIn()
    val isGuest: Boolean get() = !isLoggedIn()

    /** The signed-in user holds a pass: the subscription state the app last synced (EGSubscription). */
    @JvmStatic fun isPremium(): Boolean =
        com.tellefen.android.core.services.subscription.EGSubscription.isSubscribed.value == true

    /**
     * Whether question pages show how other users did (time spent, answer shares): for testers,
     * from the signed-in user cached in core.auth / user.data; null when signed out.
     */
    @JvmStatic fun statsEnabled(): Boolean? =
        PreferencesProvider.get("core.auth").getString("user.data", null)?.let {
            runCatching { com.google.gson.JsonParser.parseString(it).asJsonObject["isTester"]?.asBoolean }.getOrNull()
        }

    /** The app is in the foreground (the process lifecycle is started). */
    @JvmStatic fun isRunning(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    @JvmStatic fun isOffline(): Boolean = !NetworkChecker.isConnected()
    @get:JvmName("isOfflineValue")
    val isOffline: Boolean get() = isOffline()

    // ---- provider, home activity ----------------------------------------------------------------

    /** Set once Play services' security provider is installed (MainActivity); mirrored in [initialized]. */
    var isProviderInstalled = false
        set(value) {
            field = value
            initialized = value
        }

    /** The activity the app opens as home; the Application sets it. */
    lateinit var homeActivityClass: KClass<out Activity>
    val homeActivity: KClass<out Activity> get() = homeActivityClass

    // ---- JSON -----------------------------------------------------------------------------------

    @JvmField
    val gson: Gson = GsonBuilder().create()
    @JvmField val GSON: Gson = gson
    @JvmField val json: Gson = gson
    @JvmField val jsonParser: Gson = gson
    @JvmField val parser: Gson = gson
    @JvmField val api: Gson = gson
    @JvmField val instance: Gson = gson
    @JvmStatic fun getGson(): Gson = gson

    // ---- HTTP -----------------------------------------------------------------------------------

    /** Added to the shared client; EGAuth's session-refresh interceptor is set here at start-up. */
    @Volatile var authInterceptor: Interceptor? = null

    /** Keeps the session cookies of the shared client. */
    @Volatile var cookieJar: CookieJar = CookieJar.NO_COOKIES

    /** The current shared client, or null before the first request built one. */
    @Volatile var client: OkHttpClient? = null
        private set

    /** Sends https://HOST/PATH?Q to BACKEND/HOST/PATH?Q when [BACKEND_PROPERTY] is set. */
    private val backendInterceptor = Interceptor { chain ->
        val request = chain.request()
        val backend = System.getProperty(BACKEND_PROPERTY)
        if (backend.isNullOrBlank()) return@Interceptor chain.proceed(request)
        val url = request.url
        val target = (backend.trimEnd('/') + "/" + url.host + url.encodedPath +
            (url.encodedQuery?.let { "?$it" } ?: "")).toHttpUrl()
        chain.proceed(request.newBuilder().url(target).build())
    }

    /** The shared OkHttp client every service builds on. */
    @JvmStatic fun httpClient(): OkHttpClient = client ?: synchronized(this) { client ?: build().also { client = it } }
    @JvmStatic fun okHttpClient(): OkHttpClient = httpClient()

    /** Builds a new shared client (after the auth interceptor or cookie jar changed). */
    @JvmStatic fun rebuildClient(): OkHttpClient = synchronized(this) { build().also { client = it } }

    private fun build(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .cookieJar(cookieJar)
        .apply { authInterceptor?.let { addInterceptor(it) } }
        .addInterceptor(backendInterceptor)
        .build()

    // ---- error reporting ------------------------------------------------------------------------

    /** Records a non-fatal error with Crashlytics once Firebase is set up, else in the log. */
    @JvmStatic fun reportError(error: Throwable) {
        val reported = appContextField != null && FirebaseApp.getApps(context).isNotEmpty() && runCatching {
            FirebaseCrashlytics.getInstance().recordException(error)
        }.isSuccess
        if (!reported) Log.w("ApiClient", "error", error)
    }

    object ErrorLogger {
        @JvmStatic fun log(error: Throwable) = reportError(error)
    }

    object ErrorReporter {
        @JvmStatic fun report(error: Throwable) = reportError(error)
    }

    object Logger {
        @JvmStatic fun log(error: Throwable) = reportError(error)
        @JvmStatic fun logException(error: Throwable) = reportError(error)
    }

    val errorLogger: ErrorLogger get() = ErrorLogger
}
