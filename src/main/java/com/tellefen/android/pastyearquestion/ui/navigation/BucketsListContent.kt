package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.j_2
import com.tellefen.android.auth.ui.navigation.loginSignup.LazyListContent
import com.tellefen.android.design.views.ErrorControllerWithConfig
import com.tellefen.android.design.views.loadingOverlay
import composition.CompositionHelpers
import modifiers.ModifierExtensions
import uistate.UiStateExtensions

/**
 * Screen content for the buckets fragment. It reads the buckets and chapter view model flows and
 * shows either a pull-to-refresh list or a loading/error view with retry.
 */
class BucketsListContent(
    private val fragment: ChapterFragment.BucketsFragment
) : Function2<j_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val bucketsState = androidx.compose.runtime.v_2.b(fragment.bucketsViewModel.value.stateHolder.flow, composer)
            val empty = j_2.a_2.a

            // Any state with data shows the list, even while a reload is running. Only a state
            // without data reaches the loading overlay and error view.
            if (bucketsState.value.data != null) {
                composer.L(-851723041)
                val data = bucketsState.value.data as ChapterFragment.BucketsFragment.BucketsViewModel.BucketsUiState

                // Stats map is remembered and recomputed only when the loaded state changes
                composer.L(-166024598)
                val dataChanged = composer.K(data)
                var rememberedStats = composer.f()
                // The stats map is rebuilt only when data changed or the slot holds the empty
                // marker. Otherwise the stored map is reused, so LazyListContent below sees the
                // same stats object.
                if (dataChanged || rememberedStats === empty) {
                    // The state is read again as nullable, so a missing stats value falls back to
                    // an empty map instead of failing.
                    val current = bucketsState.value.data as ChapterFragment.BucketsFragment.BucketsViewModel.BucketsUiState?
                    rememberedStats = current?.stats ?: emptyMap<Any?, Any?>()
                    composer.E(rememberedStats)
                }
                val stats = rememberedStats as Map<*, *>
                composer.D()

                val chapterState = androidx.compose.runtime.v_2.b(fragment.chapterViewModel.value.stateHolder.flow, composer)

                // Pull-to-refresh and the spinner both follow isLoading on the buckets state, so
                // they start and stop together.
                val isRefreshing = UiStateExtensions.isLoading(bucketsState.value)
                composer.L(-166014674)
                val fragmentChanged = composer.k(fragment)
                var rememberedRefresh = composer.f()
                // The refresh lambda is rebuilt only when fragment changed, so onRefresh keeps the
                // same identity across passes.
                if (fragmentChanged || rememberedRefresh === empty) {
                    rememberedRefresh = { fragment.bucketsViewModel.value.refresh() }
                    composer.E(rememberedRefresh)
                }
                val onRefresh = rememberedRefresh as () -> Unit
                composer.D()
                val refreshState = androidx.compose.material.pullrefresh.q_2.I(isRefreshing, onRefresh, composer, 0)

                val fillMaxSize: FillElement = androidx.compose.foundation.layout.B0_2.c
                val surfaceModifier = ModifierExtensions.pullRefresh(fillMaxSize, refreshState)

                // Box layout node
                val measurePolicy = androidx.compose.foundation.layout.j_2.e(androidx.compose.ui.b_2.a_2.b, false)
                val compositeKeyHash = composer.F()
                val localMap = composer.A()
                val materializedModifier = androidx.compose.ui.g_2.c(composer, surfaceModifier)
                val constructor = androidx.compose.ui.node.g_2.a_2.b_4
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    androidx.compose.runtime.r0_2.q()
                    throw NullPointerException()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(constructor)
                } else {
                    composer.B()
                }
                androidx.compose.runtime.Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
                androidx.compose.runtime.Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                if (composer.l() || composer.f() != compositeKeyHash) {
                    CompositionHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materializedModifier)

                val gap = 12f
                val verticalArrangement = androidx.compose.foundation.layout.e_2.g(gap)
                val sidePadding = 8f
                // The gap value also serves as top and bottom padding: the first item starts 12
                // below the top, items sit 12 apart, and the sides are inset by 8.
                val contentPadding = androidx.compose.foundation.layout.s0_2(sidePadding, gap, sidePadding, gap)

                composer.L(139618283)
                // Plain `or` does not short-circuit, so all four comparisons run on every pass
                // even after one has already returned true. The list content is rebuilt if any one
                // of them changed.
                val contentChanged = composer.K(bucketsState) or composer.k(stats) or composer.k(fragment) or composer.K(chapterState)
                var rememberedContent = composer.f()
                if (contentChanged || rememberedContent === empty) {
                    rememberedContent = LazyListContent(bucketsState, stats, fragment, chapterState)
                    composer.E(rememberedContent)
                }
                val listContent = rememberedContent as Function1<Any?, Unit>
                composer.D()
                androidx.compose.foundation.lazy.b_2.a(
                    fillMaxSize, null, contentPadding, false, verticalArrangement, null, null, false,
                    listContent, composer, 24966, 234
                )

                // Pull-to-refresh spinner
                androidx.compose.material.pullrefresh.g_2.a(
                    UiStateExtensions.isLoading(bucketsState.value),
                    refreshState, null, 0L,
                    (composer.y(androidx.compose.material.a0_2.a_5) as androidx.compose.material.Z_2).g(),
                    false, composer, 64, 44
                )

                composer.J()
                composer.D()
            } else {
                composer.L(-848360099)
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.B0_2.c
                loadingOverlay(fillMaxSize, bucketsState.value, composer, 6, 0)
                val value = bucketsState.value
                composer.L(-165909093)
                val fragmentChanged = composer.k(fragment)
                var rememberedRetry = composer.f()
                if (fragmentChanged || rememberedRetry === empty) {
                    // The retry lambda ignores its argument and calls the same refresh() as
                    // pull-to-refresh, so retry and pull both reload the buckets.
                    rememberedRetry = { _: Any? -> fragment.bucketsViewModel.value.refresh() }
                    composer.E(rememberedRetry)
                }
                val onRetry = rememberedRetry as Function1<Any?, Unit>
                composer.D()
                ErrorControllerWithConfig(fillMaxSize, value, onRetry, composer, 6, 0)
                composer.D()
            }
        }
    }
}
