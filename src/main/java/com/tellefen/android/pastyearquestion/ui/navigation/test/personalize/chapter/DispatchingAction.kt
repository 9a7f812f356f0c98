/*
 * Runs one of many small, unrelated actions against a single target object, chosen by an integer
 * id, so one class can serve as many zero-argument callbacks. Each branch casts target to the type
 * it expects, so pairing an id with the wrong target throws ClassCastException on invoke.
 * Side-effect branches return Unit. The rest return a value such as a view, a parent fragment, a
 * Compose state holder, a list size or a map. Nothing runs at construction, and each invoke
 * repeats the action.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.x1_2
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.extensions.openCustomTab
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.LoadSubjectsCoroutine
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.MultipleSubjectsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisFragment
import com.tellefen.android.practice.ui.navigation.PracticeFragment
import com.tellefen.android.subscription.ui.navigation.RedeemGiftCardFragment
import com.tellefen.android.tests.ui.navigation.CheckTestStatusDialog
import com.tellefen.android.tests.ui.navigation.test.TestNavigationViewModel as QuestionGroups
import com.tellefen.android.tests.ui.navigation.test.TestNavigationFragment
import com.tellefen.android.tests.ui.navigation.testAnalysis.TestAnalysisPreviewFragment
import com.tellefen.android.theory.ui.ViewNotesFragment
import com.tellefen.android.theory.ui.books.BookChapterQuestionsListFragment
import com.tellefen.android.tools.reminder.Reminder
import com.tellefen.android.tools.ui.navigation.TaskGroupsFragment
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChapterFragment
import com.tellefen.app.common.HomeFragment
import com.google.android.gms.internal.measurement.a2_2
import kotlinx.coroutines.launch
import app.keys.NavigationHelper
import scoring.QuestionScoreSelection

class DispatchingAction(val id: Int, val target: Any?) : Function0<Any?> {
    override operator fun invoke(): Any? {
        // Any id outside 0 to 21 reaches the else branch, whose target must be a HomeFragment.
        when (id) {
            0 -> {
                (target as ChaptersFragment).loadChapters()
                return Unit
            }

            1 -> {
                // Steps the value back by 5 without going below zero
                val state = target as MutableLongState
                // For example 12 becomes 7, while 3 becomes 0 instead of -2.
                state.longValue = Math.max(0L, state.longValue - 5)
                return Unit
            }

            2 -> {
                NavigationHelper.findNavController(target as QuestionTypesFragment)
                    .navigate(
                        "past-question-personalized-subject-test-question-prepare",
                        a2_2.s(DispatchingBlock(2))
                    )
                return Unit
            }

            3 -> {
                val viewModel = target as MultipleSubjectsFragment.ViewModel
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch(block = LoadSubjectsCoroutine(viewModel))
                return Unit
            }

            4 -> {
                val fragment = target as TestAnalysisFragment
                fragment.reload()
                return Unit
            }

            5 -> {
                // The !! throws NullPointerException when binding is null, so this branch fails if
                // invoked while the binding is unset.
                return (target as PracticeFragment).binding!!.root
            }

            6 -> {
                // requireParentFragment throws IllegalStateException if this fragment has no
                // parent fragment.
                return (target as PracticeFragment.QuestionFragment).requireParentFragment()
            }

            7 -> {
                // Holds the code argument, or an empty string when arguments are null or lack the
                // key; with structural equality, setting an equal string is not a change.
                return androidx.compose.runtime.mutableStateOf((target as RedeemGiftCardFragment).arguments?.getString("code") ?: "", androidx.compose.runtime.structuralEqualityPolicy())
            }

            8 -> {
                val dialog = target as CheckTestStatusDialog
                val viewModel = dialog.viewModel
                // A missing id argument becomes an empty string, while requireArguments throws if
                // the dialog has no arguments at all.
                viewModel.loadTest(dialog.requireArguments().getString("id", ""))
                return Unit
            }

            9 -> {
                return (target as List<*>).size
            }

            10 -> {
                val viewModel = (target as TestNavigationFragment).viewModel
                viewModel.isLoading.value = false
                return Unit
            }

            11 -> {
                val group = target as QuestionGroups.QuestionGroup
                // Flips the flag, so two calls leave the group as it started.
                group.isExpanded.value = !group.isExpanded.value
                return Unit
            }

            12 -> {
                (target as TestAnalysisPreviewFragment.ChangeLanguageDialog).dismissAllowingStateLoss()
                return Unit
            }

            13 -> {
                // Same !! rule as id 5: a null binding throws.
                return (target as ViewNotesFragment).binding!!.rootLayout
            }

            14 -> {
                ((target as ViewNotesFragment.NavFragment).requireParentFragment() as ViewNotesFragment).loadArguments()
                return Unit
            }

            15 -> {
                // Maps each loaded question id to its user state
                val fragment = target as BookChapterQuestionsListFragment
                val questions = fragment.viewModel.questions.state.value.data
                // Null data gives an empty map; if two questions share an id, associateBy keeps
                // the later one's state.
                return questions?.associateBy({ it.questionId }, { it.userState }) ?: emptyMap<String, app.question.Question.UserState>()
            }

            16 -> {
                val selection = target as QuestionScoreSelection?
                return if (selection != null) selection.score.toInt() else 0
            }

            17 -> {
                (target as MutableDoubleState).doubleValue = 100.0
                return Unit
            }

            18 -> {
                return androidx.compose.runtime.mutableStateOf((target as TaskGroupsFragment.GroupCreateDialog).arguments?.getString("title") ?: "", androidx.compose.runtime.structuralEqualityPolicy())
            }

            19 -> {
                // Falls back to the interval count, then to "1"
                val reminder = target as Reminder?
                return androidx.compose.runtime.mutableStateOf(reminder?.repeat?.dayConfig?.every?.toString() ?: (reminder?.repeat?.hourConfig?.every?.toString() ?: "1"), androidx.compose.runtime.structuralEqualityPolicy())
            }

            20 -> {
                // Each call builds a new dialog and shows it on the fragment's child manager,
                // tying it to that fragment's lifecycle.
                TrackingChapterFragment.TrackChapterDialog()
                    .show((target as TrackingChapterFragment).childFragmentManager, "c_t_d")
                return Unit
            }

            21 -> {
                val editor = (target as SharedPreferences).edit()
                editor.putLong("last_perm_time", System.currentTimeMillis())
                // apply stores the current epoch milliseconds under last_perm_time and writes to
                // disk in the background without reporting failure.
                editor.apply()
                return Unit
            }

            else -> {
                // requireContext throws if the fragment is not attached.
                val context = (target as HomeFragment).requireContext()
                context.openCustomTab(Uri.parse("https://support.example/chat"))
                return Unit
            }
        }
    }
}
