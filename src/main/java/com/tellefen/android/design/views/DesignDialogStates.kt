package com.tellefen.android.design.views

/**
 * The load-state calls a view-based screen makes on its lazily built error dialog
 * ([lazyViewModelWith]): a new load hides the dialog, an empty result and a failed load show it.
 */
fun ViewModelLazy.updateLoaderVisibility() {
    // Only a dialog that was built can be showing; reading value would build a new one.
    if (isInitialized()) cached?.dismiss()
}

/** Shows the dialog saying there is nothing to list yet; its button just closes it. */
fun ViewModelLazy.showEmpty() {
    value.builder.apply {
        message = "Nothing here yet."
        messageRes = null
        onButtonClick = null
    }
    value.show()
}

/** Shows the error dialog; its button runs [onRetry]. */
fun ViewModelLazy.showError(onRetry: () -> Unit) {
    value.builder.onButtonClick = onRetry
    value.show()
}
