package com.tellefen.android.core.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.tellefen.android.core.ServiceException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.TimeUnit

class ResultViewModel<T>(
    internal val props: Props = Props(),
    internal val scope: suspend (CoroutineScope, Bundle) -> T
) {
    /**
     * Launch the load coroutine with control options.
     *
     * @param scope coroutine scope
     * @param config default value of the args callback
     * @return result job
     */
    fun launchLoad(scope: CoroutineScope, config: Bundle = bundleOf()): Job {
        // Runs the load on Dispatchers.IO, not on the given scope's own dispatcher.
        return scope.launch(
            context = dispatcher,
            block = { loadCoroutine(this, null, config) }
        )
    }

    /**
     * Resource load options.
     */
    companion object {
        /**
         * [launchLoad] in the static call form the shared actions use: a null [config] loads
         * with no arguments; [mask] is that form's default-argument mask.
         */
        @JvmStatic
        @JvmOverloads
        fun <T> launchLoad(model: ResultViewModel<T>, scope: CoroutineScope, config: Bundle? = null, mask: Int = 0): Job =
            model.launchLoad(scope, config ?: bundleOf())
    }

    data class Props(
        val synchronized: Boolean = false,
        val activeCheck: Boolean = false,
        val retries: Int = 1,
        val retriesDelay: Pair<Long, TimeUnit> = Pair(100L, TimeUnit.MILLISECONDS)
    ) {
        /** The options under the names the load coroutine reads. */
        val awaitPrevious: Boolean get() = synchronized
        val cancellable: Boolean get() = activeCheck
        val maxRetries: Int get() = retries
        val retryDelay: RetryDelay get() = RetryDelay(retriesDelay.first, retriesDelay.second)
    }

    /**
     * The load options in the form screens pass: [retries] further attempts after the first one,
     * [retryDelay] milliseconds apart.
     */
    data class LoadOptions(val retries: Int = 0, val retryDelay: Long = 100L) {
        fun toProps(): Props = Props(retries = retries + 1, retriesDelay = Pair(retryDelay, TimeUnit.MILLISECONDS))
    }

    constructor(loadOptions: LoadOptions, load: suspend (CoroutineScope, Bundle) -> T) : this(loadOptions.toProps(), load)

    /** The pause before a load is tried again. */
    data class RetryDelay(val delay: Long, val timeUnit: TimeUnit)

    /** The same as [launchLoad]. */
    fun load(scope: CoroutineScope, config: Bundle = bundleOf()): Job = launchLoad(scope, config)

    /** Starts the request with [config] in [scope]; the same as [load]. */
    fun execute(scope: CoroutineScope, config: Bundle = bundleOf()): Job = launchLoad(scope, config)

    /** The state flow under the name the dialogs collect. */
    val uiState: MutableStateFlow<UiState<T, ServiceException>> get() = stateFlow

    /** The same as [stateFlow]. */
    val flow: MutableStateFlow<UiState<T, ServiceException>> get() = stateFlow

    var job: Job? = null
    /** Held while a load cancels the previous [job] and sets its own. */
    internal val loadLock = Mutex()

    /**
     * Fixed at INITIALIZED; it only seeds the flow's first value.
     */
    private val initialState: ViewState = ViewState.INITIALIZED
    /** The state a request starts in, before any load (the gift-card redeem form resets its lookup to it). */
    val initialData: ViewState get() = initialState
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    val stateFlow = MutableStateFlow<UiState<T, ServiceException>>(
        UiState(initialState, null, null)
    )

    /** The state flow under the name screens collect. */
    val state: StateFlow<UiState<T, ServiceException>> get() = stateFlow

    /**
     * UiState is not a data class, so each new instance counts as a change and is emitted.
     */
    fun asLiveData(): LiveData<UiState<T, ServiceException>> = stateFlow.asLiveData()

    fun setState(data: UiState<T, ServiceException>) {
        stateFlow.value = data
    }

    /**
     * Non-service errors are wrapped as an unknown ServiceException with the original as cause, so
     * observers only see ServiceException; the given data stays with the error.
     */
    fun setError(error: Exception, data: T?) {
        val serviceError = if (error is ServiceException) {
            error
        } else {
            ServiceException.createUnknownError().apply { setCause(error) }
        }

        stateFlow.value = UiState(ViewState.ERROR, data, serviceError)
    }
}
