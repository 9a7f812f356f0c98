package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.lazy.c_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import app.callbacks.MultiCallback
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginSignupLambda
import com.tellefen.android.tests.models.TestSeriesSection

/**
 * One list item per TestSeriesGroup: its title, then a lazy list whose content comes from
 * LoginSignupLambda(group, 10, fragment).
 */
class SeriesListContent(
    val items: List<TestSeriesSection.TestSeriesGroup>,
    val fragment: TestSeriesFragment,
) : Function4<c_2, Int, j_2, Int, Unit> {

    override fun invoke(
        item: c_2,
        key: Int,
        composer: j_2,
        flags: Int,
    ) {
        // Only the key bits (0x30) are filled in: h(key) gives 32 if true and 16 otherwise. The
        // item bits are left as passed in.
        val args = if ((flags and 0x30) == 0) {
            flags or (if (composer.h(key)) 32 else 16)
        } else {
            flags
        }
        // Skipping needs args and 0x91 to equal 0x90. For example, flags=0 with h false gives 16,
        // which is not 0x90, so the body runs.
        if ((args and 0x91) != 0x90 || !composer.s()) {
            // key is used directly as the index, so a key outside items throws.
            val group = this.items[key]

            val modifierCompanion = androidx.compose.ui.h_2.a_2.a
            val container = B0_2.d(modifierCompanion, 1.0f)

            val measurePolicy = r_2.a(
                e_2.g(12f),
                androidx.compose.ui.b_2.a_2.m,
                composer,
                6,
            )

            val compositeKeyHash = composer.F()
            val localMap = composer.A()
            val materialized = androidx.compose.ui.g_2.c(composer, container)

            val factory = androidx.compose.ui.node.g_2.a_2.b_4

            // Same guard as in the other layouts: no node is created unless composer.u() is a d_2.
            if (composer.u() !is androidx.compose.runtime.d_2) {
                androidx.compose.runtime.r0_2.q()
                throw null!!
            }

            composer.r()
            if (composer.l()) {
                composer.t(factory)
            } else {
                composer.B()
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)

            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The hash is written only for a new node or when composer.f() differs from it.
            if (composer.l() || composer.f() != compositeKeyHash) {
                MultiCallback.startKeyedGroup(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    setCompositeKeyHash,
                )
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)

            val title = group.title
            val titleModifier = B0_2.d(modifierCompanion, 1.0f)
            // The same 16f goes to the title modifier and to contentPadding below. Changing only
            // one of them puts the title and the list out of line.
            val horizontalPadding = 16f

            R3_2.b(
                title,
                p0_2.h(titleModifier, horizontalPadding, 0.0f, 2),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                (composer.y(T3_2.b) as S3_2).f,
                composer,
                48,
                3120,
                55292,
            )

            val container2 = B0_2.d(modifierCompanion, 1.0f)
            val arrangement2 = e_2.g(8f)
            val contentPadding = p0_2.a(horizontalPadding, 0.0f, 2)

            composer.L(-521967627)

            // `or` keeps both composer.k calls running. The content lambda is rebuilt when group
            // or fragment changes, or when the slot holds j_2.a_2.a.
            val groupChanged = composer.k(group)
            val fragment = this.fragment
            val invalid = groupChanged or composer.k(fragment)
            var rememberedValue = composer.f()

            if (invalid || rememberedValue === j_2.a_2.a) {
                rememberedValue = LoginSignupLambda(
                    group,
                    10,
                    fragment,
                )
                composer.E(rememberedValue)
            }

            @Suppress("UNCHECKED_CAST")
            val content = rememberedValue as Function1<Any?, Unit>
            composer.D()
            androidx.compose.foundation.lazy.b_2.b(
                container2,
                null,
                contentPadding,
                false,
                arrangement2,
                null,
                null,
                false,
                content,
                composer,
                24966,
                234,
            )

            composer.J()
            // Returning here means composer.w() runs only on the skip path.
            return
        }

        composer.w()
    }
}
