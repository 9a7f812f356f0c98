package com.tellefen.android.subscription.ui.dialogs

import androidx.compose.runtime.Composable

/**
 * Content lambda that renders the dialog's own Content composable.
 */
internal class DialogContentLambda(
    val dialog: ChoosePaymentMethodDialog
) {

    @Composable
    operator fun invoke() {
        // All layout and state come from the dialog; this wrapper holds none.
        dialog.Content()
    }
}
