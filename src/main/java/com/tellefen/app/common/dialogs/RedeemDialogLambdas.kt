package com.tellefen.app.common.dialogs

import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.z0_2
import androidx.compose.material.R3_2
import androidx.compose.material.T3_2
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.j_2
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda
import com.tellefen.app.common.ViewFactoryLambda
import utils.DeviceUtils

/**
 * Composable lambdas used by the redeem dialog.
 */
object RedeemDialogLambdas {
    /**
     * It uses the same 0x11 skip test as the button lambdas in GiftCardDialogLambdas.
     */
    val understandButtonLambda = androidx.compose.runtime.internal.a_2(
        -1287547164,
        false
    ) { OutlinedButton: z0_2, composer: j_2, changed: Int ->
        val changed1 = changed and 0x11
        if (changed1 == 16 && composer.s()) {
            composer.w()
        } else {
            R3_2.b(
                "I understand",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null,
                composer,
                6,
                0,
                131070
            )
        }
    }

    /**
     * The three title lambdas differ only in the resource id given to localizedString. A change to
     * size, padding or style must be made in all three to keep them alike.
     */
    val firstTitleLambda = androidx.compose.runtime.internal.a_2(
        994271631,
        false
    ) { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            R3_2.b(
                DeviceUtils.localizedString(2131952176, composer),
                p0_2.h(androidx.compose.ui.h_2.a_2.a, 16f, 0.0f, 2),
                0L, 0L, null, null, null, 0L, null, null,
                q_2.G(18f, 4294967296L),
                0, false, 0, 0, null,
                composer.y(T3_2.b).l,
                composer,
                48,
                0,
                64508
            )
        }
    }

    val secondTitleLambda = androidx.compose.runtime.internal.a_2(
        1318379192,
        false
    ) { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            R3_2.b(
                DeviceUtils.localizedString(2131952178, composer),
                p0_2.h(androidx.compose.ui.h_2.a_2.a, 16f, 0.0f, 2),
                0L, 0L, null, null, null, 0L, null, null,
                q_2.G(18f, 4294967296L),
                0, false, 0, 0, null,
                composer.y(T3_2.b).l,
                composer,
                48,
                0,
                64508
            )
        }
    }

    val thirdTitleLambda = androidx.compose.runtime.internal.a_2(
        119643927,
        false
    ) { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            R3_2.b(
                DeviceUtils.localizedString(2131952179, composer),
                p0_2.h(androidx.compose.ui.h_2.a_2.a, 16f, 0.0f, 2),
                0L, 0L, null, null, null, 0L, null, null,
                q_2.G(18f, 4294967296L),
                0, false, 0, 0, null,
                composer.y(T3_2.b).l,
                composer,
                48,
                0,
                64508
            )
        }
    }

    val androidViewLambda = androidx.compose.runtime.internal.a_2(
        -1079091338,
        false
    ) { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            // Factory and update callbacks are remembered once
            composer.L(1347400944)
            // f() is compared by identity with the j_2.a_2.a sentinel. Only when nothing is stored
            // yet is a new ViewFactoryLambda(4) built and passed to E, so later passes reuse that
            // one object.
            var factory = composer.f()
            val empty = j_2.a_2.a
            if (factory === empty) {
                factory = ViewFactoryLambda(4)
                composer.E(factory)
            }
            // D runs whether or not the factory was built, so it always pairs with the L above.
            composer.D()
            val modifier = p0_2.h(androidx.compose.ui.h_2.a_2.a, 16f, 0.0f, 2)
            composer.L(1347412358)
            // This is the same sentinel check, reusing empty from the factory step.
            // TestAnalysisRouteLambda(27) is built once and becomes the update callback.
            var update = composer.f()
            if (update === empty) {
                update = TestAnalysisRouteLambda(27)
                composer.E(update)
            }
            composer.D()
            // These casts check at runtime only that the stored objects are one-argument
            // functions. Parameter and result types are erased, so a type mismatch would surface
            // later, inside the call, rather than here.
            @Suppress("UNCHECKED_CAST")
            androidx.compose.ui.viewinterop.e_2.b(
                factory as (android.content.Context) -> android.view.View,
                modifier,
                update as (android.view.View) -> Unit,
                composer,
                438,
                0
            )
        }
    }
}
