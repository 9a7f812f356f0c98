/*
 * Base activity for screens that own a NavController and may own a navigation drawer.
 * attachBaseContext rebuilds the context with the app language, and onCreate keeps Firebase
 * messaging topics for app version, OS version and app language in step with the last values saved
 * in prefs, then enqueues a periodic topic-sync worker, may request an in-app review and installs
 * a back handler that closes the drawer first. onNewIntent hands intents to the NavController and
 * opens unmatched http or https links in a custom tab, and the home menu item opens the drawer
 * only at the graph's start destination. Subclasses must assign navController and may set
 * drawerLayout before these paths run.
 */
package com.tellefen.android.design.navigation

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.google.firebase.messaging.FirebaseMessaging
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import analytics.AnalyticsProvider
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.HttpUrl.Companion.toHttpUrl
import api.ApiClient
import app.dispatch2.SwitchCallbackDispatcher
import com.tellefen.android.auth.ui.navigation.profile.ProfileCallbackDispatcher
import com.tellefen.android.core.extensions.appLanguage
import com.tellefen.android.core.extensions.openCustomTab
import com.tellefen.android.core.notification.NotificationHelper
import com.tellefen.android.core.services.notification.NotificationTopics
import com.tellefen.android.core.services.notification.workers.SyncTopicSubscribeWorker
import com.tellefen.android.core.services.subscription.EGSubscription
import composables.DispatchLambda
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.TimeUnit

abstract class NavigationActivity : AppCompatActivity() {
    /**
     * The JvmName keeps this property's getter from clashing with the explicit getNavController
     * below; reading it before a subclass assigns it throws UninitializedPropertyAccessException.
     */
    @get:JvmName("navControllerProperty")
    lateinit var navController: NavController
    /**
     * Null for screens without a drawer; every drawer call in this class goes through a safe call,
     * so it then does nothing.
     */
    protected var drawerLayout: DrawerLayout? = null

    /**
     * Built on first access from DispatchLambda(6, this); onCreate casts its value to
     * ReviewManager.
     */
    val subscriptionLazy: Lazy<Any?> = lazy(DispatchLambda(6, this))

    fun getNavController(): NavController {
        return navController
    }

    /**
     * Starts as an empty list and holds the drawer's entries for whoever observes it.
     */
    val drawerItems: MutableLiveData<List<NavItem>> = MutableLiveData(emptyList<NavItem>())

    fun closeDrawer() {
        if (drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            drawerLayout?.closeDrawer(GravityCompat.START)
        }
    }

    /**
     * Once set by drawerListener, further drawer-close events skip onDrawerClosed; this class
     * never clears it again.
     */
    protected var drawerClosed = false
    final override fun attachBaseContext(newBase: Context?) {
        var context = newBase
        // With a null base context the locale step is skipped and null goes straight to super.
        if (context != null) {
            val configuration: Configuration = context.resources.configuration
            // The locale from appLanguage becomes both the JVM default and the configuration
            // locale, so resources from the new context resolve in the app language.
            val locale = Locale(context.appLanguage)
            Locale.setDefault(locale)
            configuration.setLocale(locale)
            context = context.createConfigurationContext(configuration)
        }
        super.attachBaseContext(context)
    }

    protected abstract fun onDrawerClosed()

    protected val drawerListener = object : DrawerLayout.SimpleDrawerListener() {

        override fun onDrawerClosed(drawerView: View) {
            if (drawerClosed) return
            drawerClosed = true
            onDrawerClosed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotificationHelper.cancelNotification(this, intent)

        // subscribe every user to everyone topic
        FirebaseMessaging.getInstance().subscribeToTopic("everyone")
        NotificationTopics.syncUserTopic()

        val prefs = NotificationTopics.getPrefs()

        // subscribe to latest version topics
        val topic = prefs.getLong("last_version", -1L)

        // The stored value -1 means nothing was saved yet; a positive stored version that differs
        // from versionCode is dropped, e.g. stored 40 with current 41 leaves app-version-40 and
        // joins app-version-41.
        if (topic > 0L && ApiClient.versionCode != topic) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("app-version-$topic")
        }
        // Subscribing runs on every create even when nothing changed, and the pref is then
        // overwritten with the current version.
        FirebaseMessaging.getInstance().subscribeToTopic("app-version-${ApiClient.versionCode}")

        // use prefs to set the version
        val versionEditor = prefs.edit()
        versionEditor.putLong("last_version", ApiClient.versionCode)
        versionEditor.apply()

        // subscribe to latest os version topics
        val sdkInt = prefs.getInt("last_os_version", -1)

        // Same pattern for the OS level: stored 33 on a device now at 34 unsubscribes
        // os-version-33.
        if (sdkInt > 0 && Build.VERSION.SDK_INT != sdkInt) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("os-version-${sdkInt}")
        }
        FirebaseMessaging.getInstance().subscribeToTopic("os-version-${Build.VERSION.SDK_INT}")

