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
import androidx.navigation.NavOptionsBuilder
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
