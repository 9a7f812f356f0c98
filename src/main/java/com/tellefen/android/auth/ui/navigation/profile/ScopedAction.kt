package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.ui.platform.ComposeView
import com.tellefen.android.pastyearquestion.ui.navigation.PersonalizeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.personalizeNavigate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [UserProfileCoroutineAction]'s kind 1 under the name the personalize screen's start button builds
 * it by (that router stays out of the build: its other kinds' tasks exist nowhere): it launches, in
 * [scope], the personalize screen's start ([personalizeNavigate]), which saves the chosen papers'
 * questions as the test and opens it.
 */
class ScopedAction(
    private val scope: CoroutineScope,
    private val fragment: PersonalizeFragment,
    private val view: ComposeView,
    private val state: PersonalizeFragment.ViewModel.State,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> scope.launch { personalizeNavigate(fragment, view, state, this) }
            else -> throw IllegalArgumentException("No action of kind $kind")
        }
    }
}
