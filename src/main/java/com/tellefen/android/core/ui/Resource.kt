package com.tellefen.android.core.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.tellefen.android.core.ServiceException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

/**
 * A screen's loadable data: [load] runs with this resource as receiver (so it can reuse what
 * [state] already holds) and its result or error becomes the next [UiState]. Loading, retries and
 * the state flow are those of [ResultViewModel].
 */
class Resource<T>(load: suspend Resource<T>.(Bundle) -> T) {
    private val model = ResultViewModel<T> { _, bundle -> load(this, bundle) }

    val state: StateFlow<UiState<T, ServiceException>> get() = model.state

    fun asLiveData(): LiveData<UiState<T, ServiceException>> = model.asLiveData()

    fun load(scope: CoroutineScope, bundle: Bundle = bundleOf()): Job = model.load(scope, bundle)
}
