/*
 * Holds two content lambdas. poweredByLabel draws a fixed attribution string in a style read
 * through T3_2.b, tinted from the h0_2.a_5 local with the same 0.74 or 0.6 alpha rule used in
 * CommonComposables. animatedVisibilityContent ignores its scope and its flags and passes 0 to
 * PreviewContent.
 */
package com.tellefen.app.common

import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.material.Z_2
import androidx.compose.material.a0_2
import androidx.compose.material.h0_2
import androidx.compose.runtime.j_2
import app.keys.NavigationHelper
import composehelpers.a
import composehelpers.c
import composehelpers.i
import composehelpers.s
import composehelpers.w
import composehelpers.y

object PoweredByComposables {

    val poweredByLabel = androidx.compose.runtime.internal.a_2(-673976732, false) { it: j_2, changed: Int ->
        if ((changed and 3) == 2 && it.s()) {
            it.w()
        } else {
            val fontWeight = androidx.compose.ui.text.font.C_2.I
            val contentColor = h0_2.a_5
            // baseColor and luminanceColor read the same local in the same way; the first becomes
            // the tint and the second only feeds the luminance test. For example, a luminance of
            // 0.2 with Z_2.i() false yields 0.74.
            val baseColor = (it.y(contentColor) as androidx.compose.ui.graphics.x_2).a
            val luminanceColor = (it.y(contentColor) as androidx.compose.ui.graphics.x_2).a
            R3_2.b("Powered by SampleCo", null,
                androidx.compose.ui.graphics.x_2.c(if (if ((it.y(a0_2.a_5) as Z_2).i()) NavigationHelper.luminance(luminanceColor) > 0.5
                else NavigationHelper.luminance(luminanceColor) < 0.5) 0.74f else 0.6f, baseColor), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, (it.y(T3_2.b) as S3_2).i, it, 196614, 0, 65498)
        }
    }

    /**
     * Unlike poweredByLabel, this lambda has no changed-mask check and never calls it.w(), so it
     * calls PreviewContent(0, it) on every invocation.
     */
    val animatedVisibilityContent = androidx.compose.runtime.internal.a_2(-263142426, false) { _: androidx.compose.animation.u_2, it: j_2, _: Int ->
        PreviewContent(0, it)
    }
}
