/*
 * Launches one coroutine task when called with no arguments, and i chooses the task: saving a
 * changed name, running PersonalizeTask, starting a purchase or payment from the payment-method
 * dialog, or opening a test. The four untyped fields are cast inside each branch. The caller must
 * therefore pass objects of the types that branch expects, or invoke throws ClassCastException.
 * State values are read when invoke runs, not when the object is built, so each task gets the
 * current input.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.n0_2
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.tellefen.android.pastyearquestion.ui.navigation.PersonalizeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.PersonalizeTask
import com.tellefen.android.subscription.ui.PurchaseTask
import com.tellefen.android.subscription.ui.dialogs.ChoosePaymentMethodDialog
import com.tellefen.android.subscription.ui.dialogs.PaymentTask
import com.tellefen.android.tests.models.TestInfo
import com.tellefen.android.tests.ui.navigation.OpenTestTask
import com.tellefen.android.tests.ui.viewmodels.TestsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared no-argument callback; [i] selects which coroutine task it starts.
 */
@Suppress("UNCHECKED_CAST")
class UserProfileCoroutineAction(
    @JvmField val receiver: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val i: Int
) : () -> Unit {
    override fun invoke() {
        when (i) {
            0 -> {
                // The task receives the three name values in the order first, last, middle.
                val viewModel = (receiver as UserProfileChangeNameFragment).viewModel
                val firstName = (arg1 as MutableState<String>).value
                val lastName = (arg2 as MutableState<String>).value
                val middleName = (arg3 as MutableState<String>).value
                // Launched in the view model's scope, so the save is tied to the view model's
                // lifetime and not to the fragment's view.
                viewModel.viewModelScope.launch(
                    block = ChangeNameTask(viewModel, firstName, lastName, middleName, null)
                        as (suspend CoroutineScope.() -> Unit)
                )
            }
            // Here receiver must be a CoroutineScope, and the task runs in whatever scope the
            // caller supplied.
            1 -> {
                val fragment = arg1 as PersonalizeFragment
                val view = arg2 as ComposeView
                val settings = arg3 as PersonalizeFragment.ViewModel.State
                val task = PersonalizeTask(fragment, view, settings, null)
                (receiver as CoroutineScope).launch(block = task as (suspend CoroutineScope.() -> Unit))
            }
            2 -> {
                // Only the exact string "google-play" takes the store-purchase path. Any other
                // value, including an empty one, goes to PaymentTask.
                val googlePlay = (arg1 as MutableState<String>).value == "google-play"
                val dialog = receiver as ChoosePaymentMethodDialog
                if (googlePlay) {
                    val plan = dialog.selectedPlan
                    // If no plan is selected, or the plan has no storeProduct, nothing is launched
                    // and the dialog stays open.
                    if (plan != null) {
                        val product = plan.storeProduct
                        if (product != null) {
                            val viewModel = dialog.viewModel.value
                            val activity = dialog.requireActivity()
                            viewModel.viewModelScope.launch(
                                block = PurchaseTask(viewModel, product, activity, null)
                                    as (suspend CoroutineScope.() -> Unit)
                            )
                            // Dismissed only after the purchase is launched; because the purchase
                            // runs in the view model's scope, it is not tied to the dialog.
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                } else {
                    val plan = dialog.selectedPlan
                    if (plan != null) {
                        // This path uses the dialog's view lifecycle scope, so the payment task is
                        // cancelled with the dialog's view. The dialog is not dismissed here, and
                        // it must have a view or viewLifecycleOwner throws.
                        val viewLifecycleOwner = dialog.viewLifecycleOwner
                        val scope = viewLifecycleOwner.lifecycleScope
                        val method = arg2 as String
                        val selection = arg3 as n0_2
                        scope.launch(
                            block = PaymentTask(dialog, plan, method, selection, null)
                                as (suspend CoroutineScope.() -> Unit)
                        )
                    }
                }
            }
            else -> {
                // Any i other than 0, 1 or 2 lands here, so an unexpected index opens a test
                // instead of failing.
                val navigation = arg2 as androidx.navigation.i
                val test = arg3 as TestInfo
                val viewModel = arg1 as TestsViewModel
                val task = OpenTestTask(viewModel, navigation, test, null)
                (receiver as CoroutineScope).launch(block = task as (suspend CoroutineScope.() -> Unit))
            }
        }
    }
}
