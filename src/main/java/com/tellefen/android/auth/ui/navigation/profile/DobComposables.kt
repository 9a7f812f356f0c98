/*
 * Holds three label objects, and each is wrapped once into a field by
 * androidx.compose.runtime.internal.a_2 with a fixed integer key and false, so all callers share
 * one instance. Each invoke follows the same pattern. When the low two bits of changed equal 2 and
 * composer.s() returns true, it calls composer.w() instead of drawing. Otherwise it resolves one
 * string resource through DeviceUtils.stringResource and passes it as the first argument to
 * R3_2.b, with fixed remaining arguments.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.material.R3_2
import androidx.compose.runtime.j_2
import kotlin.jvm.functions.Function2
import utils.DeviceUtils
import com.tellefen.android.auth.R
import composehelpers.s
import composehelpers.w

/**
 * Shared composable lambdas holding the date-of-birth labels.
 */
internal object DobComposables {

    /**
     * Wraps DobTitleComposable, whose text comes from global_profile_updatedob_hint.
     */
    @JvmField
    val dobTitleLambda =
        androidx.compose.runtime.internal.a_2(1374281203, false, DobTitleComposable)

    /**
     * Wraps DobHintComposable, whose text comes from global_profile_updatedob_title.
     */
    @JvmField
    val dobHintLambda =
        androidx.compose.runtime.internal.a_2(2021378908, false, DobHintComposable)

    /**
     * Wraps DobSubtitleComposable, whose text comes from global_profile_updatednmn_title.
     */
    @JvmField
    val dobSubtitleLambda =
        androidx.compose.runtime.internal.a_2(1616091131, false, DobSubtitleComposable)

    object DobTitleComposable : Function2<j_2, Int, Unit> {
        override fun invoke(composer: j_2, changed: Int) {
            // Example: changed = 2 gives 2 and 3 = 2, so composer.s() decides the branch; changed
            // = 0 or 3 gives 0 or 3, so R3_2.b is called.
            if ((changed and 3) == 2 && composer.s()) {
                composer.w()
            } else {
                R3_2.b(
                    DeviceUtils.stringResource(R.string.global_profile_updatedob_hint, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }
        }
    }

    object DobHintComposable : Function2<j_2, Int, Unit> {
        override fun invoke(composer: j_2, changed: Int) {
            if ((changed and 3) == 2 && composer.s()) {
                composer.w()
            } else {
                R3_2.b(
                    DeviceUtils.stringResource(R.string.global_profile_updatedob_title, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }
        }
    }

    object DobSubtitleComposable : Function2<j_2, Int, Unit> {
        override fun invoke(composer: j_2, changed: Int) {
            if ((changed and 3) == 2 && composer.s()) {
                composer.w()
            } else {
                R3_2.b(
                    DeviceUtils.stringResource(R.string.global_profile_updatednmn_title, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }
        }
    }
}
