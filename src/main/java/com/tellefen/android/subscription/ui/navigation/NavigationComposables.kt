package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.z0_2
import androidx.compose.foundation.lazy.c_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.material.Z_2
import androidx.compose.material.a0_2
import androidx.compose.material.g0_2
import androidx.compose.material.h0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import app.callbacks.MultiCallback
import app.keys.NavigationHelper
import com.tellefen.android.subscription.ui.components.SubscriptionScreen
import utils.DeviceUtils

object NavigationComposables {
    @JvmField
    val subscriptionScreenItem = androidx.compose.runtime.internal.a_2(791087763, false) { _: c_2, composer: j_2, i: Int ->
        if ((i and 0x11) != 0x10 || !composer.s()) {
            // The body runs unless (i and 0x11) is exactly 0x10 while composer.s() is true. The
            // scope argument goes unused, so only those two bits are tested.
            SubscriptionScreen(
                B0_2.d(androidx.compose.ui.h_2.a_2.a, 1.0f),
                0f,
                false,
                null,
                null,
                composer,
                0x186,
                26
            )
            return@a_2
        }
        // This is reached only when (i and 0x11) is 0x10 and composer.s() returns true. Nothing is
        // emitted and w() is called instead.
        composer.w()
    }

    @JvmField
    val stringResourceButtonLabel = androidx.compose.runtime.internal.a_2(-263330650, false) { _: z0_2, composer: j_2, i: Int ->
        if ((i and 0x11) != 0x10 || !composer.s()) {
            // The label is looked up by resource id through DeviceUtils with the composer on every
            // run of the body, not held as a literal.
            R3_2.b(
                DeviceUtils.stringResource(2131952155, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
            return@a_2
        }
        composer.w()
    }

    @JvmField
    val passDescription = androidx.compose.runtime.internal.a_2(-1557499432, false) { composer: j_2, i: Int ->
        if ((i and 0x3) != 0x2 || !composer.s()) {
            // With no scope parameter, this lambda tests (i and 0x3) against 0x2 instead. Any
            // other value, or s() returning false, renders the text.
            R3_2.b("It lets you access our platform (apps, websites, etc...) for a specific period of time based on your plan",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.y(T3_2.b) as S3_2).l, composer, 6, 0, 65534)
        } else composer.w()
    }

    @JvmField
    val passHeaderItem = androidx.compose.runtime.internal.a_2(752375630, false) { _: c_2, composer: j_2, i: Int ->
        if ((i and 0x11) != 0x10 || !composer.s()) {
            // Column with the title and its description shown at medium content alpha
            val modifier = B0_2.d(androidx.compose.ui.h_2.a_2.a, 1.0f)
            val verticalArrangement = e_2.g(4f)
            val horizontalAlignment = androidx.compose.ui.b_2.a_2.m
            val columnPolicy = r_2.a(verticalArrangement, horizontalAlignment, composer, 6)
            val compositeKeyHash = composer.F()
            val localMap = composer.A()
            val composedModifier = androidx.compose.ui.g_2.c(composer, modifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            // When u() is not a d_2, r0_2.q() is called before any node work starts.
            if (!(composer.u() is d_2<*>)) r0_2.q()
            composer.r()
            // l() decides whether the node is created through t(constructor) or B() is called. The
            // setters below run on both paths.
            if (composer.l()) composer.t(constructor)
            else composer.B()
            // The setters apply the column policy, then the local map, then the key hash step,
            // then the composed modifier, in that order.
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, columnPolicy)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash step runs only when l() is true or f() no longer matches the hash read
            // from F() above.
            if (composer.l() || composer.f() != compositeKeyHash) MultiCallback.startKeyedGroup(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, composedModifier)
            // The title uses weight C_2.I and style field i, while the description lambda reads
            // field l.
            R3_2.b("Acelearn Pass", null, 0L, 0L, null, androidx.compose.ui.text.font.C_2.I, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.y(T3_2.b) as S3_2).i, composer, 196614, 0, 65502)
            val contentAlpha = g0_2.a_5
            val color = (composer.y(h0_2.a_5) as androidx.compose.ui.graphics.x_2).a
            // When Z_2.i() is true, 0.74 applies if the color's luminance is above 0.5. When it is
            // false, 0.74 applies if the luminance is below 0.5. Every other case gets 0.6. For
            // example, luminance 0.8 gives 0.74 with i() true and 0.6 with i() false. Luminance of
            // exactly 0.5 always gives 0.6.
            androidx.compose.runtime.y_2.a(contentAlpha.b(if (if ((composer.y(a0_2.a_5) as Z_2).i()) NavigationHelper.luminance(color) > 0.5f else NavigationHelper.luminance(color) < 0.5f) 0.74f else 0.6f), NavigationComposables.passDescription, composer, 56)
            // Both the title and the description are emitted after r() and before this call.
            composer.J()
            return@a_2
        }
        composer.w()
    }

