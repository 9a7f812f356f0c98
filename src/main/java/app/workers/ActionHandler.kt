/*
 * Gathers unrelated callbacks in one class whose contextSuspend object is cast to whatever type
 * the called method needs, with kind choosing between two behaviors in some methods. The handlers
 * cover color transfer math, Firebase task results, preference changes, database setup, toolbar
 * clicks and breadcrumb registration. Where a method reads contextSuspend, building the handler
 * with an object of the wrong type makes that method throw ClassCastException at the cast.
 */
package app.workers

import analytics.AnalyticsProxy
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.graphics.colorspace.i
import androidx.compose.ui.graphics.colorspace.o_2
import androidx.compose.ui.graphics.colorspace.p_2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.preference.Preference
import appctx.AppContextHolder
import breadcrumbs.BreadcrumbHandler
import breadcrumbs.BreadcrumbSource
import breadcrumbs.DisabledBreadcrumbSource
import com.tellefen.android.core.extensions.prepareForDialog
import com.tellefen.android.design.fragments.SettingsFragment
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.ui.dialogs.ChangeLanguageDialog
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.LiteTestFragment
import com.google.android.gms.tasks.Task
import crash.Logger
import crash.NativeComponent
import crash.NativeComponentProxy
import deferred.Deferred
import deferred.Provider
import inapp.CachedState
import inapp.StateCache
import java.io.IOException
import java.io.Serializable
import persistence.EventStore
import prefs.PreferenceNames
import ranges.RangeUtils
import reports.ReportWithSessionId
import rx.RxConsumer
import sqlite.OpenHelper
import sync.SyncGuard
import tasks.Continuation
import tasks.SuccessContinuation
import tasks.SuccessListener
import tasks.TaskUtils
import util.Helpers
import composehelpers.a
import composehelpers.b
import composehelpers.c
import composehelpers.d
import composehelpers.e
import composehelpers.f
import composehelpers.g
import composehelpers.h
import composehelpers.i
import composehelpers.j
import composehelpers.k
import composehelpers.m
import composehelpers.q

