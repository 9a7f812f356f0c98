package com.tellefen.android.core.ui

/** The load settled with a result ([ViewState.SUCCESS]). */
fun ViewState?.isActive(): Boolean = isSuccess()

/** The load failed ([ViewState.ERROR]). */
fun ViewState?.isFailure(): Boolean = isError()
