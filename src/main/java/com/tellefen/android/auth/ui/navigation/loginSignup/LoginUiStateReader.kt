/*
 * Provides zero-argument callbacks bound to one held state, with kind choosing the operation.
 * Writing kinds set a fixed value (true, false, "resume", "unattempted"), toggle a Boolean or
 * toggle a "google-play" selection, and return Unit. Reading kinds leave the state untouched and
 * return a derived result. That result is whether the user has the email provider, a sorted list,
 * a list size plus one, a new integer state, or a list that is never null. Each branch casts the
 * value to the type it expects and throws ClassCastException on a mismatch.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import model.UserData as UserAccount
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.x1_2
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment
import state.CounterState

class LoginUiStateReader(state: q0_2<*>, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    val state: q0_2<Any?> = state as q0_2<Any?>

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                state.value = !(state.value as Boolean)
                return Unit
            }

            1 -> {
                val value = state.value as UserAccount?
                var hasEmailProvider = false
                // False when the user is null, has no provider list, or the list lacks
                // provider/email.
                if (value != null) {
                    val list = value.providers
                    if (list != null && list.contains("provider/email")) {
                        hasEmailProvider = true
                    }
                }
                return hasEmailProvider
            }

            2 -> {
                state.value = "resume"
                return Unit
            }

            3 -> {
                state.value = true
                return Unit
            }

            4 -> {
                state.value = true
                return Unit
            }

            5 -> {
                state.value = false
                return Unit
            }

            6 -> {
                state.value = true
                return Unit
            }

            7 -> {
                state.value = "unattempted"
                return Unit
            }

            8 -> {
                state.value = true
                return Unit
            }

            9 -> {
                state.value = false
                return Unit
            }

            10 -> {
                // Toggles the selection between "google-play" and none
                state.value = if ((state.value as String?) == "google-play") null else "google-play"
                return Unit
            }

            11 -> {
                state.value = !(state.value as Boolean)
                return Unit
            }

            12 -> {
                // Returns null when data or its second element is null; otherwise returns a new
                // sorted list and leaves the state unchanged.
                val pair = (state.value as UiState<*, *>).data as Pair<*, *>?
                if (pair != null) {
                    val list = pair.second as List<Any?>?
                    if (list != null) {
                        return list.sortedWith(androidx.compose.ui.node.n_2(1))
                    }
                }
                return null
            }

            13 -> {
                val list = (state.value as UiState<*, *>).data as List<*>?
                var size = list?.size ?: 0
                // Example: data with 3 items returns 4; null data returns 1.
                size++
                return size
            }

            14 -> {
                state.value = true
                return Unit
            }

            // Creates a new integer state seeded from count() on each call, so it does not follow
            // later changes to the held state.
            15 -> return androidx.compose.runtime.mutableIntStateOf((state.value as CounterState).count())
            else -> {
                // Null data yields an empty list instead of null.
                val list = (state.value as UiState<*, *>).data as List<*>?
                return list ?: emptyList<Any?>()
            }
        }
    }
}
