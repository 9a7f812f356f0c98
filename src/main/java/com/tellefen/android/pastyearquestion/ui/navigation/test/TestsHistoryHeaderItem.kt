/*
 * Composes a titled section: it picks an item width from the screen width, emits a node holding
 * the title text followed by a horizontal lazy list, and builds that list's content lambda from
 * the paging items, the fragment and the chosen width. As a Function3 over LazyItemScope, Composer
 * and a change mask, it is invoked as composable content inside a lazy list item.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import android.content.res.Configuration
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.ui.navigation.NavigationLambda
import composition.ComposeNodeHelpers
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import utils.DeviceUtils
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.b
import composehelpers.f
import composehelpers.k
import composehelpers.l
import composehelpers.m
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y

class TestsHistoryHeaderItem(
    val title: Int,
    val lazyPagingItems: LazyPagingItems<PastYearQuestionTest>,
    val fragment: TestsHistoryFragment
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope, composer: Composer,
        defaultFlags: @ParameterName("changed") Int
    ) {
        var defaultFlags = defaultFlags
        // If the caller left both bits of mask 6 clear, the mask gets 4 when K returns true for
        // the scope, otherwise 2.
        if((defaultFlags and 6) == 0) {
            defaultFlags = defaultFlags or
                    (if(composer.K(scope)) 4 else 2)
        }
        // Everything below is skipped only when the bits of 0x13 equal exactly 18 and s() is true.
        if((defaultFlags and 0x13) == 18 && composer.s()) {
            composer.w()
            return
        }
        // The cutoff falls at 380 dp of screen width: at 380 dp, 380 minus 20 is 360, which counts
        // as small; at 400 dp, the result of 380 is above 360, so the fixed width is used.
        val screenWidth = composer.y(LocalConfiguration) as Configuration
        // Narrow screens size the items by a fraction of the parent, wider ones use a fixed width
        val isSmallWidth = (screenWidth.screenWidthDp - 20).toFloat().compareTo(360f) <= 0

        // itemModifier is not applied in this section; it reaches the list items only through the
        // cached lambda below, and a change to it forces that lambda to be rebuilt.
        val itemModifier = if(isSmallWidth) scope.b(0.7f) else B0_2.p(Modifier, 340f)
        val modifier = B0_2.d(Modifier, 1.0f)
        // The same gap sets the row spacing, the title padding, the list padding and the list item
        // spacing, so changing it moves all four.
        val gap = 8f
        val arrangement = e_2.g(gap)
        val lVal = androidx.compose.ui.b_2.a_2.m
        val ExpandingHorizontalFiftyThirtyList = r_2.a(arrangement, lVal, composer, 6)
        val currentCompositeKeyHash = composer.F()
        val localMap = composer.A()
        val modifier2 = androidx.compose.ui.g_2.c(composer, modifier)
        val factory = androidx.compose.ui.node.g_2.a_2.b_4
        if (composer.u() !is androidx.compose.runtime.d_2<*>) {
            r0_2.q()
        }
        composer.r()
        if (composer.l()) {
            composer.t(factory)
        } else {
            composer.B()
        }
        Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, ExpandingHorizontalFiftyThirtyList)
        Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
        val setCompositeKeyHash =
            androidx.compose.ui.node.g_2.a_2.g
        if (composer.l() || composer.f() != currentCompositeKeyHash) {
            ComposeNodeHelpers.updateCompositeKeyHash(currentCompositeKeyHash, composer,
                currentCompositeKeyHash, setCompositeKeyHash)
        }
        Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, modifier2)
        R3_2.b(
            DeviceUtils.stringResource(title, composer),
            p0_2.h(
                Modifier,
                gap,
                0f,
                2
            ),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, (composer.y(T3_2.b) as S3_2).f,
            composer,
            48, 0, 65532
        )
        val growingColumnModifier = B0_2.d(Modifier, 1f)
        val horizontalPadding = p0_2.a(gap, 0f, 2)
        val horizontalGap = e_2.g(gap)
        composer.L(-666837769)
        val parameter1 = lazyPagingItems
        val changedInstance = composer.k(parameter1)
        val parameter2 = fragment
        val changedInstance2 = composer.k(parameter2)
        val changed = changedInstance or changedInstance2 or composer.K(itemModifier)
        var it =
            composer.f()
        // A new NavigationLambda is built and stored only when the paging items, the fragment or
        // itemModifier report a change, or when the stored value is Composer.Empty; otherwise the
        // earlier instance is reused.
        if (changed || it === Composer.Empty) {
            it = NavigationLambda(parameter1, parameter2, itemModifier, 2)
            composer.E(it)
        }
        composer.D()

        // The list receives the padding and spacing built above, and the cached lambda cast to
        // Function1<Any, Unit>.
        androidx.compose.foundation.lazy.b_2.b(
            growingColumnModifier,
            null,
            horizontalPadding,
            false,
            horizontalGap,
            null,
            null,
            false,
            it as Function1<Any, Unit>,
            composer,
            24966,
            234
        )
        composer.J()
    }
}