    @JvmField
    val extrasDescription = androidx.compose.runtime.internal.a_2(2030758209, false) { composer: j_2, i: Int ->
        if ((i and 0x3) != 0x2 || !composer.s()) {
            R3_2.b("While Acelearn Pass lets you access our platform, extras increase some limits and also unlock some additional features",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.y(T3_2.b) as S3_2).l, composer, 6, 0, 65534)
        } else composer.w()
    }

    @JvmField
    val extrasHeaderItem = androidx.compose.runtime.internal.a_2(1322600759, false) { _: c_2, composer: j_2, i: Int ->
        if ((i and 0x11) != 0x10 || !composer.s()) {
            // Column with the title and its description shown at medium content alpha
            val modifier = B0_2.d(androidx.compose.ui.h_2.a_2.a, 1.0f)
            // This repeats the column setup of passHeaderItem. Only the title text and the
            // description lambda differ.
            val verticalArrangement = e_2.g(4f)
            val horizontalAlignment = androidx.compose.ui.b_2.a_2.m
            val columnPolicy = r_2.a(verticalArrangement, horizontalAlignment, composer, 6)
            val compositeKeyHash = composer.F()
            val localMap = composer.A()
            val composedModifier = androidx.compose.ui.g_2.c(composer, modifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            if (!(composer.u() is d_2<*>)) r0_2.q()
            composer.r()
            if (composer.l()) composer.t(constructor)
            else composer.B()
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, columnPolicy)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (composer.l() || composer.f() != compositeKeyHash) MultiCallback.startKeyedGroup(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, composedModifier)
            R3_2.b("Extras (Optional)", null, 0L, 0L, null, androidx.compose.ui.text.font.C_2.I, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.y(T3_2.b) as S3_2).i, composer, 196614, 0, 65502)
            val contentAlpha = g0_2.a_5
            val color = (composer.y(h0_2.a_5) as androidx.compose.ui.graphics.x_2).a
            // The alpha rule matches passHeaderItem: 0.74 when luminance falls on the side
            // selected by Z_2.i(), 0.6 otherwise.
            androidx.compose.runtime.y_2.a(contentAlpha.b(if (if ((composer.y(a0_2.a_5) as Z_2).i()) NavigationHelper.luminance(color) > 0.5f else NavigationHelper.luminance(color) < 0.5f) 0.74f else 0.6f), NavigationComposables.extrasDescription, composer, 56)
            composer.J()
            return@a_2
        }
        composer.w()
    }

    @JvmField
    val othersHeaderItem = androidx.compose.runtime.internal.a_2(-609356522, false) { _: c_2, composer: j_2, i: Int ->
        if ((i and 0x11) != 0x10 || !composer.s()) {
            R3_2.b(
                "Others", null, 0L, 0L, null, androidx.compose.ui.text.font.C_2.I, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.y(T3_2.b) as S3_2).i, composer, 196614, 0, 65502
            )
            return@a_2
        }
        composer.w()
    }

    @JvmField
    val giftCardDescription = androidx.compose.runtime.internal.a_2(-1643105749, false) { composer: j_2, i: Int ->
        if ((i and 0x3) != 0x2 || !composer.s()) {
            // Unlike the pass and extras descriptions, this passes null where those pass a style
            // read from T3_2.b.
            R3_2.b(
                "You can use a gift card to share Acelearn pass with your friends. " +
                        "If you are a teacher, you can " +
                        "also share it with your students.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
        } else composer.w()
    }

    @JvmField
    val manageGiftCardsButtonLabel = androidx.compose.runtime.internal.a_2(-1911201616, false) { _: z0_2, composer: j_2, i: Int ->
        if ((i and 0x11) != 0x10 || !composer.s()) {
            R3_2.b("Buy or Manage Gift Cards", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            return@a_2
        }
        composer.w()
    }

    @JvmField
    val redeemGiftCardButtonLabel = androidx.compose.runtime.internal.a_2(-1448441447, false) { _: z0_2, composer: j_2, i: Int ->
        if ((i and 0x11) != 0x10 || !composer.s()) {
            R3_2.b(
                "Redeem a Gift Card", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
            return@a_2
        }
        composer.w()
    }

    @JvmField
    val purchaseSubscriptionItem = androidx.compose.runtime.internal.a_2(1753653493, false) { _: c_2, composer: j_2, i: Int ->
        if ((i and 0x11) != 0x10 || !composer.s()) {
            PurchaseSubscriptionFragment.composables.PurchaseSubscriptionItem(6, composer)
            return@a_2
        }
        composer.w()
    }

    @JvmField
    val secondStringResourceButtonLabel = androidx.compose.runtime.internal.a_2(2026920022, false) { _: z0_2, composer: j_2, i: Int ->
        if ((i and 0x11) != 0x10 || !composer.s()) {
            R3_2.b(
                DeviceUtils.stringResource(2131951666, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
            return@a_2
        }
        composer.w()
    }

    @JvmField
    val testLimitAnswer = androidx.compose.runtime.internal.a_2(1568776480, false) { composer: j_2, i: Int ->
        if ((i and 0x3) != 0x2 || !composer.s()) {
            // The "\n\n" sequences split the answer into paragraphs within a single text call.
            R3_2.b(
                "There is no limit to the number of times you may take our mock tests. " +
                        "We do not impose any restrictions on the number of times you may attempt them.\n\n" +
                        "Our system has a limit on the number of tests that can be saved in your test history. " +
                        "If you reach this limit, you can make space for new tests by deleting older ones. " +
                        "Alternatively, if you prefer to keep your older test analysis, you may consider upgrading to our extra subscription plans, which offer a higher limit for your test history storage.",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.y(T3_2.b) as S3_2).j, composer, 6, 0, 65534)
        } else composer.w()
    }

    @JvmField
    val deviceLimitAnswer = androidx.compose.runtime.internal.a_2(706116553, false) { composer: j_2, i: Int ->
        if ((i and 0x3) != 0x2 || !composer.s()) {
            // Each "\n\n" starts a new paragraph. The whole answer is still one text call styled
            // with field j.
            R3_2.b(
                "If you have an Acelearn pass or are currently enjoying a free trial, " +
                        "you can access our services from one device at a time.\n\n" +
                        "If you log in to a new device with the same account, your previous session will be automatically logged out.\n\n" +
                        "If you wish to use our services on multiple devices concurrently, we recommend that you consider upgrading to " +
                        "our extra subscription plans. These plans provide the ability to access our services on multiple devices at the same time.",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.y(T3_2.b) as S3_2).j, composer, 6, 0, 65534)
        } else composer.w()
    }

    @JvmField
    val expiredPlanAnswer = androidx.compose.runtime.internal.a_2(-1878199896, false) { composer: j_2, i: Int ->
        if ((i and 0x3) != 0x2 || !composer.s()) {
            R3_2.b(
                "You can't create or update any existing data linked to your account until you come under your current plan limit! " +
                        "You can only view your data before 6 months from your subscription expiration after that your data will be deleted to based on free plan limits.",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.y(T3_2.b) as S3_2).j, composer, 6, 0, 65534)
        } else composer.w()
    }
}
