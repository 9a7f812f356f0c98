package com.tellefen.android.tools.ui.navigation

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.ui.h_2
import androidx.compose.ui.node.g_2
import app.callbacks.MultiCallback
import com.tellefen.android.auth.ui.navigation.profile.ProfileCallbackDispatcher
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.ErrorControllerWithConfig
import com.tellefen.android.design.views.loadingOverlay
import preferences.PreferencesProvider

class TaskGroupsPageContent(
    val pagerState: androidx.compose.foundation.pager.b_2,
    val fragment: TaskGroupsFragment,
    val uiState: q0_2<*>
) : Function3<r0_2, j_2, Int, Unit> {
    override fun invoke(
        paddingValues: r0_2,
        composer: j_2,
        flags: Int
    ) {
        // Mark the padding argument as changed or unchanged when the caller left it open
        val flags2 = if ((flags and 6) == 0) flags or (if (composer.K(paddingValues)) 4 else 2) else flags
        // Skips only when the padding is known unchanged and the composer allows skipping.
        // Otherwise the whole column is emitted again.
        if ((flags2 and 19) == 18 && composer.s()) {
            composer.w()
        } else {
            val paddedModifier = p0_2.e(h_2.a_2.a, paddingValues)
            val fillMaxSize: FillElement = B0_2.c
            val contentModifier = paddedModifier.b(fillMaxSize)
            val measurePolicy = r_2.a(
                androidx.compose.foundation.layout.e_2.c,
                androidx.compose.ui.b_2.a_2.m,
                composer,
                0
            )
            val keyHash = composer.F()
            val localMap = composer.A()
            val materializedModifier = androidx.compose.ui.g_2.c(composer, contentModifier)
            val nodeFactory = g_2.a_2.b_4
            // The applier type is checked before any node is created or reused.
            if (composer.u() !is androidx.compose.runtime.d_2<*>) {
                androidx.compose.runtime.r0_2.q()
            }
            composer.r()
            // While inserting, a new node is built from nodeFactory. On recomposition the existing
            // node is reused.
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(g_2.a_2.f, composer, measurePolicy)
            Z0_2.b(g_2.a_2.e_4, composer, localMap)
            val setKeyHash = g_2.a_2.g
            // The key hash is written on first insert, or when the stored value no longer matches,
            // so saved state is tied to the current key.
            if (composer.l() || composer.f() != keyHash) {
                MultiCallback.startKeyedGroup(keyHash, composer, keyHash, setKeyHash)
            }
            Z0_2.b(g_2.a_2.d_4, composer, materializedModifier)
            // This group wraps only the conditional pager. When the loaded check flips, its slots
            // come and go without shifting the overlay or error controller after it.
            composer.L(-676173485)
            // The pager is composed only once preferences report loaded. Until then only the
            // overlay and error controller are emitted.
            if (PreferencesProvider.isLoaded(uiState.value as UiState)) {
                val pageContent = androidx.compose.runtime.internal.b_2.c(
                    1451574410,
                    HorizontalPagerContent(fragment, pagerState),
                    composer
                )
                androidx.compose.foundation.pager.p_2.a(
                    pagerState,
                    fillMaxSize,
                    null,
                    null,
                    0,
                    0.0f,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    pageContent,
                    composer,
                    48,
                    3072,
                    8188
                )
            }
            composer.D()
            loadingOverlay(
                fillMaxSize,
                uiState.value as UiState,
                composer,
                6,
                0
            )
            val value = uiState.value as UiState
            composer.L(-676156856)
            val changed = composer.k(fragment)
            var remembered = composer.f()
            // The callback is rebuilt only for a new fragment instance or an empty slot. Otherwise
            // the same object is passed on each recomposition.
            if (changed || remembered == j_2.a_2.a) {
                remembered = ProfileCallbackDispatcher(24, fragment)
                composer.E(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val callback = remembered as Function1<Any?, Unit>
            composer.D()
            ErrorControllerWithConfig(
                fillMaxSize,
                value,
                callback,
                composer,
                6,
                0
            )
            // Closes the node started before the measure policy and modifier were set.
            composer.J()
        }
    }
}
