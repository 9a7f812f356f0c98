@file:Suppress("UNCHECKED_CAST")

package composehelpers

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.navOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/*
 * Navigation, lifecycle and coroutine calls the decompiled routers make through minified names
 * (NavOptionsBuilderKt.navOptions as `a2_2.s`, the lifecycle and view-model scopes as `e0_2.a/b`,
 * BuildersKt.launch as `t0_2.e`, NavController's navigate/popBackStack as `o`, `q`, `r`, the back
 * dispatcher as `a()`/`c()`). The files import these under the minified names, so the calls stay
 * as written.
 */

/** navOptions { } with the decompiled builder lambda (`s`). */
object NavOptionsCalls {
    fun s(block: Any): NavOptions = navOptions { (block as (NavOptionsBuilder) -> Any?)(this) }
}

/** The lifecycle owner's scope (`a`) and the view model's scope (`b`). */
object LifecycleScopes {
    fun a(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
    fun b(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

/**
 * CoroutineScope.launch(context, start, block) with its default mask (`e`); [block] is a suspend
 * block object (a class implementing `suspend CoroutineScope.() -> Unit`).
 */
object Launches {
    fun e(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        ) { (block as suspend CoroutineScope.() -> Any?).invoke(this) }

    /** The same with the block written out as a suspend lambda. */
    fun e(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        e(scope, context, start, block as Any, mask)
}

/** NavController.navigate(deepLink, navOptions). */
fun NavController.o(deepLink: Uri, navOptions: NavOptions?) = navigate(deepLink, navOptions)

/** NavController.navigate(route, navOptions). */
fun NavController.q(route: String, navOptions: NavOptions?) = navigate(route, navOptions)

/** NavController.popBackStack. */
fun NavController.r(): Boolean = popBackStack()

/** The activity's back dispatcher, and a press sent through it. */
fun ComponentActivity.a(): OnBackPressedDispatcher = onBackPressedDispatcher
fun OnBackPressedDispatcher.c() = onBackPressed()

/** OnBackPressedCallback.isEnabled = [enabled]. */
fun OnBackPressedCallback.e(enabled: Boolean) {
    isEnabled = enabled
}

/** NavOptionsBuilder.launchSingleTop under its minified name. */
var NavOptionsBuilder.b: Boolean
    get() = launchSingleTop
    set(value) {
        launchSingleTop = value
    }

/** NavOptionsBuilder.popUpTo(route) { ... } with the decompiled PopUpToBuilder lambda. */
fun NavOptionsBuilder.b(route: String, block: Any) = popUpTo(route) { (block as (PopUpToBuilder) -> Any?)(this) }

/** PopUpToBuilder.inclusive under its minified name. */
var PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) {
        inclusive = value
    }

/** AnimBuilder's enter, exit, popEnter and popExit animations under their minified names. */
var AnimBuilder.a: Int
    get() = enter
    set(value) {
        enter = value
    }
var AnimBuilder.b: Int
    get() = exit
    set(value) {
        exit = value
    }
var AnimBuilder.c: Int
    get() = popEnter
    set(value) {
        popEnter = value
    }
var AnimBuilder.d: Int
    get() = popExit
    set(value) {
        popExit = value
    }

/** The empty popUpTo options (`d`): pop up to the route, keeping it. */
object PopUpToDefaults {
    val d: (PopUpToBuilder) -> Unit = {}
}

/** A grid item's span (`a`): the given number of cells. */
object GridSpans {
    fun a(span: Int): Int = span
}

/** LazyGridItemSpanScope.maxLineSpan under its minified name. */
fun androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope.a(): Int = maxLineSpan

/** LazyItemScope's Modifier.fillParentMaxWidth() under its minified name. */
fun androidx.compose.foundation.lazy.LazyItemScope.a(): androidx.compose.ui.Modifier =
    androidx.compose.ui.Modifier.fillParentMaxWidth()

/** MutableLiveData.setValue under its minified name. */
fun <T> androidx.lifecycle.MutableLiveData<T>.k(value: T?) {
    this.value = value
}

/** NavController.currentDestination and NavDestination.route under their minified names. */
fun NavController.h(): androidx.navigation.NavDestination? = currentDestination
val androidx.navigation.NavDestination.s: String? get() = route

/** MutableLongState.longValue = [value] under its minified name. */
fun androidx.compose.runtime.MutableLongState.l(value: Long) {
    longValue = value
}

/** LiveData.getValue under its minified name. */
fun <T> androidx.lifecycle.LiveData<T>.d(): T? = value

/**
 * MutableLiveData.postValue under its minified name: its callers publish from background
 * dispatchers too (the phone sign-in on IO, the analysis groups on Default).
 */
fun <T> androidx.lifecycle.MutableLiveData<T>.i(value: T?) {
    postValue(value)
}

/**
 * NavController.navigate(route, navOptions) in its compiled static form, `i.q(controller, route,
 * options, mask)` (the mask leaves the navigator extras at their default).
 */
fun NavController.Companion.q(controller: NavController, route: String, navOptions: NavOptions?, @Suppress("UNUSED_PARAMETER") mask: Int) =
    controller.navigate(route, navOptions)
