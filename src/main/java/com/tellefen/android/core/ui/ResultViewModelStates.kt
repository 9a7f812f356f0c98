package com.tellefen.android.core.ui

import com.tellefen.android.core.ServiceException
import kotlinx.coroutines.flow.StateFlow

/** The load's state flow, under the name the compose screens collect. */
val <T> ResultViewModel<T>.uiState: StateFlow<UiState<T, ServiceException>> get() = stateFlow
