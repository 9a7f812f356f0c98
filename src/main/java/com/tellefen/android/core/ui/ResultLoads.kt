package com.tellefen.android.core.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Starts a load of this result in [lifecycleScope] with [req] as the request (see [ResultViewModel.launchLoad]). */
fun <T> ResultViewModel<T>.load(lifecycleScope: CoroutineScope, req: Bundle = bundleOf()): Job =
    launchLoad(lifecycleScope, req)
