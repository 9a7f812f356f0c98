/*
 * Builds a personalised past-question test from the chapters selected in the view model it shares
 * with the activity, then either opens a strict-mode dialog or goes to the test screen. The
 * fragment hosts PrepareScreen in a ComposeView, and that screen fills in searchText and
 * durationMinutes. onViewCreated observes yearsState, and when it succeeds handleSuccess runs. On
 * the IO dispatcher, handleSuccess saves the session as JSON in preferences, numbers the questions
 * and stores the groups on QuestionRepository. It then returns to the launching context to choose
 * between the dialog and navigation.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.android.pastyearquestion.ui.dialogs.PrepareStrictModeDialog
import app.keys.NavigationHelper
import serialization.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.PreferencesProvider as Prefs
import repository.QuestionRepository
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import java.util.concurrent.TimeUnit

internal class PrepareFragment : Fragment() {

    /**
     * Compose state, so PrepareScreen recomposes when it changes; its trimmed value goes into the
     * session.
     */
    @JvmField val searchText = mutableStateOf("")
    /**
     * Converted to milliseconds for the session: 30 becomes 1,800,000, and 0 stays 0.
     */
    @JvmField var durationMinutes: Long = 0

    /**
     * Scoped to the activity, so the chapter selection and the isRefreshing flag set on other
     * screens are visible here.
     */
    val viewModel by activityViewModels<ChaptersFragment.ChaptersViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle owner, so it follows this
        // fragment's view and not the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            PrepareScreen(this@PrepareFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every yearsState emission, so each update rebuilds and re-saves the session and
        // starts another navigation.
        // PrepareCallback kind 0: a progress dialog while the questions load, an error's toast, and
        // once they are loaded handleSuccess.
        viewModel.yearsState.observe(viewLifecycleOwner, PrepareCallback(this, 0))
    }

    /** The loaded questions ([data], yearsState's success) become the personalised test. */
    fun handleSuccess(data: UiState<List<PastYearQuestionGroup>, ServiceException>) {
            // Launched on the activity's lifecycleScope, so this work can outlive this fragment's
            // view; the isAdded and view checks below guard the UI steps.
            requireActivity().lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // Country, exam group, exam and subject all come from the first selected
                    // chapter, so at least one chapter must be selected, because first() throws on
                    // an empty collection.
                    val liveSession = PastYearQuestionSession(
                        null,
                        (searchText.value).trim(),
                        true,
                        0L,
                        TimeUnit.MINUTES.toMillis(durationMinutes),
                        "personalized",
                        "en",
                        0,
                        viewModel.selectedChapters.first().country,
                        viewModel.selectedChapters.first().examGroup,
                        viewModel.selectedChapters.first().exam,
                        viewModel.selectedChapters.first().subject,
                        null,
                        null,
                        null,
                        isStrict = viewModel.isRefreshing.value
                    )

                    // Overwrites the "ls" entry; the KTX edit block applies the change
                    // asynchronously by default.
                    Prefs.get("pq-mng-v1").edit { putString("ls", toJson(liveSession)) }

                    // Number the questions in order before handing the groups to the repository
                    val groups = data.data ?: emptyList()
                    // Numbering runs across all groups: groups of 3 and 2 questions get positions
                    // 0 to 4, and the second group starts at 3. Null data numbers nothing.
                    groups.flatMap { it.questions }.forEachIndexed { index, item ->
                        item.userState.position = index
                    }
                    // Assigned after numbering, so readers of the repository see the positions
                    // already set.
                    QuestionRepository.groups = groups
                }

                // Skips showing the dialog and navigating once the coroutine has been cancelled or
                // this fragment is no longer attached with a view.
                if (isActive && isAdded && view != null) {
                    // isRefreshing, also stored as isStrict, chooses the dialog path instead of
                    // direct navigation.
                    if (viewModel.isRefreshing.value) {
                        PrepareStrictModeDialog().apply {
                            // The dialog is handed the chapters route under "pop_up".
                            arguments = bundleOf(
                                "pop_up" to "past-question-personalized-subject-test-chapters?country={country}&examGroup={examGroup}&exam={exam}&subject={subject}"
                            )
                        }
                            .show(childFragmentManager, "prepare_strict_mode_dialog")
                    } else {
                        // Popping the chapters route inclusively takes it off the back stack, so
                        // Back from the test does not return to chapter selection.
                        findNavController().navigate(
                            "past-question-test",
                            navOptions { NavigationHelper.configure(this); popUpTo("past-question-personalized-subject-test-chapters?country={country}&examGroup={examGroup}&exam={exam}&subject={subject}") { inclusive = true } }
                        )
                    }
                }
            }
        }

}
