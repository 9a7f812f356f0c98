/*
 * Holds two content blocks that every reader shares, each wrapped once in a_2 with a fixed key and
 * false. closeIconContent hands B1_2.b the result of y.g_2.a(), the description "Close" and a
 * fourth argument chosen by s6.b_2.I(composer). noticeContent passes a fixed notice about
 * questions missing in the selected language to R3_2.b with the l property of S3_2.
 */
package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.B1_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.material.Z_2
import androidx.compose.material.a0_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.j_2
import com.tellefen.android.R
import composehelpers.D
import composehelpers.L
import composehelpers.a
import composehelpers.a_2
import composehelpers.h
import composehelpers.l
import composehelpers.s
import composehelpers.w
import composehelpers.y

/**
 * Because this is a Kotlin object, both values are built on first access to
 * TestAnalysisComposables2 and reused after that.
 */
internal object TestAnalysisComposables2 {
    val closeIconContent = a_2(-1624812725, false, object : Function2<j_2, Int, Unit> {
        override fun invoke(composer: j_2, changed: Int) {
            if ((changed and 3) != 2 || !composer.s()) {
                B1_2.b(
                    y.g_2.a(),
                    "Close",
                    null,
                    if (s6.b_2.I(composer)) {
                        // When s6.b_2.I(composer) is true, the
                        // R.color.md_theme_onSurface_mediumContrast resource is used via U.b_2.a;
                        // otherwise h() of the Z_2 read via a0_2.a_5 is used. Each branch opens L
                        // with its own key and closes it with D inside also, so the value is
                        // produced only after D runs.
                        composer.L(-1883655661)
                        U.b_2.a(R.color.md_theme_onSurface_mediumContrast, composer)
                            .also { composer.D() }
                    } else {
                        composer.L(-1883652682)
                        (composer.y(a0_2.a_5) as Z_2)
                            .h()
                            .also { composer.D() }
                    },
                    composer,
                    48,
                    4
                )
            } else {
                composer.w()
            }
        }
    })

    val noticeContent = a_2(1959644683, false, object : Function2<j_2, Int, Unit> {
        override fun invoke(composer: j_2, changed: Int) {
            if ((changed and 3) != 2 || !composer.s()) {
                R3_2.b(
                    "Some questions might not be available in selected language",
                    p0_2.h(B0_2.d(androidx.compose.ui.h_2.a_2.a, 1.0F), 0.0f, 8.0f, 1),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    androidx.compose.ui.text.style.h_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    (composer.y(T3_2.b) as S3_2).l,
                    composer,
                    54,
                    0,
                    65020
                )
            } else {
                composer.w()
            }
        }
    })
}
