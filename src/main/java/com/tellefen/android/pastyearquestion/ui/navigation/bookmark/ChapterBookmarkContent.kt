package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.runtime.Composer
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.ErrorControllerWithConfig
import com.tellefen.android.design.views.loadingOverlay
import com.tellefen.android.metadata.ui.common.LazyListContent
import uistate.hasContent

/**
 * Compose body for a chapter's bookmarked questions. The list appears only while the state has
 * content, but the loading overlay and error controller are drawn on every pass.
 */
class ChapterBookmarkContent(val fragment: ChapterBookmarkQuestionsFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of changed equal 2 and composer.s() is true. For
        // example, changed = 6 gives 6 and 3 = 2, so composer.s() decides.
        if ((changed and 3) != 2 || !composer.s()) {
            val questionUiController = (fragment.viewModel.value as ChapterBookmarkQuestionsFragment.QuestionsViewModel)
                .questions

            val uiState = androidx.compose.runtime.v_2.b(questionUiController.stateFlow, composer)

            composer.L(-1047006659)
            if (hasContent(uiState.value as UiState<*>)) {
                composer.L(-1046998152)
                val invalid = composer.K(uiState) or composer.k(fragment)
                val rememberedValue = composer.f()
                val lazyListContent: Any?
                if (invalid || rememberedValue === Composer.Empty) {
                    lazyListContent = LazyListContent(uiState, 3, fragment)
                    composer.E(lazyListContent)
                } else {
                    lazyListContent = rememberedValue
                }
                composer.D()
                androidx.compose.foundation.lazy.b_2.a(
                    B0_2.c,
                    null,
                    s0_2(8f, 8f, 8f, 8f),
                    false,
                    androidx.compose.foundation.layout.e_2.g(8f),
                    null,
                    null,
                    false,
                    lazyListContent as Function1<*, *>,
                    composer,
                    24966, 234)
            }
            composer.D()
            loadingOverlay(
                B0_2.c,
                uiState.value as UiState<*>,
                composer,
                6, 0
            )
            val value = uiState.value as UiState<*>
            // Retry callback is remembered for as long as the fragment instance stays the same.
            composer.L(-1046971044)
            val fragmentChanged = composer.k(fragment)
            var onRetry = composer.f()
            if (fragmentChanged || onRetry === Composer.Empty) {
                onRetry = { _: Any? ->
                    fragment.refresh()
                }
                composer.E(onRetry)
            }
            composer.D()
            ErrorControllerWithConfig(
                B0_2.c,
                value,
                onRetry as Function1<*, *>,
                composer,
                6, 0)
            return
        }
        composer.w()
    }
}
