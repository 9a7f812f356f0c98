package com.tellefen.android.theory.ui.books

import com.tellefen.android.core.ui.UiState

/** Runs [block] with the data of a successful state; other states pass by. */
@Suppress("UNCHECKED_CAST")
internal inline fun <T> UiState<T, *>.onSuccess(block: (T) -> Unit): UiState<T, *> {
    if (isSuccess) block(data as T)
    return this
}
