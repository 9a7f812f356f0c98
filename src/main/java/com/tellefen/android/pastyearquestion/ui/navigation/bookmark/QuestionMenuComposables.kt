/*
 * Prebuilt composable lambdas for the bookmarked question menu and list: a centered, full-width
 * text item with a LazyItemScope receiver, one lambda with no scope and three with RowScope. As
 * object properties, they are created once and the same instances are shared. Each of the last
 * four passes the same literal or resource id and arguments as its match in GroupMenuComposables.
 * Each body is gated by its changed flags and the composer's skip state.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.B1_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.Composer
import composehelpers.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import resources.loadPainter
import utils.DeviceUtils
import composehelpers.s
import composehelpers.w
import composehelpers.a
import composehelpers.b

object QuestionMenuComposables {
    val listItemLambda: ComposableLambdaImpl = ComposableLambdaImpl(
        337793903,
        false,
        object : Function3<LazyItemScope, Composer, Int, Unit> {

            override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {

                // Unlike the others, this checks composer.skipping directly but still calls
                // composer.w() in the else branch. changed = 16 with skipping true leaves the body
                // out.
                if ((changed and 17) != 16 || !composer.skipping) {
                    // fillMaxWidth(1.0f) takes the whole width, so TextAlign.Center centers the
                    // text across it, and the padding adds 12dp above and below and none at the
                    // sides.
                    composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = DeviceUtils.stringResource(2131951994, composer), modifier = ((Modifier).fillMaxWidth(1.0f)).padding(horizontal = androidx.compose.ui.unit.Dp(0.0f), vertical = androidx.compose.ui.unit.Dp(12f)), textAlign = TextAlign.Center) }
                } else {
                    composer.w()
                }

            }
        })

    // Question Action Lambda No 1
    val questionMoreIconLambda: ComposableLambdaImpl = ComposableLambdaImpl(
        -1135485795,
        false,
        object : Function2<Composer, Int, Unit> {
            // Takes no scope, so the two-argument form with mask 3 applies here instead of 17.
            override fun invoke(
                composer: Composer,
                changed: Int
            ) {

                // Mask 3 covers bits 0 and 1, so only changed = 2 can skip, and only if
                // composer.s() is true.
                if ((changed and 3) != 2 || !composer.s()) {
                    // Same resource id, "More" text and trailing 48, 12 as moreIconLambda in
                    // GroupMenuComposables.
                    B1_2.a(
                        loadPainter(
                            2131231011,
                            composer,
                            0
                        ), "More", null, 0L, composer,
                        48, 12
                    )
                } else {
                    composer.w()
                }

            }
        })

    // Question Action Lambda No 2
    val questionViewButtonLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(
            1981690859,
            false,
            object : Function3<RowScope, Composer, Int, Unit> {
                override fun invoke(
                    scope: RowScope, composer: Composer, changed: Int
                ) {
                    // The RowScope argument is received but unused. Mask 17 keeps bits 0 and 4, so
                    // changed = 17 always runs the body.
                    if ((changed and 17) != 16 || !composer.s()) {
                        // This is a fixed literal, so the text is not read from resources, and 6
                        // follows composer where the resource-based lambdas pass 0.
                        R3_2.b("View Question",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            6,
                            0, 131070
                        )
                    } else {
                        composer.w()
                    }
                }
            })

    // Question Action Lambda No 3
    val questionDropdownItemLambda: ComposableLambdaImpl = ComposableLambdaImpl(
        571564174,
        false,
        object : Function3<RowScope, Composer, Int, Unit> {
            override fun invoke(
                scope: RowScope, composer: Composer, changed: Int
            ) {
                if ((changed and 17) != 16 || !composer.s()) {

                    // Reads the same string resource id as dropdownMenuItemLambda, looked up on
                    // every run that is not skipped.
                    R3_2.b(

                        DeviceUtils.stringResource(2131952008, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0, 131070
                    )
                } else {
                    composer.w()
                }
            }
        })

    // Question Action Lambda No 4
    val questionTextButtonLambda: ComposableLambdaImpl = ComposableLambdaImpl(
        1357374506,
        false,
        object : Function3<RowScope, Composer, Int, Unit> {
            override fun invoke(
                scope: RowScope, composer: Composer, changed: Int
            ) {
                if ((changed and 17) != 16 || !composer.s()) {
                    // Uses the resource id shared by both text button lambdas in
                    // GroupMenuComposables.
                    R3_2.b(
                        DeviceUtils.stringResource(2131951643, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0, 131070
                    )
                } else {
                    composer.w()
                }
            }
        })

}
