/*
 * Handles callbacks for the prepare fragment, picking the work by the action code fixed at
 * construction. Action 0 takes a UI state of question groups, swaps the progress dialog and
 * dispatches success or error handling. Action 1 passes a refresh flag to the view model, and any
 * other code sets the search text.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import android.widget.Toast
import androidx.compose.material.pullrefresh.q_2
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.fragments.ProgressDialogFragment
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.R
import kotlinx.coroutines.launch
import uistate.isLoadingState
import uistate.isSuccessState

internal class PrepareCallback(
    val imp: PrepareFragment,
    private val action: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        imp.run {
            when (action) {
                0 -> {
                    val uiState = p1 as UiState<List<PastYearQuestionGroup>, ServiceException>
                    // Any earlier "pg" dialog is dismissed before a loading state shows a fresh
                    // one. dismissAllowingStateLoss avoids an exception when the fragment's state
                    // is already saved.
                    val dialog = childFragmentManager.findFragmentByTag("pg")
                    dialog?.let {
                        (it as DialogFragment).dismissAllowingStateLoss()
                    }

                    if (uiState.isLoadingState) {
                        ProgressDialogFragment.newInstance(
                            2,
                            "Please wait! questions are getting ready"
                        ).show(childFragmentManager, "pg")
                    }
                    if (uiState.isSuccessState) {
                        // handleSuccess runs in the view lifecycle scope, so it is cancelled when
                        // the fragment's view is destroyed.
                        viewLifecycleOwner.lifecycleScope.launch { handleSuccess(data = uiState) }
                    } else if (q_2.A(uiState.status)) {
                        // When the error or its message is null, the toast falls back to the
                        // generic error text.
                        Toast.makeText(
                            requireContext(),
                            (uiState.error as ServiceException?)?.message
                                ?: getString(R.string.generic_error_message),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                1 -> viewModel.isRefreshing.value = p1 as Boolean

                else -> {
                    val text = p1 as String
                    // Text longer than 200 characters is ignored and the previous search text
                    // stays.
                    if (text.length <= 200) searchText.value = text
                }
            }
        }
    }
}
