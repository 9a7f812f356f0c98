package com.tellefen.android.tests.ui.navigation.test

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.L_2
import androidx.compose.material.O_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.graphics.U_2
import androidx.compose.ui.platform.ComposeView

import com.tellefen.android.auth.ui.navigation.loginSignup.PhoneVerificationUiBuilder
import com.tellefen.android.subscription.ui.navigation.NavigationDispatchLambda

import app.callbacks.MultiCallback

class NavigationScreenContent(
    private val fragment: TestNavigationFragment,
    private val composeView: ComposeView
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        if (changed and 0b0011 == 0b0010 && composer.s()) {
            composer.w()
        } else if (fragment.isOnline.value) {
            val isNavGridMode =
                v_2.b(fragment.viewModel.isNavGridMode, composer)
            val modifier = androidx.compose.ui.h_2.a_2
            val measurePolicy = androidx.compose.foundation.layout.r_2.a(
                androidx.compose.foundation.layout.e_2.c,
                androidx.compose.ui.b_2.a_2.m,
                composer,
                0
            )
            val compositeKeyHash = composer.F()
            val localMap = composer.A()
            val materialized =
                androidx.compose.ui.g_2.c(composer, B0_2.c)
            val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_4
            // Full-size column layout node holding the screen content
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeConstructor)
            } else {
                composer.B()
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (composer.l() || composer.f() != compositeKeyHash) {
                MultiCallback.startKeyedGroup(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)
            O_2.a(
                B0_2.d(modifier, 1.0f),
                U_2.a,
                0L,
                null,
                2.5f,
                androidx.compose.runtime.internal.b_2.c(
                    2031207159,
                    TestNavigationFabContent(isNavGridMode, fragment),
                    composer
                ),
                composer,
                1769526,
                28
            )
            val listModifier = MultiCallback.applyHorizontalPadding(
                B0_2.d(
                    modifier,
                    1.0f
                )
            )
            // This one 8f sets the list's content padding, the gap between list items and the
            // button padding, so changing it moves all three.
            val spacing = 8f
            val contentPadding = p0_2.a(0.0f, spacing, 1)
            val arrangement = androidx.compose.foundation.layout.e_2.g(spacing)
            composer.L(1508038644)
            // This uses plain or rather than || so that composer.k and composer.K both always run.
            // With ||, K would be skipped whenever k is true.
            val k =
                composer.k(fragment) or composer.K(isNavGridMode)
            var value = composer.f()
            // The list content is rebuilt only when fragment or isNavGridMode changed, or when the
            // slot still holds j_2.a_2.a.
            if (k || value == j_2.a_2.a) {
                value = PhoneVerificationUiBuilder(
                    fragment,
                    4,
                    isNavGridMode
                )
                composer.E(value)
            }
            // Throws ClassCastException if the stored value is not a one-argument function.
            @Suppress("UNCHECKED_CAST")
            val listContent = value as (Any?) -> Unit
            composer.D()
            androidx.compose.foundation.lazy.b_2.a(
                listModifier,
                null,
                contentPadding,
                false,
                arrangement,
                null,
                null,
                false,
                listContent,
                composer, 24960, 234
            )
            val cornerSize = w.c_2.a(50)
            val shape = w.h_2(cornerSize, cornerSize, cornerSize, cornerSize)
            val buttonModifier = p0_2.f(
                B0_2.d(
                    modifier,
                    1.0f
                ), spacing
            )
            composer.L(1508052336)
            val fragmentChanged = composer.k(fragment)
            var onClick = composer.f()
            // The click handler depends only on the fragment, so a grid-mode change reuses the
            // stored one.
            if (fragmentChanged || onClick == j_2.a_2.a) {
                onClick = NavigationDispatchLambda(
                    5,
                    fragment
                )
                composer.E(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val navigationCallback = onClick as () -> Unit
            composer.D()
            L_2.b(
                navigationCallback,
                buttonModifier,
                false,
                shape,
                null,
                androidx.compose.runtime.internal.b_2.c(
                    -761228600,
                    OutlinedButtonContent(composeView),
                    composer
                ),
                composer,
                805306416,
                476
            )
            // Pairs with composer.r() above. The FAB content, the list and the button all sit
            // between the two calls, inside the column node.
            composer.J()
        }
    }
}
