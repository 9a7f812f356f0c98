/*
 * Supplies column-scoped content that emits one z_2.b call carrying monitoringItemLambda and, when
 * a selection with positive counts exists, a second z_2.b call carrying performanceItemLambda.
 * Each call gets a Function0 callback that is cached in the composer and rebuilt only when a check
 * on expanded, fragment or navigator reports true, or when the stored value is Composer.Empty.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.q0_2
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginEventHandler
import com.tellefen.android.metadata.ui.common.NavigationActionLambda
import userdata.TopicStatistics
import exam.content.ChapterTopic
import kotlin.jvm.functions.Function3
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.f
import composehelpers.k
import composehelpers.s
import composehelpers.w

class ChapterDropdownContent(
    val expanded: q0_2<Boolean>,
    val fragment: ChapterTopicsFragment,
    val navigator: ChapterTopic,
    val selection: TopicStatistics?
) : Function3<ColumnScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        val composer: Composer = p2

        // Only bits 0x01 and 0x10 of p3 matter here. The body is skipped in favour of w() only
        // when the masked value is exactly 16 and s() returns true. For example, p3 = 0x10 can
        // skip, while p3 = 0x11 always runs the body.
        val maskedFlags = p3 and 0x11
        if (maskedFlags != 16 || !composer.s()) {
            composer.L(-905132282)
            val initialVal = expanded
            val localCheck1 = composer.K(initialVal)
            val localCheck2 = localCheck1 or composer.k(fragment)
            val localCheck3 = localCheck2 or composer.k(navigator)
            var rememberedValue = composer.f()
            // The three checks are or-ed, so any one reporting true forces a new
            // LoginEventHandler, which E then hands back to the composer for later passes.
            if (localCheck3 || rememberedValue === Composer.Empty) {
                rememberedValue = LoginEventHandler(fragment, navigator, expanded, 2)
                composer.E(rememberedValue)
            }
            val hideCallback = rememberedValue as Function0<Unit>
            composer.D()
            z_2.b(hideCallback, null, false, null, null, NavigationComposableSingletons.monitoringItemLambda, composer, 196608, 30)

            if (selection != null) {
                val count1 = selection.correctCount
                val count2 = selection.incorrectCount
                // Example: counts of 0 and 0 emit no second item, while counts of 0 and 3 emit it.
                // A null selection also emits none.
                if (count1 + count2 > 0) {
                    composer.L(-905096620)
                    val block = expanded
                    val expandedChanged = composer.K(block)
                    val fragmentChanged = expandedChanged or composer.k(fragment)
                    val anyChanged = fragmentChanged or composer.k(navigator)
                    var rememberedValue10 = composer.f()
                    if (anyChanged || rememberedValue10 === Composer.Empty) {
                        rememberedValue10 = NavigationActionLambda(fragment, navigator, expanded, 1)
                        composer.E(rememberedValue10)
                    }
                    val actionCallback = rememberedValue10 as Function0<Unit>
                    composer.D()
                    z_2.b(actionCallback, null, false, null, null, NavigationComposableSingletons.performanceItemLambda, composer, 196608, 30)
                }
            }
        } else {
            composer.w()
        }
        return Unit
    }
}
