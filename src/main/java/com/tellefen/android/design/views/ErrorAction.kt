package com.tellefen.android.design.views

/** The error panel's action in the call form some screens use: a retry button. */
object ErrorAction {
    /** A retry button titled [title] / [titleRes], labelled [retryTextRes], running [onRetry]. */
    fun Button(title: String?, titleRes: Int?, retryTextRes: Int?, message: String?, onRetry: () -> Unit) =
        DesignDialog.ErrorControllerBuilder(title, titleRes, retryTextRes, message, onRetry)
}
