package com.tellefen.android.tools.ui.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.V_2
import androidx.compose.material.e2_2
import androidx.compose.runtime.Composer as j_2
import androidx.compose.runtime.v_2
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginUiStateReader

/**
 * Root content. It collects the view model state, builds the pager state and hosts the scaffold.
 */
class TaskGroupsContent(val fragment: TaskGroupsFragment) : Function2<j_2, Int, Unit> {
    override fun invoke(
        composer: j_2,
        flags: Int
    ) {
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val uiState = v_2.b(
                fragment.viewModel.stateHolder.uiState,
                composer
            )
            composer.startReplaceGroup(-236567778)
            val changed = composer.changedInstance(uiState)
            var remembered = composer.rememberedValue()
            // The page-count reader is recreated only when the collected state object changes. The
            // pager gets it as a lambda, so the count follows the state without a new pager state.
            if (changed || remembered == androidx.compose.runtime.Composer.Empty) {
                remembered = LoginUiStateReader(
                    uiState,
                    13
                )
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val pageCount = remembered as () -> Int
            composer.endReplaceGroup()
            // The pager starts on page 0.
            val pagerState = V_2.b(
                0,
                pageCount,
                composer,
                0,
                3
            )
            // The scaffold content and the page content share the same pagerState and uiState, so
            // both react to the same page and state.
            e2_2.a(
                androidx.compose.ui.Modifier.fillMaxSize(),
                null,
                composehelpers.ComposerCalls.lambda(composer, 668713462, TaskGroupsScaffoldContent(pagerState, fragment, uiState)),
                TaskGroupsComposables.bottomBar,
                null,
                TaskGroupsComposables.floatingActionButton,
                1,
                true,
                null,
                false,
                null,
                0.0f,
                0L,
                0L,
                0L,
                0L,
                0L,
                composehelpers.ComposerCalls.lambda(composer, 51374813, TaskGroupsPageContent(pagerState, fragment, uiState)),
                composer,
                12782982,
                12582912,
                130834
            )
        }
    }
}
