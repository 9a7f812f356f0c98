/*
 * Bottom sheet that loads a test's basic info and its earlier analyses, then lets the user start
 * the test or open an analysis. onCreate starts the load through TestStatusViewModel, whose
 * ResultViewModel holds the info and analyses as one UiState pair. The Compose content built in
 * onCreateView is handed this dialog. startTest navigates by deep link and pops the dialog.
 * removeMetadata drops one analysis from a state that has already loaded successfully, without
 * reloading.
 */
package com.tellefen.android.tests.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.ServiceException
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.subscription.ui.navigation.NavigationDispatchLambda
import com.tellefen.android.tests.impl.GetTestAnalysis
import com.tellefen.android.tests.impl.GetTestBasicInfo
import com.tellefen.android.tests.models.TestAnalysisSummary
import com.tellefen.android.tests.models.TestInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uistate.isSuccess

class CheckTestStatusDialog : EGBottomSheetDialogFragment() {

    /**
     * The view model is scoped to this fragment, so it survives a configuration change for as long
     * as the fragment stays alive.
     */
    val viewModel by viewModels<TestStatusViewModel>()
    val analysisLazy = lazy(NavigationDispatchLambda(3, this))

    /** Whether the test opens to resume its saved session: the "resume" argument ([analysisLazy]). */
    @Suppress("UNCHECKED_CAST")
    val isResumable: Lazy<Boolean> get() = analysisLazy as Lazy<Boolean>

    /**
     * Opens the test's preparation screen (tellefen://tests/prepare/{id}/{title}?resume=) in place
     * of this dialog, resuming the saved session when the dialog was opened to resume.
     */
    fun startTest(state: UiState<Pair<TestInfo, List<TestAnalysisSummary>>, ServiceException>) {
        // Nothing happens until the state carries data, so a call made during loading or after a
        // failure is ignored.
        val test = state.data?.first ?: return
        val navController = androidx.navigation.fragment.NavHostFragment.findNavController(this)
        // Example: a title of Unit 1 becomes the path segment Unit%201, and the resume parameter
        // carries true or false from isResumable. Encoding the title keeps a space or slash in it
        // from breaking the path.
        val link = android.net.Uri.parse("tellefen://tests/prepare/${test.testId}/${android.net.Uri.encode(test.title)}")
            .buildUpon().appendQueryParameter("resume", "${isResumable.value}").build()
        // Popping up to the current destination, inclusive, removes this dialog from the back
        // stack, so going back from the preparation screen does not return here. With no current
        // destination, the id falls back to 0.
        val popDialog = androidx.navigation.NavOptions.Builder()
            .setPopUpTo(navController.currentDestination?.id ?: 0, true).build()
        navController.navigate(link, popDialog)
    }

    /** Opens one of the test's earlier analyses. */
    fun openAnalysis(analysis: TestAnalysisSummary) = AnalysisDialogActions(this, analysis, 0).invoke()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, including after recreation. A missing id argument becomes
        // an empty string, while a fragment with no arguments at all makes requireArguments throw.
        viewModel.loadTest(requireArguments().getString("id", ""))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The !! throws if the theme attribute cannot be resolved to a color.
            setBackgroundColor(requireContext().resolveThemeColor(android.R.attr.colorBackground)!!)
            setContent(
                composehelpers.ComposerCalls.slot(androidx.compose.runtime.internal.composableLambdaInstance(-1794842747, true, object : (Composer, Int) -> Unit {
                    override fun invoke(composer: Composer, changed: Int) {
                        if ((changed and 0x3) == 0x2 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else {
                            composehelpers.ComposerCalls.run(composer) {
                                com.google.accompanist.themeadapter.material.MdcTheme { CheckTestStatusContent(this@CheckTestStatusDialog) }
                            }
                        }
                    }
                }))
            )
        }
    }

    class TestStatusViewModel : ViewModel() {
        // Loads the test info and its analyses for the "id" argument.
        val state: ResultViewModel<Pair<TestInfo, List<TestAnalysisSummary>>> = ResultViewModel { _, bundle ->
            val testId = bundle.getString("id")!!
            // The two loads run one after the other on the IO dispatcher, so if the first throws,
            // the second never starts.
            val info = withContext(Dispatchers.IO, GetTestBasicInfo(testId, null)) as TestInfo
            @Suppress("UNCHECKED_CAST")
            val analyses = withContext(Dispatchers.IO, GetTestAnalysis(testId, null)) as List<TestAnalysisSummary>
            Pair(info, analyses)
        }

        fun loadTest(id: String) {
            state.launchLoad(viewModelScope, bundleOf("id" to id))
        }

        fun removeMetadata(analysisMetadata: TestAnalysisSummary) {
            state.apply {
                // Only a successful state that holds data is edited; during loading or after an
                // error, the call does nothing.
                if (stateFlow.value.isSuccess()) {
                    val info = stateFlow.value.data as Pair<TestInfo, List<TestAnalysisSummary>>?
                    if (info != null) {
                        setState(
                            UiState.factory.success(
                                info.copy(
                                    second = info.second.toMutableList().apply {
                                        // toMutableList works on a copy, so the previous state's
                                        // list is left untouched. remove drops only the first
                                        // equal entry and does nothing if none matches.
                                        remove(analysisMetadata)
                                    },
                                ),
                            ),
                        )
                    }
                }
            }
        }
    }
}
