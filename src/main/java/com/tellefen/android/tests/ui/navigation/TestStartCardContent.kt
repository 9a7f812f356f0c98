package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.Z0_2
import app.callbacks.MultiCallback
import com.tellefen.android.auth.AuthLazyValueFactory
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkTextContent
import com.tellefen.android.tests.models.TestInfo
import app.keys.NavigationHelper
import shapes.ShapeFactory

/**
 * Card for a TestInfo with a PREMIUM or FREE badge, the title, a BookmarkTextContent line and a
 * clickable "Start Test" label.
 */
class TestStartCardContent(
    val summary: TestInfo,
) : Function2<androidx.compose.runtime.j_2, Int, Unit> {
    override fun invoke(
        composer: androidx.compose.runtime.j_2,
        changed: Int,
    ) {
        if ((changed and 3) == 2) {
            if (composer.s()) {
                composer.w()
                return
            }
        }

        val modifier = androidx.compose.foundation.layout.p0_2.f(
            androidx.compose.foundation.layout.B0_2.d(
                androidx.compose.ui.h_2.a_2.a,
                1.0f
            ),
            16f
        )

        val arrangement = androidx.compose.foundation.layout.e_2.g(6.0f)

        val measurePolicy = androidx.compose.foundation.layout.r_2.a(
            arrangement,
            androidx.compose.ui.b_2.a_2.m,
            composer,
            6
        )

        val compositeKeyHash = composer.F()
        val localMap = composer.A()

        val materializedModifier = androidx.compose.ui.g_2.c(
            composer,
            modifier
        )

        val factory = androidx.compose.ui.node.g_2.a_2.b_4

        // Emit the column layout node
        if (composer.u() !is androidx.compose.runtime.d_2) androidx.compose.runtime.r0_2.q()
        composer.r()

        if (composer.l()) composer.t(factory) else composer.B()

        val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
        Z0_2.b(setMeasurePolicy, composer, measurePolicy)

        val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
        Z0_2.b(setLocalMap, composer, localMap)

        val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g

        // Runs when composer.l() is true or the value from composer.f() differs from the hash read
        // earlier.
        if (composer.l() || composer.f() != compositeKeyHash) MultiCallback.startKeyedGroup(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)

        val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
        Z0_2.b(setModifier, composer, materializedModifier)

        val fontWeight = androidx.compose.ui.text.font.C_2.I
        val typography = T3_2.b

        // Badge text and gradient colours both follow summary.isPremium.
        val text = if (summary.isPremium) "PREMIUM" else "FREE"

        // Both branches build three stops in the same pattern: the base colour, x_2.c(0.8f, base),
        // then the base again. Only the base differs: x_2.e for premium, x_2.f otherwise.
        val gradientColors = if (summary.isPremium) {
            val baseColor = androidx.compose.ui.graphics.x_2.e
            val fadedColor = androidx.compose.ui.graphics.x_2.c(0.8f, baseColor)
            listOf(
                androidx.compose.ui.graphics.x_2(baseColor),
                androidx.compose.ui.graphics.x_2(fadedColor),
                androidx.compose.ui.graphics.x_2(baseColor)
            )
        } else {
            val baseColor = androidx.compose.ui.graphics.x_2.f
            val fadedColor = androidx.compose.ui.graphics.x_2.c(0.8f, baseColor)
            listOf(
                androidx.compose.ui.graphics.x_2(baseColor),
                androidx.compose.ui.graphics.x_2(fadedColor),
                androidx.compose.ui.graphics.x_2(baseColor)
            )
        }
        val gradientBrush = androidx.compose.ui.graphics.r_2.a_2.a(gradientColors)
        val shape = ShapeFactory.roundedCorner(2)

        val badgeModifier = androidx.compose.foundation.layout.p0_2.h(
            androidx.compose.foundation.h_2.a(
                androidx.compose.ui.h_2.a_2.a,
                gradientBrush,
                shape
            ),
            6.0f,
            0.0f,
            2
        )

        val badgeColor = androidx.compose.ui.graphics.x_2.d

        val badgeStyle = (composer.y(typography) as S3_2).l

        R3_2.b(
            text, badgeModifier, badgeColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, badgeStyle, composer, 196992, 0, 65496
        )

        val titleStyle = (composer.y(typography) as S3_2).i

        R3_2.b(
            summary.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            titleStyle, composer, 0, 0, 65534
        )

        val contentAlpha = androidx.compose.material.g0_2.a_5
        val contentColor = (composer.y(androidx.compose.material.h0_2.a_5) as androidx.compose.ui.graphics.x_2).a
        val colors =
            androidx.compose.material.a0_2.a_5

        // Higher alpha when the content colour contrasts weakly with the theme
        val useHighContrast = if ((composer.y(colors) as androidx.compose.material.Z_2).i()) {
            NavigationHelper.luminance(contentColor) > 0.5
        } else {
            NavigationHelper.luminance(contentColor) < 0.5
        }

        // A luminance of 0.7 gives 0.74 when Z_2.i() is true and 0.6 when it is false. A luminance
        // of exactly 0.5 gives 0.6 in both cases.
        val alpha = if (useHighContrast) 0.74f else 0.6f

        // summary is passed to BookmarkTextContent, which is drawn under this alpha.
        androidx.compose.runtime.y_2.a(
            contentAlpha.b(alpha),
            androidx.compose.runtime.internal.b_2.c(270301690, BookmarkTextContent(6, summary), composer),
            composer,
            56
        )

        val alignment = androidx.compose.ui.b_2.a_2.o
        val alignElement = HorizontalAlignElement(alignment)

        composer.L(-1795981187)
        // A new AuthLazyValueFactory(10) is built only when composer.f() returns j_2.a_2.a.
        // Otherwise the stored instance is reused on each pass.
        var rememberedClick = composer.f()
        if (rememberedClick == androidx.compose.runtime.j_2.a_2.a) {
            rememberedClick = AuthLazyValueFactory(10)
            composer.E(rememberedClick)
        }
        val onClick = rememberedClick as () -> Unit
        composer.D()

        R3_2.b(
            "Start Test",
            androidx.compose.foundation.z_2.b(alignElement, false, null, onClick, 7),
            (composer.y(colors) as androidx.compose.material.Z_2).g(),
            0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.y(typography) as S3_2).j,
            composer, 196614, 0, 65496
        )

        composer.J()
    }
}
