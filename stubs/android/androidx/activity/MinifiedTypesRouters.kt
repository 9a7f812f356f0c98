/*
 * Minified androidx.activity names used by app.tasks2.DeferredTask: i is ComponentActivity (its
 * lifecycleRegistry the activity's Lifecycle), w_2 is OnBackPressedDispatcher.
 */
package androidx.activity

import androidx.lifecycle.Lifecycle

typealias i = ComponentActivity
typealias w_2 = OnBackPressedDispatcher

val ComponentActivity.lifecycleRegistry: Lifecycle get() = lifecycle
