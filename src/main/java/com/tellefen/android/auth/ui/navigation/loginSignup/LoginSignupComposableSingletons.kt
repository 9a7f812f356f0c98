/*
 * Holds six text lambdas as properties of one object, each made by a_2 from a fixed Int key, false
 * and a function object. As object vals, each is created once when the object initializes, and
 * every read returns that same instance. Four render the text DeviceUtils.stringExt returns for a
 * fixed number; two render the literals "Change Country" and "Search"; all draw through R3_2.b.
 * The Function2 lambdas test the two low bits of changed, and the Function3 ones receive a z0_2
 * scope they never read and test the 0x11 bits. A matching value together with composer.s()
 * returning true leads only to composer.w().
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.foundation.layout.z0_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.j_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import utils.DeviceUtils
import composehelpers.s
import composehelpers.w

object LoginSignupComposableSingletons {

    /**
     * Takes no scope, so it fits a Function2<j_2, Int, Unit> slot; the text comes from
     * DeviceUtils.stringExt with 2131951731 and the current composer.
     */
    val `lambda$love_story_2` =
        a_2(
            535458420,
            false,
            object : Function2<j_2, Int, Unit> {
                override operator fun invoke(
                    composer: j_2,
                    changed: Int,
                ) {
                    // The infix mask binds before ==, so this is (changed and 3) == 2. With
                    // changed = 6 the mask gives 2, and if composer.s() is also true no text is
                    // produced; changed = 1 gives 1 and always renders.
                    if (changed and 3 == 2 && composer.s()) {
                        composer.w()
                    } else {
                        val stringExt = DeviceUtils.stringExt(2131951731, composer)
                        R3_2.b(
                            stringExt, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131070
                        )
                    }
                }
            }
        )

    /**
     * The text is a fixed literal rather than a DeviceUtils.stringExt lookup, and the z0_2 scope
     * it receives is never used.
     */
    val changeCountryButtonText =
        a_2(
            647402998,
            false,
            object : Function3<z0_2, j_2, Int, Unit> {
                override operator fun invoke(
                    scope: z0_2,
                    composer: j_2,
                    changed: Int,
                ) {
                    // Both bits of 0x11 are tested: changed = 0x10 gives 16 and may take the
                    // composer.w() path, while changed = 0x11 gives 17 and always renders.
                    if (changed and 0x11 == 16 && composer.s()) {
                        composer.w()
                    } else {
                        // Literal texts pass 6 in the argument after composer, where the stringExt
                        // lambdas pass 0; every other R3_2.b argument is the same across all six
                        // lambdas.
                        R3_2.b(
                            "Change Country", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070
                        )
                    }
                }
            }
        )

    val `secondaryTextLambda$1` = a_2(
        247617506,
        false,
        object : Function2<j_2, Int, Unit> {
            override fun invoke(
                composer: j_2,
                changed: Int,
            ) {
                if (changed and 3 == 2 && composer.s()) {
                    composer.w()
                    return
                }
                val stringExt = DeviceUtils.stringExt(2131951707, composer)
                R3_2.b(
                    stringExt, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
        },
    )

    val textButtonLabel = a_2(
        -364041075,
        false,
        object : Function3<z0_2, j_2, Int, Unit> {
            override fun invoke(
                scope: z0_2,
                composer: j_2,
                changed: Int,
            ) {
                if (changed and 0x11 == 16 && composer.s()) {
                    composer.w()
                    return
                }
                val stringExt = DeviceUtils.stringExt(2131951688, composer)
                R3_2.b(
                    stringExt, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
        }
    )

    /**
     * searchLabel below wraps this same instance through ComposerCalls.slot on every read of its
     * getter, so changing this text also changes that label.
     */
    val searchText = a_2(
        1553780478,
        false,
        object : Function2<j_2, Int, Unit> {
            override fun invoke(
                composer: j_2,
                changed: Int,
            ) {
                if (changed and 3 == 2 && composer.s()) {
                    composer.w()
                    return
                }
                R3_2.b(
                    "Search", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 131070
                )
            }
        }
    )

    val outlinedButtonLabel =
        a_2(
            816644365,
            false,
            object : Function3<z0_2, j_2, Int, Unit> {
                override operator fun invoke(
                    scope: z0_2,
                    composer: j_2,
                    changed: Int,
                ) {
                    if (changed and 0x11 == 16 && composer.s()) {
                        composer.w()
                    } else {
                        val stringExt = DeviceUtils.stringExt(2131951672, composer)
                        R3_2.b(
                            stringExt, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131070
                        )
                    }
                }
            }
        )

    /** [searchText] as a field's label (ErrorMessageContent's search field). */
    val searchLabel: @androidx.compose.runtime.Composable () -> Unit get() = composehelpers.ComposerCalls.slot(searchText)
}
