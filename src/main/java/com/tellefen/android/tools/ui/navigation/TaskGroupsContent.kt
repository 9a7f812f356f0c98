package com.tellefen.android.tools.ui.navigation

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.pager.V_2
import androidx.compose.material.e2_2
import androidx.compose.runtime.j_2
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
        if ((flags and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val uiState = v_2.b(
                fragment.viewModel.stateHolder.uiState,
                composer
            )
            composer.L(-236567778)
            val changed = composer.K(uiState)
            var remembered = composer.f()
            // The page-count reader is recreated only when the collected state object changes. The
            // pager gets it as a lambda, so the count follows the state without a new pager state.
            if (changed || remembered == j_2.a_2.a) {
                remembered = LoginUiStateReader(
                    uiState,
                    13
                )
                composer.E(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val pageCount = remembered as () -> Int
            composer.D()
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
                B0_2.c,
                null,
                androidx.compose.runtime.internal.b_2.c(
                    668713462,
                    TaskGroupsScaffoldContent(pagerState, fragment, uiState),
                    composer
                ),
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
                androidx.compose.runtime.internal.b_2.c(
                    51374813,
                    TaskGroupsPageContent(pagerState, fragment, uiState),
                    composer
                ),
                composer,
                12782982,
                12582912,
                130834
            )
        }
    }
}
