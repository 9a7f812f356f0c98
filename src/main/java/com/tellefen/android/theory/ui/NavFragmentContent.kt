/*
 * Composes the navigation panel of ViewNotesFragment.NavFragment from the UiState held in its view
 * model's navItemsState. The state goes to a loading overlay and to an error view whose retry
 * action is DispatchingAction(14, fragment). A lazy list with NavItemListBuilder as its content is
 * added only when PreferencesProvider.isSuccess accepts the state. Both lambdas are kept in the
 * composer and rebuilt only when their inputs check as changed.
 */
package com.tellefen.android.theory.ui

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.j_2
import com.tellefen.android.auth.ui.navigation.profile.NavItemListBuilder
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.DesignDialog
import composehelpers.study.ErrorControllerKt
import composehelpers.study.LoadingOverlayKt
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.DispatchingAction
import preferences.PreferencesProvider
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.s
import composehelpers.w
import composehelpers.a

/**
 * Used as a two-argument function of a composer and a changed bitmask; its only state is the
 * fragment, whose view model supplies navItemsState.
 */
internal class NavFragmentContent(private val fragment: ViewNotesFragment.NavFragment) : Function2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, changed: Int) {
        // With changed = 2 the masked value is 2, so the body is skipped when s() also returns
        // true; with changed = 0 the body always runs.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            // Corners are given as percentages in top-start, top-end, bottom-end, bottom-start
            // order, which makes the start side fully rounded and the end side square.
            val shape = RoundedCornerShape(CornerSize(50), CornerSize(0), CornerSize(0), CornerSize(50))
            val express = fragment
            // This state holder is read for the overlay, the error view and the success check, and
            // is also handed to NavItemListBuilder.
            val collectAsState = androidx.work.impl.D_2.q(
                express.viewModel.navItemsState,
                composer
            )
            val state = collectAsState.value as UiState<*, *>
            val fillMaxSize = B0_2.c
            LoadingOverlayKt.loadingOverlay(fillMaxSize, state, composer, 6, 0)
            val error = collectAsState.value as UiState<*, *>
            val messageId: Int? = 2131951666
            composer.L(-350589576)
            val fragmentChanged = composer.k(express)
            var cachedRetry = composer.f()
            val emptyValue = j_2.a_2.a
            // The retry lambda is replaced and stored through E only when k(express) is true or
            // f() returned j_2.a_2.a; otherwise the object stored earlier is reused.
            if (fragmentChanged || cachedRetry == emptyValue) {
                cachedRetry = DispatchingAction(14, express)
                composer.E(cachedRetry)
            }
            val onRetry = cachedRetry as Function0<Unit>
            composer.D()
            ErrorControllerKt.errorContent(
                fillMaxSize,
                error,
                DesignDialog.ErrorControllerBuilder(null, null, messageId, null, onRetry),
                composer,
                518,
                0
            )
            // The overlay and the error view are composed for every state, but the list is added
            // only when isSuccess returns true for the current value.
            if (PreferencesProvider.isSuccess(collectAsState.value as UiState<*, *>)) {
                val paddingValues = p0_2.a(0.0f, 6, 1)
                val spacing = e_2.g(8)
                composer.L(-350572379)
                // The list content is rebuilt when any of the state holder, the shape or the
                // fragment checks true, so a new value of any of them reaches NavItemListBuilder.
                val z = composer.K(collectAsState) or composer.K(shape) or composer.k(express)
                var f = composer.f()
                if (z || f == emptyValue) {
                    f = NavItemListBuilder(collectAsState, shape, express, 3)
                    composer.E(f)
                }
                val listContent = f as Function1<Any?, Unit>
                composer.D()
                androidx.compose.foundation.lazy.b_2.a(
                    fillMaxSize,
                    null,
                    paddingValues,
                    false,
                    spacing,
                    null,
                    null,
                    false,
                    listContent,
                    composer,
                    24966,
                    234
                )
            }
        }
    }

}
