package com.tellefen.android.pastyearquestion.ui.dialogs

import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState

/** A finished check whose outcome is [data] (null meaning nothing to tell the user). */
fun <T> UiState.Companion.asDefaultUiState(data: T?): UiState<T?, ServiceException> = UiState.success(data)

/** A check that failed with [error]. */
fun <T> UiState.Companion.asErrorUiState(error: ServiceException): UiState<T?, ServiceException> = UiState.error(error)