class ActionHandler(val kind: Int, val contextSuspend: Any) :
    SuccessContinuation, Preference.c_2, RxConsumer, SuccessListener, i, OpenHelper.Factory, Toolbar.h_2,
    Continuation, SyncGuard.CriticalSection, BreadcrumbSource, Deferred.DeferredHandler {

    override fun g(d: Double): Double {
        // Kind 5 runs the color space's inner transfer function and clamps the result between the
        // values of its e and f fields.
        when (kind) {
            5 -> {
                val colorSpace = contextSuspend as o_2
                return RangeUtils.coerceIn(colorSpace.k.g(d), colorSpace.e, colorSpace.f)
            }
            else -> {
                val fsAlpha: Double = (contextSuspend as p_2).b
                // Other kinds use a piecewise curve. At or above field e the result is (b*d + c)^a
                // + f, and below e it is g plus field d times the input. With b=1, c=0, a=2, f=0
                // and e=0.5, an input of 0.8 gives 0.64.
                return if (d >= contextSuspend.e) {
                    Math.pow(fsAlpha * d + contextSuspend.c, contextSuspend.a) + contextSuspend.f
                } else {
                    contextSuspend.g + contextSuspend.d * d
                }
            }
        }
    }

    override fun then(o: Any?): Task<*> {
        // The argument o is ignored. The fetched and active stores are both read, and once both
        // tasks are done, ResultHandler with kind 0 compares them on the config's executor.
        val config = contextSuspend as RemoteConfig
        val fetched = config.fetchedStore.get()
        val active = config.activeStore.get()
        val both = TaskUtils.whenAll(fetched, active)
        val next = ResultHandler(config, fetched, active, 0)
        return both.g(config.executor, next)
    }

    override fun then(task: Task<*>): Any? {
        when (kind) {
            10 -> {
                // Kind 10 decodes a messaging registration reply. A null bundle is reported as
                // SERVICE_NOT_AVAILABLE.
                val result = task.j() as Bundle?
                if (result == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // Keys are checked in the order registration_id, unregistered, error, and the
                // first one present decides. A bundle holding both registration_id and error
                // therefore returns the id.
                var str = result.getString("registration_id")
                if (str == null) {
                    str = result.getString("unregistered")
                    if (str == null) {
                        val string2 = result.getString("error")
                        // An error of RST becomes INSTANCE_ID_RESET and any other error text is
                        // thrown as it is. A bundle with none of the three keys is logged with a
                        // stack trace and treated as unavailable.
                        if ("RST" == string2) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (string2 != null) {
                            throw IOException(string2)
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return str
            }
            else -> {
                val enqueued: Boolean
                // When m() holds, the enqueued report comes from i() and its file is deleted. A
                // failed delete only logs a warning and the result is still true. Otherwise h() is
                // logged as the cause and the result is false.
                if (task.m()) {
                    val report = task.i() as ReportWithSessionId
                    val logger = Logger.DEFAULT
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId())
                    val file = report.file()
                    if (file.delete()) {
                        logger.debug("Deleted report file: " + file.path)
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + file.path, null)
                    }
                    enqueued = true
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.h())
                    enqueued = false
                }
                return enqueued
            }
        }
    }

    override fun execute(): Any? {
        // Runs as a critical section and returns whatever the event store's cleanUp reports.
        val cleaned = (contextSuspend as EventStore).cleanUp()
        return cleaned
    }

    override fun d(preference: Preference, serializable: Serializable) {
        // The chosen language is stored under app_language. Because commit writes synchronously,
        // the value is already saved when the activity is recreated.
        val context = AppContextHolder.context()
        val language = serializable as String
        val sharedPreferences =
            context.getSharedPreferences(
                PreferenceNames.defaultName(context),
                0
            )
        sharedPreferences.edit().apply {
            putString("app_language", language)
        }.commit()
        (contextSuspend as SettingsFragment).requireActivity().recreate();
    }

    override fun create(configuration: OpenHelper.Configuration): OpenHelper {
        val context = contextSuspend as Context;
        val callback = configuration.callback
        val name = configuration.name
        // Null or empty names are rejected, since the error message ties this configuration to the
        // no-backup directory. The name, the callback and two true flags go straight to the
        // framework helper.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return androidx.sqlite.db.framework.c_2(context, name, callback, true, true)
    }

    /**
     * Overwrites the cache's stored state with each emitted value, and t must be a CachedState.
     */
    override fun accept(t: Any?) {
        (contextSuspend as StateCache).cached = t as CachedState
    }

    override fun handle(provider: Provider) {
        val proxy = contextSuspend as NativeComponentProxy
        // The debug line is written only when the tag allows that level. The provider's component
        // is stored in the proxy either way.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        val component = provider.get() as NativeComponent
        proxy.component.set(component)
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (kind) {
            8 -> {
                // Kind 8 handles only this one menu id and returns false for any other item. On
                // smaller screens it calls q on the drawer root only when that view is a
                // DrawerLayout.
                val itemId = menuItem.itemId
                var handled = 0
                if (itemId == 2131361863) {
                    val fragment = contextSuspend as QuizFragment
                    val context = fragment.requireContext()
                    if (Helpers.isLargeScreen(context)) {
                        val binding = fragment.binding
                        if (binding != null) {
                            val container: View? = binding.sideContainer as FragmentContainerView?
                            if (container != null) {
                                // Here handled doubles as the new visibility: 8 if the container
                                // was at 0, otherwise 0. It is then set to 1 to mark the click as
                                // consumed. A null binding or container leaves everything
                                // untouched.
                                if (container.visibility == 0) {
                                    handled = 8
                                }
                                container.visibility = handled
                            }
                        }
                    } else {
                        val binding = fragment.binding
                        if (binding != null) {
                            val view = binding.drawerRoot
                            if (view != null && view is DrawerLayout) {
                                view.q(8388613)
                            }
                        }
                    }
                    handled = 1
                }
                return handled != 0
            }
            else -> {
                val itemId = menuItem.itemId
                // Other kinds return true for every item, even ids they do not handle. The same
                // toggle runs on the side panel.
                val fragment = contextSuspend as LiteTestFragment
                if (itemId == 2131361863) {
                    val context = fragment.requireContext()
                    if (Helpers.isLargeScreen(context)) {
                        val binding = fragment.binding
                        if (binding != null) {
                            val panel = binding.sidePanel
                            if (panel != null) {
                                panel.visibility = if (panel.visibility == 0) 8 else 0
                            }
                        }
                    } else {
                        val binding = fragment.binding
                        if (binding != null) {
                            val view = binding.drawerRoot
                            if (view != null && view is DrawerLayout) {
                                view.q(8388613)
                            }
                        }
                    }
                } else if (itemId == R.id.item_language_selection) {
                    // prepareForDialog runs on the fragment first. showNow then adds the dialog
                    // synchronously under the change_language_dialog tag.
                    prepareForDialog(fragment)
                    ChangeLanguageDialog().showNow(fragment.childFragmentManager, "change_language_dialog")
                }
                return true
            }
        }
    }

    override fun onSuccess(o: Any?) {
        // The success value is delivered through d before b is called on the same observer.
        val observer = contextSuspend as io.reactivex.internal.operators.maybe.c_2.a_2
        observer.d(o)
        observer.b()
    }

    override fun registerHandler(handler: BreadcrumbHandler) {
        val proxy = contextSuspend as AnalyticsProxy
        // The disabled check, the queuing and the registration all happen while the proxy's
        // monitor is held. The handler is also registered with the current source, whether or not
        // it was queued.
        synchronized(proxy) {
            // Handlers registered while breadcrumbs are disabled are kept for later.
            if (proxy.source is DisabledBreadcrumbSource) {
                proxy.pendingHandlers.add(handler)
            }
            proxy.source.registerHandler(handler)
        }
    }
}
