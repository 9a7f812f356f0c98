package com.tellefen.android.core.extensions

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/** Runs [block] each time the owner is started, cancelling it when stopped; the same as [flow]. */
fun LifecycleOwner.repeatOnStarted(block: suspend CoroutineScope.() -> Unit) = flow(block)

@JvmName("repeatOnStartedFor")
fun repeatOnStarted(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) = owner.flow(block)
