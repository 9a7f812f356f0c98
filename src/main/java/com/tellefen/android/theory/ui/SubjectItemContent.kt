package com.tellefen.android.theory.ui

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.L_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.material.Z_2
import androidx.compose.material.a0_2
import androidx.compose.material.g0_2
import androidx.compose.material.h0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.u1_2
import app.keys.NavigationHelper
import exam.content.Subject
import helpers.ComposeHelper
import theme.ButtonStyles

/** Card content for one subject: title, optional description and a button that opens its chapters. */
class SubjectItemContent(val subject: Subject, val fragment: SubjectsFragment) : (j_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        // With the low two bits of changed equal to 2 and composer.s() true, only composer.w()
        // runs and none of the card is emitted.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val modifierCompanion = androidx.compose.ui.h_2.a_2.a
            val modifier = p0_2.f(B0_2.d(modifierCompanion, 1.0f), 16f)
            val measurePolicy = androidx.compose.foundation.layout.r_2.a(
                androidx.compose.foundation.layout.e_2.g(8f), androidx.compose.ui.b_2.a_2.m, composer, 6)
            // Emits the column layout node that holds the item's children.
            val compositeKeyHash = composer.F()
            val localMap = composer.A()
            val materialized = androidx.compose.ui.g_2.c(composer, modifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            // The node steps below expect composer.u() to be a d_2; otherwise r0_2.q() is called
            // first.
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            // composer.l() selects composer.t(constructor) or composer.B(); the same check also
            // forces the key hash update below.
            if (composer.l()) {
                composer.t(constructor)
            } else {
                composer.B()
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The hash is written when composer.l() is true or the stored value differs from the
            // one read above; an equal hash is not set again.
            if (composer.l() || composer.f() != compositeKeyHash) {
                ComposeHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)
            R3_2.b(subject.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.y(T3_2.b) as S3_2).i, composer, 0, 0, 65534)
            // The description state is built from DescriptionProvider only while the slot holds
            // empty, then reused; subject is not compared here, unlike the click action below.
            composer.L(-435334633)
            var description = composer.f()
            val empty = j_2.a_2.a
            if (description === empty) {
                description = androidx.compose.runtime.v_2.d(DescriptionProvider(subject))
                composer.E(description)
            }
            val descriptionState = description as u1_2<String>
            composer.D()
            composer.L(-435322767)
            // An empty result, including DescriptionProvider's "" fallback, emits no description
            // block at all.
            if (descriptionState.value.length > 0) {
                val contentAlpha = g0_2.a_5
                val contentColor = (composer.y(h0_2.a_5) as androidx.compose.ui.graphics.x_2).a
                val isLight = (composer.y(a0_2.a_5) as Z_2).i()
                // When isLight, luminance above 0.5 selects 0.74f (0.9 gives 0.74f, 0.2 gives
                // 0.6f); otherwise the comparison flips. Exactly 0.5 gives 0.6f in both cases.
                val useHighAlpha = if (isLight) {
                    NavigationHelper.luminance(contentColor) > 0.5
                } else {
                    NavigationHelper.luminance(contentColor) < 0.5
                }
                androidx.compose.runtime.y_2.a(
                    contentAlpha.b(if (useHighAlpha) 0.74f else 0.6f),
                    androidx.compose.runtime.internal.b_2.c(-28386588, SectionTitleContent(descriptionState), composer),
                    composer, 56)
            }
            composer.D()
            composer.L(-435307016)
            // Boolean `or` evaluates both composer.k calls on every pass; the action is rebuilt
            // when either argument changed or the slot is empty.
            val argsChanged = composer.k(fragment) or composer.k(subject)
            var onClick = composer.f()
            if (argsChanged || onClick === empty) {
                onClick = OpenChaptersAction(subject, fragment)
                composer.E(onClick)
            }
            composer.D()
            L_2.b(onClick as () -> Unit, B0_2.d(modifierCompanion, 1.0f), false, ButtonStyles.DEFAULT, null,
                SubjectsComposables.openChaptersButton, composer, 805306416, 476)
            composer.J()
        }
    }
}
