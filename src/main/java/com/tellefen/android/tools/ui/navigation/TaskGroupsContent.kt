/*
 * Composes the task-groups screen around a pager. It collects the fragment view model's groups
 * state flow as Compose state and remembers a ToolsStateReader built from that state, which serves
 * as the pager's page-count provider. It then remembers a pager state and hands the pager state,
 * the fragment and the collected state to a full-size Scaffold's top-bar and content lambdas. The
 * bottom bar and docked end-positioned floating action button are fixed values from
 * TaskGroupsComposables.
 */
package com.tellefen.android.tools.ui.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.j_2
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginUiStateReader

class TaskGroupsContent(val fragment: TaskGroupsFragment) : Function2<j_2, Int, Unit> {
    override fun invoke(
        composer: j_2,
        flags: Int
    ) {
        // When the low two flag bits equal 2 and the composer reports it may skip, nothing is
        // recomputed and the previous output of this group is kept.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val uiState = composehelpers.ComposerCalls.value(composer) { (fragment.viewModel.groups.stateFlow).collectAsState() }
            composer.startReplaceGroup(-236567778)
            val changed = composer.changedInstance(uiState)
            var remembered = composer.rememberedValue()
            // The page-count provider is rebuilt only when a different state instance arrives or
            // on first composition, so the pager keeps one stable lambda across recompositions.
            if (changed || remembered == androidx.compose.runtime.Composer.Empty) {
                remembered = ToolsStateReader(
                    uiState,
                    13
                )
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val pageCount = remembered as () -> Int
            composer.endReplaceGroup()
            // The pager starts on page 0 with no offset; later page changes are held by this
            // remembered state, not reset on recomposition.
            val pagerState = composehelpers.ComposerCalls.value(composer) { androidx.compose.foundation.pager.rememberPagerState(0, 0f, pageCount) }
            // The top bar and content both receive the same pagerState, so the tab or title shown
            // in the top bar and the visible page read one shared position.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Scaffold(modifier = androidx.compose.ui.Modifier.fillMaxSize(), topBar = composehelpers.ComposerCalls.lambda(composer, 668713462, TaskGroupsTopBar(pagerState, fragment)), bottomBar = TaskGroupsComposables.bottomBar, floatingActionButton = TaskGroupsComposables.floatingActionButton, floatingActionButtonPosition = androidx.compose.material.FabPosition.End, isFloatingActionButtonDocked = true, content = composehelpers.ComposerCalls.lambda(composer, 51374813, TaskGroupsPageContent(pagerState, fragment, uiState))) }
        }
    }
}
