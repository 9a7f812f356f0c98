package com.tellefen.android.tests.ui.dialogs

import com.tellefen.android.tests.models.TestInfo
import com.tellefen.android.tests.ui.navigation.PrepareTestFragment
import com.tellefen.android.tests.ui.navigation.QuestionMapDialog
import com.tellefen.android.tests.ui.navigation.test.TestNavigationFragment
import com.tellefen.android.theory.ui.ViewNotesFragment
import com.tellefen.android.tools.ui.navigation.TaskGroupsFragment
import com.tellefen.android.tools.ui.navigation.reminder.CreateOrUpdateFragment
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChapterFragment
import com.tellefen.app.common.ScreenActionHandler
import com.tellefen.app.common.dialogs.LoginRequiredDialog
import com.tellefen.app.common.dialogs.PassRequiredDialog
import com.google.android.gms.internal.measurement.a2_2
import kotlin.jvm.functions.Function0

/**
 * Runs one of several small UI actions, selected by [key], on [value].
 */
class DialogAction(val key: Int, val value: Any?) :
    Function0<Any?> {
    /**
     * Most branches return Unit, but key 1 gives a Boolean, key 2 a list, and keys 6, 7 and 9 the
     * parent fragment. Each branch casts value, so a key paired with the wrong type throws
     * ClassCastException.
     */
    override fun invoke(): Any {
        return when (this.key) {
            0 -> {
                (value as TestFinishedDialog).dismissAllowingStateLoss()
                Unit
            }

            // A missing "resume" argument falls back to "false", and any text other than "true" in
            // any letter case gives false.
            1 -> {
                (value as PrepareTestFragment).requireArguments().getString(
                    "resume", "false"
                ).toBoolean()
            }

            2 -> {
                // The list holds Instructions before Syllabus and is empty when both are null or
                // blank.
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
            4 -> {
                (value as Function0<*>).invoke()
                Unit
            }

            5 -> {
                (value as TestNavigationFragment).viewModel.isLoading.m(null, true)
                Unit
            }

            6 -> (value as ViewNotesFragment.NavFragment).requireParentFragment()

            7 -> (value as TaskGroupsFragment.GroupCreateDialog).requireParentFragment()
            8 -> {
                N.c_2.m(value as CreateOrUpdateFragment).s()
                Unit
            }

            9 -> (value as TrackingChapterFragment.TrackTopicDialog).requireParentFragment()

            10 -> {
                val fragment = value as TrackingChapterFragment
                // Throws if "sid" or "id" is absent from the arguments.
                fragment.viewModel.loadChapter(
                    fragment.requireArguments().getString("sid")!!,
                    fragment.requireArguments().getString("id")!!,
                    false
                )
                Unit
            }

            11 -> N.c_2.m(value as LoginRequiredDialog)
            else -> {
                androidx.navigation.i.q(
                    (value as PassRequiredDialog).navController.value,
                    "subscription-plans",
                    a2_2.s(ScreenActionHandler(5)),
                    4
                )
                Unit
            }
        }
    }
}
