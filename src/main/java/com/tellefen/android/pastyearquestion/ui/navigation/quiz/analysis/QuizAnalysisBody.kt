package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.runtime.v_2
import callbacks.FragmentCallback
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.UiStateActionView
import com.tellefen.android.design.views.UiStateIndicator
import com.tellefen.android.pastyearquestion.ui.components.ListContentLambda
import states.isLoaded
import z7.y_2

class QuizAnalysisBody(
    @JvmField val fragment: QuizAnalysisFragment
) : J7.p_2 {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as androidx.compose.runtime.j_2

        if (((o1 as Number).toInt() and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            // The indicator and action view below are emitted in every state. The list appears
            // only when isLoaded() is true.
            val state = v_2.b(fragment.viewModel.uiState, composer)
            // This L() call and the D() after the if enclose the conditional, so the D() runs
            // whether or not the list is emitted.
            composer.L(-1934098198)
            val loaded = (state.value as UiState<*>).isLoaded()
            val empty = androidx.compose.runtime.j_2.a_2.a

            if (loaded) {
                val fill = B0_2.c
                val spacing = 8f
                val contentPadding = s0_2(spacing, spacing, spacing, spacing)
                val verticalArrangement = androidx.compose.foundation.layout.e_2.g(spacing)
                composer.L(-1934091551)
                // `or` always evaluates both K(state) and k(fragment). With ||, k(fragment) would
                // be skipped whenever K(state) is true.
                val invalid = composer.K(state) or composer.k(fragment)
                var content = composer.f()
                if (invalid || content === empty) {
                    content = ListContentLambda(state, 5, fragment)
                    composer.E(content)
                }
                val lazyList = content as J7.l_2
                composer.D()
                androidx.compose.foundation.lazy.b_2.a(
                    fill, null, contentPadding, false,
                    verticalArrangement, null, null,
                    false, lazyList, composer, 24966, 234
                )
            }
            composer.D()

            UiStateIndicator(null, state.value as UiState<*>, composer, 0, 1)

            val value = state.value as UiState<*>
            composer.L(-1933833511)
            val fragmentChanged = composer.k(fragment)
            var onAction = composer.f()
            // A new FragmentCallback is built only when k(fragment) reports a change or nothing is
            // stored yet.
            if (fragmentChanged || onAction === empty) {
                onAction = FragmentCallback(23, fragment)
                composer.E(onAction)
            }
            val action = onAction as J7.l_2
            composer.D()

            UiStateActionView(null, value, action, composer, 0, 1)
        }
        return y_2.a
    }
}
