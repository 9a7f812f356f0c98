package com.tellefen.android.design.navigation

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.compose.ui.text.E_2
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.J_2
import androidx.navigation.I_2
import androidx.navigation.i
import androidx.work.impl.B_2
import androidx.work.v_2
import api.ApiClient
import app.dispatch2.SwitchCallbackDispatcher
import com.tellefen.android.auth.ui.navigation.profile.ProfileCallbackDispatcher
import com.tellefen.android.core.extensions.getAppLanguage
import com.tellefen.android.core.extensions.openCustomTab
import com.tellefen.android.core.notification.NotificationHelper
import com.tellefen.android.core.services.notification.NotificationTopics
import com.tellefen.android.core.services.notification.workers.SyncTopicSubscribeWorker
import com.tellefen.android.core.services.subscription.EGSubscription
import composables.DispatchLambda
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Subclasses provide onDrawerClosed and are expected to assign drawerLayout; while drawerLayout is
 * null, every drawer branch below is skipped.
 */
abstract class NavigationActivity : h.f_2() {
    lateinit var navController: I_2
    protected var drawerLayout: DrawerLayout? = null

    val subscriptionLazy: Lazy<Any?> = lazy(DispatchLambda(6, this))

    fun getNavController(): i {
        return navController
    }

    protected val drawerItems: J_2<List<NavItem>> = J_2(emptyList<NavItem>())

    protected fun closeDrawer() {
        // 8388611 is the value of GravityCompat.START, the same edge onOptionsItemSelected passes
        // as a constant.
        if (drawerLayout?.n(8388611) == true) {
            drawerLayout?.c(8388611)
        }
    }

    protected var drawerClosed = false
    /**
     * The app language must go into the context before super.attachBaseContext, or resources load
     * with the system locale. Locale.setDefault also changes formatting for the whole process. A
     * null base context is passed on unchanged.
     */
    final override fun attachBaseContext(newBase: Context?) {
        var context = newBase
        if (context != null) {
            val configuration: Configuration = context.resources.configuration
            val locale = Locale(getAppLanguage(context))
            Locale.setDefault(locale)
            configuration.setLocale(locale)
            context = context.createConfigurationContext(configuration)
        }
        super.attachBaseContext(context)
    }

    protected abstract fun onDrawerClosed()

