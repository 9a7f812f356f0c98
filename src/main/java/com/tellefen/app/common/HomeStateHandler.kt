/*
 * Handles two unrelated callbacks for HomeFragment, chosen by kind. Kind 0 reacts to a UiState by
 * showing a non-cancelable PassRequiredDialog. Every other kind configures a
 * DesignDialog.ErrorControllerBuilder with a retry label and a HomeResetAction retry handler. Both
 * branches return Unit.
 */
package com.tellefen.app.common

import androidx.compose.material.pullrefresh.q_2
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.app.common.dialogs.PassRequiredDialog

class HomeStateHandler(
    val fragment: HomeFragment,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(state: Any?): Any? {

        when (kind) {
            0 -> {
                val uiState = state as UiState<*, *>

                val user = EGAuth.getCurrentUser()
                // The dialog path needs three things: a signed-in user, a state that q_2.A
                // accepts, and an error that is a ServiceException with code "not-subscribed". A
                // null error makes err?.code null, so no dialog is shown.
                if (user != null && q_2.A(uiState.state)) {
                    val err = uiState.error as ServiceException?
                    if (err?.code == "not-subscribed") {
                        val host: Fragment = fragment
                        // Show the dialog only once
                        if (host.childFragmentManager.findFragmentByTag("pass_required_dialog") == null) {
                            val d: DialogFragment = PassRequiredDialog()
                            d.isCancelable = false
                            d.show(host.childFragmentManager, "pass_required_dialog")
                        }
                    }
                }
                return Unit
            }

            else -> {
                val bugsnagPrimaryController = state as DesignDialog.ErrorControllerBuilder
                bugsnagPrimaryController.retryTextRes = 2131951666
                bugsnagPrimaryController.onRetry =
                    HomeResetAction(
                        fragment,
                        0
                    )
                return Unit
            }
        }
    }
}
