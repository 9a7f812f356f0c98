/*
 * Wraps one of twelve numbered actions as a zero-argument function, with [value] as its single
 * input. invoke casts value to the type that key expects, then either performs a side effect and
 * returns Unit or returns a value: a Boolean for key 1, a list of labels for key 2, a parent
 * fragment for keys 6, 7 and 9, or a navigation controller for key 11. Every key outside 0 to 11
 * falls through to the subscription-plans navigation.
 */
package com.tellefen.android.tests.ui.dialogs

import com.tellefen.android.tests.models.TestInfo
import com.tellefen.android.tests.ui.navigation.PrepareTestFragment
import com.tellefen.android.tests.ui.navigation.QuestionMapDialog
import com.tellefen.android.tests.ui.navigation.test.TestNavigationFragment
import com.tellefen.android.theory.ui.ViewNotesFragment
import com.tellefen.android.tools.ui.navigation.TaskGroupsFragment
import com.tellefen.android.tools.ui.navigation.reminder.CreateOrUpdateFragment
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChapterFragment
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.tellefen.app.common.dialogs.LoginRequiredDialog
import com.tellefen.app.common.dialogs.PassRequiredDialog

/**
 * Runs one of several small UI actions, selected by [key], on [value].
 */
class DialogAction(val key: Int, val value: Any?) :
    Function0<Any?> {
    /**
     * The result is chosen by the when on key alone. If value is null or is not the type cast in
     * the chosen branch, the cast throws before any action runs.
     */
    override fun invoke(): Any {
        return when (this.key) {
            0 -> {
                (value as TestFinishedDialog).dismissAllowingStateLoss()
                Unit
            }

            // requireArguments throws if the fragment has no arguments. toBoolean is true only for
            // "true" in any letter case, so a missing "resume" key falls back to "false" and
            // yields false.
            1 -> {
                (value as PrepareTestFragment).requireArguments().getString(
                    "resume", "false"
                ).toBoolean()
            }

            // Adds "Instructions" and then "Syllabus", in that order, only for fields that are
            // neither null nor blank. If both fields are empty, the result is an empty list.
            2 -> {
                val reasonCodes = ArrayList<String>()
                val testInfo = value as TestInfo
                if (!testInfo.instructions.isNullOrBlank()) {
                    reasonCodes.add("Instructions")

                }
                if (!testInfo.syllabus.isNullOrBlank()) {
                    reasonCodes.add("Syllabus")

                }
                reasonCodes
            }

            3 -> {
                (value as QuestionMapDialog).dismissAllowingStateLoss()
                Unit
            }
            // The function's own result is discarded, so this key always yields Unit.
            4 -> {
                (value as Function0<*>).invoke()
                Unit
            }

            5 -> {
                (value as TestNavigationFragment).viewModel.isLoading.value = true
                Unit
            }

            // requireParentFragment throws when there is no parent, rather than returning null.
            6 -> (value as ViewNotesFragment.NavFragment).requireParentFragment()

            7 -> (value as TaskGroupsFragment.GroupCreateDialog).requireParentFragment()
            8 -> {
                // The Boolean returned by navigateUp is dropped.
                findNavController(value as CreateOrUpdateFragment).navigateUp()
                Unit
            }

            9 -> (value as TrackingChapterFragment.TrackTopicDialog).requireParentFragment()

            // Both arguments are forced with !!, so a missing "sid" or "id" throws before
            // refreshData is called.
            10 -> {
                val fragment = value as TrackingChapterFragment
                fragment.chapterViewModel.refreshData(
                    fragment.requireArguments().getString("sid")!!,
                    fragment.requireArguments().getString("id")!!,
                    false
                )
                Unit
            }

            // Returns the controller itself and navigates nowhere.
            11 -> findNavController(value as LoginRequiredDialog)
            else -> {
                // Also reached by negative keys and any key above 11.
                findNavController(value as PassRequiredDialog).navigate(
                    "subscription-plans",
                )
                Unit
            }
        }
    }
}