    private val drawerListener = object : DrawerLayout.d_2 {
        override fun a(drawerView: View) {
        }

        override fun b(drawerView: View) {
        }

        // onDrawerClosed runs only while drawerClosed is false; setting the flag back to false
        // lets the next call through.
        override fun c(drawerView: View) {
            if (drawerClosed) return
            drawerClosed = true
            onDrawerClosed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotificationHelper.cancelNotification(this, intent)

        // subscribe every user to everyone topic
        E_2.x().i("everyone")
        NotificationTopics.syncUserTopic()

        val prefs = NotificationTopics.prefs

        // subscribe to latest version topics
        val topic = prefs.getLong("last_version", -1L)

        // -1 means nothing was stored yet, so no old topic is passed to l. Example: stored 41,
        // current 42 gives l("app-version-41") and then i("app-version-42"); with equal values
        // only i runs.
        if (topic > 0L && ApiClient.versionCode != topic) {
            E_2.x().l("app-version-$topic")
        }
        E_2.x().i("app-version-${ApiClient.versionCode}")

        // use prefs to set the version
        val versionEditor = prefs.edit()
        // Stored after the topic calls so the next onCreate compares against this build. apply
        // writes asynchronously.
        versionEditor.putLong("last_version", ApiClient.versionCode)
        versionEditor.apply()

        // subscribe to latest os version topics
        val sdkInt = prefs.getInt("last_os_version", -1)

        if (sdkInt > 0 && Build.VERSION.SDK_INT != sdkInt) {
            E_2.x().l("os-version-${sdkInt}")
        }
        E_2.x().i("os-version-${Build.VERSION.SDK_INT}")

        // use prefs to set the os version
        val osEditor = prefs.edit()
        osEditor.putInt("last_os_version", Build.VERSION.SDK_INT)
        osEditor.apply()

        // subscribe to latest app language topics
        val lastLanguage = prefs.getString("last_app_language", null)

        // A null value means no language was stored yet, so no old language topic is passed to l.
        if (lastLanguage != null && getAppLanguage(ApiClient.context) != lastLanguage) {
            E_2.x().l("app-lang-${lastLanguage}")
        }
        E_2.x().i("app-lang-${getAppLanguage(ApiClient.context)}")

        // use prefs to set the app language
        val languageEditor = prefs.edit()
        languageEditor.putString("last_app_language", getAppLanguage(ApiClient.context))
        languageEditor.apply()

        val workManager = B_2.d(ApiClient.context)
        val topicSubscribe =
            androidx.work.E_2.a_2(
                SyncTopicSubscribeWorker::class.java,
                15L,
                TimeUnit.MINUTES
            )
        // only run with a network connection
        topicSubscribe.c.j = androidx.work.f_2(
            androidx.work.impl.utils.i(null),
            v_2.CONNECTED,
            false,
            false,
            false,
            false,
            -1L,
            -1L,
            if (Build.VERSION.SDK_INT >= 24) LinkedHashSet<Nothing>().toSet() else emptySet()
        )

        // The work goes under one fixed name on every onCreate, with a 15 minute interval.
        workManager.b("sync-notification-topic-worker", topicSubscribe.a() as androidx.work.E_2)

        B6.n_2.a().a()
        // installed for at least 5 days
        val activationWaitTime = TimeUnit.DAYS.toMillis(5)
        // This holds the time elapsed since install, not the install time. Five days is
        // 432,000,000 ms.
        val firstInstallTime =
            System.currentTimeMillis() - ApiClient.packageInfo.firstInstallTime

        // All three checks must pass: install age of at least five days, the
        // "in_app_review_enabled" flag, and isSubscribed being exactly true, where null counts as
        // false.
        if (firstInstallTime >= activationWaitTime &&
            B6.n_2.a().c("in_app_review_enabled")
        ) {
            if (EGSubscription.isSubscribed.d() == true) {
                (subscriptionLazy.value as b5.b_2).b()
                    .o(SwitchCallbackDispatcher(17, ProfileCallbackDispatcher(4, this)))
            }
        }

        // Analytics
        n5.a_2.a().a("eg_home_launch", null)

        // This callback is registered enabled, so it sees back navigation before the activity
        // does. An open start drawer is handled here first.
        a().a(this, object : androidx.activity.p_2(true) {
            override fun b() {
                if (drawerLayout?.n(8388611) == true) {
                    drawerLayout?.c(8388611)
                } else {
                    // to prevent infinite loop
                    e(false)
                    // After e(false), the a().c() call does not reach this same b() again.
                    this@NavigationActivity.a().c()
                }
            }
        })
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        NotificationHelper.cancelNotification(this, intent)

        // Any failure in link handling is logged instead of thrown, so a bad intent cannot crash
        // onNewIntent.
        runCatching {
            if (!getNavController().m(intent)) {
                // intended for app but not matched by navigation
                // try to check if this is a custom tab link
                intent.data?.toString()?.let { uri ->
                    // parse this as a link and check if it is a http(s) link
                    val url = try {
                        // The builder only checks that the data parses as a link. An
                        // IllegalArgumentException leaves url null and nothing is opened.
                        val builder = okhttp3.r_2.a_2()
                        builder.c(null, uri)
                        builder.a()
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    // open url in custom tabs
                    if (url != null) {
                        // The original intent.data is opened, not the parsed url; data was
                        // non-null for this block to run.
                        openCustomTab(this, intent.data!!)
                    }
                }
            }
        }.onFailure {
            ApiClient.ErrorLogger.log(it)
        }
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // need to check if destination is on top level
                val currentDest = getNavController().h()
                if (currentDest != null && currentDest.h == getNavController().j().F) {
                    // only show drawer for top-level destinations
                    drawerLayout?.let { drawer ->
                        drawer.q(GravityCompat.START)
                        return true
                    }
                }
                // Reached for destinations that are not top level, and for top-level ones when
                // drawerLayout is null.
                a().c()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every field may be null, so consumers must handle a missing label, route, tag or action.
     */
    class NavItem(
        val label: String?,
        val route: String?,
        val tag: String?,
        val action: Runnable?
    )

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
