/*
 * Holds three fixed-text labels using the same skip-or-draw pattern as the date-of-birth labels,
 * but with literal text instead of string resources. Two objects draw "OTP" and one draws "New
 * Email Address". Each field wraps its object once through androidx.compose.runtime.internal.a_2
 * with a fixed key. When the low two bits of changed are 2 and composer.s() is true, invoke calls
 * composer.w() instead of R3_2.b.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.material.R3_2
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.j_2
import composehelpers.a_2
import composehelpers.s
import composehelpers.w
import composehelpers.b

/**
 * Shared composable lambdas holding the OTP and new e-mail address labels.
 */
internal object OtpComposables {

    /**
     * Wraps OtpHeaderComposable; it and otpBodyLambda draw the same "OTP" text.
     */
    @JvmField
    val otpTitleLambda =
        androidx.compose.runtime.internal.a_2(-1782800140, false, OtpHeaderComposable)

    @JvmField
    val otpBodyLambda =
        androidx.compose.runtime.internal.a_2(1647817053, false, OtpBodyComposable)

    @JvmField
    val emailLabelLambda =
        androidx.compose.runtime.internal.a_2(816436427, false, EmailLabelComposable)

    object OtpHeaderComposable : Function2<j_2, Int, Unit> {
        override fun invoke(composer: j_2, changed: Int) {
            if ((changed and 3) == 2 && composer.s()) {
                composer.w()
            } else {
                // Passes 6 in the argument position where the resource-based labels pass 0; apart
                // from the text, this is the only difference in the call.
                R3_2.b(
                    "OTP", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
            }
        }
    }

    object OtpBodyComposable : Function2<j_2, Int, Unit> {
        override fun invoke(composer: j_2, changed: Int) {
            if ((changed and 3) == 2 && composer.s()) {
                composer.w()
            } else {
                R3_2.b(
                    "OTP", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
            }
        }
    }

    object EmailLabelComposable : Function2<j_2, Int, Unit> {
        override fun invoke(composer: j_2, changed: Int) {
            if ((changed and 3) == 2 && composer.s()) {
                composer.w()
            } else {
                // This literal is passed directly and is not read through
                // DeviceUtils.stringResource.
                R3_2.b(
                    "New Email Address", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070
                )
            }
        }
    }
}
