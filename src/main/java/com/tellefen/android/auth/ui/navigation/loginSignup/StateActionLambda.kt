/*
 * Wraps one state holder and a numeric kind into a no-argument function whose invoke branches on
 * the kind. The writing branches set a fixed, cleared or toggled value in the holder and return
 * Unit. The reading branches derive a result from the holder's current value on each call, such as
 * series info, a list, a flag or a next date.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.runtime.q0_2
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.ui.navigation.SubjectsAndPapersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment
import com.tellefen.android.tests.models.TestInfo
import com.tellefen.android.tools.reminder.Reminder

/**
 * The kind picks the branch, and any kind not listed falls through to the final list-reading
 * branch.
 */
class StateActionLambda(
    val state: q0_2<Any?>,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                state.value = true
                Unit
            }
            // These eight kinds share the same action: they clear the holder to false.
            1, 2, 5, 6, 8, 10, 14, 15 -> {
                state.value = false
                Unit
            }
            3 -> {
                val value = state.value
                // Yields null when the held value or its data is null; otherwise yields the series
                // info of the mock tests state.
                val uiState = value as UiState<SubjectsAndPapersFragment.SubjectsAndPapersViewModel.MockTestsState, *>?
                uiState?.data?.seriesInfo
            }
            4 -> {
                val flagState = state as q0_2<Boolean>
                flagState.value = false
                Unit
            }
            7 -> {
                // The cast fails when the held value is null or not a Boolean, so the holder must
                // already contain a flag.
                state.value = !(state.value as Boolean)
                Unit
            }
            9 -> {
                val queryState = state as q0_2<String>
                queryState.value = "custom"
                Unit
            }
            11 -> {
                val value = state.value
                // A null value or null data yields an empty list instead of null.
                val uiState = value as UiState<*, *>?
                uiState?.data as List<*>? ?: emptyList<Any?>()
            }
            12 -> {
                // Toggles between the "default" selection and none.
                state.value = if ((state.value as String?) == "default") null else "default"
                Unit
            }
            13 -> {
                // Unlike kind 11, this non-null cast fails on a null held value; a null data, pair
                // or TestInfo makes the result false.
                val value = (state.value as UiState<*, *>).data
                val dataPair = value as Pair<*, *>?
                (dataPair?.second as TestInfo?)?.isAnalysisDeletable == true
            }
            16 -> {
                // Returns whatever nextDate computes from the held repeat setting; the holder is
                // not updated.
                val reminderRepeat = state.value as Reminder.ReminderRepeat
                reminderRepeat.nextDate()
            }
            else -> {
                // Kinds 17 and above reach here; like kind 11, but the held value itself must be
                // non-null.
                val value = (state.value as UiState<*, *>).data
                value as List<*>? ?: emptyList<Any?>()
            }
        }
}
