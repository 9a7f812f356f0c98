/** The checks screens make on a [ViewState] (`state.state.isLoading()`) and on a [UiState]'s data. */
@file:JvmName("ViewStateChecks")

package com.tellefen.android.core.ui

fun ViewState?.isLoading(): Boolean = this == ViewState.LOADING
fun ViewState?.isSuccess(): Boolean = this == ViewState.SUCCESS
fun ViewState?.isError(): Boolean = this == ViewState.ERROR

/** The same checks read as properties. */
@get:JvmName("loadingState")
val ViewState.isLoading: Boolean get() = isLoading()
@get:JvmName("successState")
val ViewState.isSuccess: Boolean get() = isSuccess()
@get:JvmName("errorState")
val ViewState.isError: Boolean get() = isError()

/** A load has left data to show, whatever state came after it. */
val UiState<*, *>.hasData: Boolean get() = data != null
