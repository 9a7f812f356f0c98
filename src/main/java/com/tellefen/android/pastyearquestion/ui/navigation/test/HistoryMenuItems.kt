/*
 * Emits up to two z_2.b entries for one PastYearQuestionTest, each given B0_2.b(modifier, 160f,
 * 0f, 2). The first is a retake entry built on NavigationActionLambda and appears only when
 * PreferencesProvider.isEnabled() was true at first composition. The second is a delete entry
 * built on s_2 and is always present. The preference result and both click callbacks are cached
 * with composer.E, and the callbacks are rebuilt only when their watched inputs change. The
 * received u_2 scope is not used.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.u_2
import androidx.compose.material.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.q0_2
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import androidx.work.impl.utils.s_2
import api.ApiClient
import com.tellefen.android.metadata.ui.common.NavigationActionLambda
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import preferences.PreferencesProvider
import composehelpers.D
import composehelpers.E
import composehelpers.L
import composehelpers.a
import composehelpers.b
import composehelpers.f
import composehelpers.k
import composehelpers.s
import composehelpers.w

class HistoryMenuItems(
    @JvmField val menuExpanded: q0_2<Boolean>,
    @JvmField val pagingItems: LazyPagingItems<*>,
    @JvmField val item: PastYearQuestionTest,
    @JvmField val fragment: TestsHistoryFragment,
) : Function3<u_2, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: u_2, composer: Composer, changed: Int) {
        // The mask 0x11 tests bits 0 and 4. With changed = 16 or 18 the result is 16, which allows
        // the skip when composer.s() is true. With changed = 17 the result is 17, which forces the
        // body to run.
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            composer.L(-777353738)
            var showRetake = composer.f()
            val empty = Composer.a
            // The preference is read only when the slot holds Composer.a, and it has no change
            // keys, so later changes to the preference are not picked up when this composition
            // recomposes.
            if (showRetake === empty) {
                ApiClient
                showRetake = PreferencesProvider.isEnabled()
                composer.E(showRetake)
            }
            val retakeVisible = showRetake as Boolean
            composer.D()
            composer.L(-777348947)
            val modifier = Modifier
            if (retakeVisible) {
                composer.L(-777347300)
                // retakeAction watches fragment and item but not pagingItems. menuExpanded is
                // captured without a change check.
                val retakeChanged = composer.k(fragment) or composer.k(item)
                var retakeAction = composer.f()
                if (retakeChanged || retakeAction === empty) {
                    retakeAction = NavigationActionLambda(fragment, item, menuExpanded, 4)
                    composer.E(retakeAction)
                }
                composer.D()
                z_2.b(
                    retakeAction as Function0<Unit>, B0_2.b(modifier, 160f, 0f, 2), false, null, null,
                    TestComposableSingletons.retakeMenuItemLambda, composer, 196656, 28
                )
            }
            composer.D()
            composer.L(-777318542)
            // Unlike the retake action, deleteAction also watches pagingItems. It is built whether
            // or not the retake entry is shown.
            val deleteChanged = composer.k(fragment) or composer.k(pagingItems) or composer.k(item)
            var deleteAction = composer.f()
            if (deleteChanged || deleteAction === empty) {
                val action = s_2(fragment, pagingItems, item, menuExpanded, 1)
                composer.E(action)
                deleteAction = action
            }
            composer.D()
            z_2.b(
                deleteAction as Function0<Unit>, B0_2.b(modifier, 160f, 0f, 2), false, null, null,
                TestComposableSingletons.deleteIconMenuItemLambda, composer, 196656, 28
            )
        }
    }
}
