/*
 * Runs when the user submits from the finished-test dialog. It locks and resets the dialog's
 * state, builds two callbacks bound to the dialog, marks the view model's session as saved and
 * starts SubmitTestCoroutine in the view model's scope.
 */
package com.tellefen.android.tests.ui.dialogs

import androidx.lifecycle.viewModelScope
import com.tellefen.android.auth.ui.navigation.profile.ProfileCallbackDispatcher
import com.tellefen.android.subscription.ui.navigation.SubscriptionEventHandler
import com.tellefen.android.tests.ui.viewmodels.SubmitTestCoroutine
import com.tellefen.android.tests.ui.viewmodels.TestViewModel
import kotlinx.coroutines.launch

internal class SubmitTestAction(
    private val dialog: TestFinishedDialog
) : Function0<Unit> {

    override fun invoke() {
        dialog.isCancelable = false
        dialog.submitting.value = true
        // Clearing the error also switches DialogButtonContent back to its non-error label while
        // the request runs.
        dialog.errorMessage.value = null

        val viewModel = dialog.viewModel
        val onSubscriptionRequested = SubscriptionEventHandler(2, dialog)
        val onProfileChanged = ProfileCallbackDispatcher(19, dialog)

        TestViewModel.checkMainThread("submitTest")
        viewModel.sessionSaved = true
        viewModel.viewModelScope.launch(
            block = SubmitTestCoroutine(viewModel, onProfileChanged, onSubscriptionRequested)
        )
    }
}
