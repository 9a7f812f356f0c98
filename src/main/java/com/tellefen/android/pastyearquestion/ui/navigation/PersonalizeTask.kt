package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.CoroutineScope

/**
 * The personalize screen's start as a coroutine block in its decompiled call form (the start
 * button's action launches `PersonalizeTask(fragment, view, state, null)`; the last argument is the
 * continuation slot, unused): [personalizeNavigate] in the scope it is launched in.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PersonalizeTask(
    fragment: PersonalizeFragment,
    view: ComposeView,
    state: PersonalizeFragment.ViewModel.State,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = { personalizeNavigate(fragment, view, state, this) }
