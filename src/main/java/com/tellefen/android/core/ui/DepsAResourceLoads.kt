package com.tellefen.android.core.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Starts a load of this resource in [lifecycleScope] with [req] as the request (see [Resource.load]). */
fun <T> Resource<T>.load(lifecycleScope: CoroutineScope, req: Bundle = bundleOf()): Job = load(lifecycleScope, req)
