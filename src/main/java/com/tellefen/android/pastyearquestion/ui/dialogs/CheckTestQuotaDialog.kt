/*
 * A bottom sheet that checks whether the user may create another test before going on. Its view
 * model loads when it is created. Signed-out users get a null message at once; otherwise it
 * fetches the user's limits and builds a message only when no quota is left. A ServiceException
 * becomes an error state. onEvent turns the content's events into navigation and then dismisses
 * the dialog, except for Retry, which reloads and keeps the dialog open.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.tellefen.android.core.extensions.appendBundleAsQuery
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.google.accompanist.themeadapter.material.MdcTheme
import kotlinx.coroutines.launch
import preferences.PreferencesProvider

class CheckTestQuotaDialog : EGBottomSheetDialogFragment() {
    val viewModel: ViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // The composition is disposed only when the view tree's lifecycle owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    CheckTestQuotaDialogContent(dialog = this@CheckTestQuotaDialog)
                }
            }
        }
    }

    /**
     * What the dialog's content reports: quota left (or no account) goes on to the test, the
     * buttons under the quota message open the saved tests (to delete some) or the plans.
     */
    fun onEvent(event: Event) {
        // The controller is looked up once, before the when, so every branch can share it.
        val navController = findNavController()
        when (event) {
            Event.Proceed -> {
                // Personalised tests go to the prepared "uri"; the others to the prepare screen
                // of "id" with every argument carried over and isTest=true.
                val args = requireArguments()
                // isPersonalized defaults to false when absent. The personalised path needs "uri",
                // and the other path needs "id"; either one missing throws.
                if (args.getBoolean("isPersonalized", false)) {
                    navController.navigate(args.getString("uri")!!)
                } else {
                    val uri = Uri.parse("tellefen://past-questions/test-or-practice/prepare").buildUpon()
                        .appendPath(args.getString("id")!!)
                        .apply { appendBundleAsQuery(args) }
                        .appendQueryParameter("isTest", "true")
                        .build()
                    navController.navigate(uri)
                }
            }
            Event.Click.SignIn -> navController.navigate(Uri.parse("tellefen://past-questions/tests-history"))
            Event.Click.Purchase -> navController.navigate(Uri.parse("tellefen://subscription/plans"))
            // Returning here skips the dismiss, so the dialog stays open while load refreshes
            // result.
            Event.Retry -> {
                viewModel.load()
                return
            }
        }
        // Proceed, SignIn and Purchase all end here. The allowing-state-loss variant avoids an
        // exception if the fragment's state has already been saved.
        dismissAllowingStateLoss()
    }

    /** The dialog's events; [Click.SignIn] is the button that opens the saved tests. */
    sealed class Event {
        object Proceed : Event()
        object Retry : Event()
        sealed class Click : Event() {
            object SignIn : Click()
            object Purchase : Click()
        }
    }

    class ViewModel : androidx.lifecycle.ViewModel() {
        /**
         * A null message in the default state means the user may proceed; errors carry the
         * ServiceException.
         */
        val result = MutableLiveData<UiState<String?, ServiceException>>(UiState.initialized())

        init {
            // Loading in init fetches once per ViewModel instance, so the result survives a
            // configuration change without a refetch.
            load()
        }

        fun load() {
            // Signed-out users skip the network call entirely.
            if (!PreferencesProvider.isLoggedIn()) {
                result.value = UiState.asDefaultUiState<String>(null)
                return
            }
            // viewModelScope runs on the main dispatcher, so result.value can be set directly, and
            // the work is cancelled when the ViewModel is cleared.
            viewModelScope.launch {
                result.value = try {
                    val limits = PastQuestionService.instance.getUserLimit()
                    val maxQuota = limits.limit.count
                    val currentCount = limits.used.count
                    // For example, a limit of 10 with 10 used gives 0 and a message, and 7 used
                    // gives 3 and null. Using more than the limit gives a negative number, which
                    // also produces the message.
                    val remaining = maxQuota - currentCount
                    // A message is shown only when no quota is left
                    val quotaMessage = if (remaining <= 0) {
                        "You can have maximum $maxQuota tests according to your current plan and " +
                                "currently you have $currentCount tests, so you need to make space by " +
                                "deleting some old tests or upgrade your current plan!"
                    } else null
                    UiState.asDefaultUiState(quotaMessage)
                } catch (e: ServiceException) {
                    // Only ServiceException is caught; any other exception escapes the coroutine.
                    UiState.asErrorUiState<String>(e)
                }
            }
        }
    }
}