        // use prefs to set the os version
        val osEditor = prefs.edit()
        osEditor.putInt("last_os_version", Build.VERSION.SDK_INT)
        osEditor.apply()

        // subscribe to latest app language topics
        val lastLanguage = prefs.getString("last_app_language", null)

        // For the language, null rather than -1 marks the unset case.
        if (lastLanguage != null && ApiClient.context.appLanguage != lastLanguage) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("app-lang-${lastLanguage}")
        }
        FirebaseMessaging.getInstance().subscribeToTopic("app-lang-${ApiClient.context.appLanguage}")

        // use prefs to set the app language
        val languageEditor = prefs.edit()
        languageEditor.putString("last_app_language", ApiClient.context.appLanguage)
        languageEditor.apply()

        val workManager = WorkManager.getInstance(ApiClient.context)
        val topicSubscribe =
            PeriodicWorkRequest.Builder(
                SyncTopicSubscribeWorker::class.java,
                15L,
                TimeUnit.MINUTES
            )
        // only run with a network connection
        topicSubscribe.setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())

        // KEEP leaves an already enqueued worker of this unique name in place, so running this on
        // every create does not restart its 15-minute period.
        workManager.enqueueUniquePeriodicWork("sync-notification-topic-worker", ExistingPeriodicWorkPolicy.KEEP, topicSubscribe.build())

        // fetchAndActivate is not awaited, so the getBoolean below can still read values activated
        // before this fetch finishes.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // installed for at least 5 days
        val activationWaitTime = TimeUnit.DAYS.toMillis(5)
        // Holds milliseconds since first install; five days is 432,000,000 ms, so the check passes
        // from that point on.
        val firstInstallTime =
            System.currentTimeMillis() - ApiClient.packageInfo.firstInstallTime

        if (firstInstallTime >= activationWaitTime &&
            FirebaseRemoteConfig.getInstance().getBoolean("in_app_review_enabled")
        ) {
            // A null subscription value counts as not subscribed, so only subscribed users past
            // five days with the remote flag on reach the review request.
            if (EGSubscription.isSubscribed.value == true) {
                (subscriptionLazy.value as ReviewManager).requestReviewFlow()
                    .addOnCompleteListener(SwitchCallbackDispatcher(17, ProfileCallbackDispatcher(4, this)))
            }
        }

        // Analytics
        AnalyticsProvider.get().logEvent("eg_home_launch", null)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
                    drawerLayout?.closeDrawer(GravityCompat.START)
                } else {
                    // to prevent infinite loop
                    isEnabled = false
                    this@NavigationActivity.onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        NotificationHelper.cancelNotification(this, intent)

        runCatching {
            // A false result means the NavController matched nothing, and only then is the raw
            // intent data looked at.
            if (!getNavController().handleDeepLink(intent)) {
                // intended for app but not matched by navigation
                // try to check if this is a custom tab link
                intent.data?.toString()?.let { uri ->
                    // parse this as a link and check if it is a http(s) link
                    val url = try {
                        uri.toHttpUrl()
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    // open url in custom tabs
                    if (url != null) {
                        openCustomTab(intent.data!!)
                    }
                }
            }
        }.onFailure {
            // Any failure in this block, including an unassigned navController, is logged and not
            // rethrown.
            ApiClient.ErrorLogger.log(it)
        }
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // need to check if destination is on top level
                val currentDest = getNavController().currentDestination
                // At the start destination with a drawer, the drawer opens and the event is
                // consumed; elsewhere, or without a drawer, home behaves like back.
                if (currentDest != null && currentDest.id == getNavController().graph.startDestinationId) {
                    // only show drawer for top-level destinations
                    drawerLayout?.let { drawer ->
                        drawer.openDrawer(GravityCompat.START)
                        return true
                    }
                }
                onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * A plain holder of one drawer entry; as it is not a data class, two instances with equal
     * fields are still unequal.
     */
    class NavItem(
        val label: String?,
        val route: String?,
        val tag: String?,
        val action: Runnable?
    ) {
        companion object {
            /**
             * The drawer's builder (HomeActivityDrawerUpdater) names the fields by what the drawer
             * shows: the icon's URL travels as [route] and the badge as [tag].
             */
            operator fun invoke(label: String?, imageUrl: String?, badge: String?, action: Runnable?): NavItem =
                NavItem(label, imageUrl, badge, action)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
