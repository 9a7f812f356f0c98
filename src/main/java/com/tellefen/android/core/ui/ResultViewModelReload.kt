package com.tellefen.android.core.ui

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Loads again with [args] (the same as [ResultViewModel.launchLoad]). */
fun <T> ResultViewModel<T>.reload(scope: CoroutineScope, args: Bundle): Job = launchLoad(scope, args)
