package com.tellefen.android.design.views

/**
 * The load-state calls a view-based screen makes on its lazily built error dialog
 * (`by lazyViewModelWith(...)`): a new load hides the dialog, an empty result and a failed load show it.
 */
fun DesignDialog.updateLoaderVisibility() = dismiss()

/** Shows the dialog saying there is nothing to list yet; its button just closes it. */
fun DesignDialog.showEmpty() {
    builder.apply {
        message = "Nothing here yet."
        messageRes = null
        onButtonClick = null
    }
    show()
}

/** Shows the error dialog; its button runs [onRetry]. */
fun DesignDialog.showError(onRetry: () -> Unit) {
    builder.onButtonClick = onRetry
    show()
}

/** Shows the error dialog after [configure] has set its texts (e.g. the failed load's message). */
fun DesignDialog.showError(configure: (DesignDialog.DialogBuilder) -> Any?) {
    configure(builder)
    show()
}

/** Clears what an earlier state showed: the dialog is closed (a later show builds it anew). */
fun DesignDialog.reset() = dismiss()
