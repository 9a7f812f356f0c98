/*
 * A blocking bottom sheet that saves the parent test's state to disk and then uploads the stored
 * practice session. On each resume it asks the parent's TestViewModel to save, and when that save
 * calls back it triggers the session view model. That loader reads the JSON under "lps" from the
 * "pq-mng-v1" preferences, submits it and clears the key. The view collects the result: success
 * clears "ls", closes the sheet and navigates up, while failure shows a toast and closes only the
 * sheet.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.extensions.navigateUpOrFinish
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.core.ui.submit
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import com.tellefen.android.pastyearquestion.impl.PracticeSessionImpl
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestFragment
import com.google.gson.reflect.TypeToken
import json.gson
import kotlinx.coroutines.flow.collectLatest
import utils.isFailure
import utils.isSuccess
import utils.sharedPreferences

class SavePracticeSessionDialog : EGBottomSheetDialogFragment() {

    val sessionViewModel by viewModels<ViewModel>()
    /**
     * Scoped to requireParentFragment, so this is the same TestViewModel instance the parent
     * fragment holds, and the dialog must be shown as that fragment's child.
     */
    private val testViewModel by viewModels<TestFragment.TestViewModel>(::requireParentFragment)

    class ViewModel : androidx.lifecycle.ViewModel() {
        // Submits the practice session stored on disk, then clears it
        val sessionState = ResultViewModel(ResultViewModel.LoadOptions(5, 10 + 1)) { _, _ ->
            sharedPreferences("pq-mng-v1")
                .getString("lps", null)
                ?.let { gson.fromJson<PracticeSession>(it, object : TypeToken<PracticeSession>() {}.type) }
                ?.let { practiceSession ->
                    PracticeSessionImpl.submit(practiceSession)
                    // The key is cleared only after submit returns, so if submit throws, the
                    // stored session stays on disk for a later attempt.
                    sharedPreferences("pq-mng-v1").edit {
                        putString("lps", null)
                    }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The user cannot dismiss the sheet, so it closes only from the state collector in
        // onViewCreated.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment
            // itself.
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SavePracticeSessionContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and the submission starts only from the save's callback, so it
        // never runs before the save reports back.
        testViewModel.saveStateToDisk(scope = viewLifecycleOwner.lifecycleScope, finish = true) {
            // Let's try to submit it at this point
            sessionViewModel.sessionState.submit { Unit }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.repeatOnStarted {
            // Collected only while the view is started; collectLatest cancels handling of an older
            // state when a newer one arrives.
            sessionViewModel.sessionState.stateFlow.collectLatest { state ->
                when {
                    state.isSuccess() -> {
                        sharedPreferences("pq-mng-v1").edit {
                            putString("ls", null)
                        }
                        dismissAllowingStateLoss()
                        navigateUpOrFinish()
                    }

                    state.isFailure() -> {
                        // On failure the sheet closes without navigating, so the user stays on the
                        // parent screen with isSaving set on its view model.
                        testViewModel.isSaving = true
                        Toast.makeText(
                            requireContext(),
                            ((state.error as ServiceException?)?.message
                                ?: getString(R.string.error)),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
