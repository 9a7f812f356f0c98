/*
 * Shows a Compose screen for retaking a past-year question test and drives its loading from the
 * fragment's view lifecycle. The fragment reads a required test id from its arguments and starts
 * loading the stored test and the user's limit through the nested view model. It then watches the
 * test-details result: success hands the details to prepareTest, and failure shows a toast. The
 * view model holds two result loaders, plus a session that the details loader fills in when a load
 * succeeds.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.impl.BookmarkQuestionSafeCalls
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.google.accompanist.themeadapter.material.MdcTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uistate.isError
import uistate.isSuccess
import userdata.TestDetails
import userdata.TestKey

class RetakeTestFragment : Fragment() {

    /**
     * Read on first use, so the arguments must be set by then; a missing argument bundle or a
     * missing "testId" key throws.
     */
    internal val testId by lazy { requireArguments().getString("testId")!! }

    internal val viewModel: RetakeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than the
            // fragment's own, so it is rebuilt each time the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    RetakeTestScreen(
                        fragment = this@RetakeTestFragment,
                    )()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs in viewModelScope, so the load is not cancelled when only the view is destroyed, as
        // on rotation.
        viewModel.retakeQuestions.launchLoad(
            scope = viewModel.viewModelScope,
            config = bundleOf(
                "testId" to testId,
            ),
        )

        viewLifecycleOwner.repeatOnStarted {
            viewModel.testDetails.state.collectLatest { result ->
                val data = result.data
                // Only a success carrying non-null data starts the test; a success with null data
                // and any loading state do nothing.
                if (result.isSuccess() && data != null) {
                    // Launched as its own coroutine so that collectLatest, which cancels its block
                    // when a newer result arrives, does not cancel a prepareTest already running;
                    // it still ends when the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        prepareTest(this@RetakeTestFragment, data)
                    }
                } else if (result.isError()) {
                    Toast.makeText(requireContext(), result.error?.message ?: "Unknown Error", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Scoped to the fragment by viewModels(), so it and its loaded results outlive view
     * recreation.
     */
    class RetakeViewModel : ViewModel() {

        /**
         * Set by the testDetails loader on success: the returned session, or a blank one if none,
         * copied with the given title, test mode on and maxTime in milliseconds, so a time of 45
         * gives 45 * 60 * 1000 = 2,700,000.
         */
        var test: PastYearQuestionSession? = null

        /**
         * Expects "testId", "mode", "title" and "time" in the bundle; a missing string key fails
         * the load through !!, while a missing "time" reads as 0.
         */
        val testDetails: ResultViewModel<TestDetails?> = ResultViewModel(
            loadOptions = ResultViewModel.LoadOptions(
                retries = 2,
            ),
            load = { _, params: Bundle ->
                PastQuestionService.instance.requestRetake(
                    userAnswerSheetId = params.getString("testId")!!,
                    userId = params.getString("mode")!!,
                )?.also { testDetails ->
                    test = (testDetails.session ?: PastYearQuestionSession()).copy(
                        title = params.getString("title")!!,
                        isTest = true,
                        // "time" is given in minutes
                        maxTime = params.getLong("time") * 60 * 1000,
                    )
                }
            }
        )

        /**
         * Pairs the user's limit with the stored test for "testId"; the test side of the pair can
         * be null.
         */
        val retakeQuestions: ResultViewModel<Pair<TestKey, PastYearQuestionTest?>> = ResultViewModel(
            loadOptions = ResultViewModel.LoadOptions(
                retries = 5,
            ),
            load = { _, params: Bundle ->
                PastQuestionService.instance.getUserLimit() to BookmarkQuestionSafeCalls.getTest(
                    id = params.getString("testId")!!,
                )
            }
        )
    }
}
