package com.tellefen.android.pastyearquestion.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.google.accompanist.themeadapter.material.MdcTheme
import kotlinx.coroutines.launch
import preferences.PreferencesProvider

class CheckTestQuotaDialog : EGBottomSheetDialogFragment() {
    private val viewModel: ViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    CheckTestQuotaDialogContent(fragment = this@CheckTestQuotaDialog)
                }
            }
        }
    }

    class ViewModel : androidx.lifecycle.ViewModel() {
        val result = MutableLiveData(UiState.initialized)

        init {
            // Runs once per ViewModel instance, so a configuration change does not fetch again.
            // Call load() again to refresh.
            load()
        }

        fun load() {
            // Logged-out users get a default state with a null message, and no service call is
            // made.
            if (!PreferencesProvider.isLoggedIn()) {
                result.value = UiState.asDefaultUiState<String>(null)
                return
            }
            viewModelScope.launch {
                // viewModelScope runs on the main dispatcher, so assigning value directly is
                // allowed. Only ServiceException becomes an error state.
                result.value = try {
                    val limits = PastQuestionService.fetchLatestPapers()
                    val maxQuota = limits.allowed.count
                    val currentCount = limits.used.count
                    // Remaining goes negative when used exceeds allowed, and the check below
                    // treats that like zero. Example: allowed 10 and used 10 gives 0 and shows the
                    // message. Used 7 gives 3 and no message.
                    val remaining = maxQuota - currentCount
                    // A message is shown only when no quota is left
                    val quotaMessage = if (remaining <= 0) {
                        "You can have maximum $maxQuota tests according to your current plan and " +
                                "currently you have $currentCount tests, so you need to make space by " +
                                "deleting some old tests or upgrade your current plan!"
                    } else null
                    // A null message means quota is still available.
                    UiState.asDefaultUiState(quotaMessage)
                } catch (e: ServiceException) {
                    UiState.asErrorUiState<String>(e)
                }
            }
        }
    }
}
