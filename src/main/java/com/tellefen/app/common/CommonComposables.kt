package com.tellefen.app.common

import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.layout.z0_2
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
import app.callbacks.MultiCallback
import app.images.FlyKt
import app.keys.NavigationHelper
import utils.DeviceUtils

object CommonComposables {

    /**
     * Scoped lambdas test bits 0x11. With changed = 0x10 the masked value is 16, so it.w() runs in
     * place of the body when it.s() holds. With changed = 0x11 it is 17, so the body runs.
     */
    val textButtonLabel = androidx.compose.runtime.internal.a_2(361262788, false) { _: z0_2, it: j_2, changed: Int ->
        if ((changed and 0x11) == 16 && it.s()) {
            it.w()
        } else {
            // 131070 is 0x1FFFE, which leaves only bit 0 clear. That matches the one value passed,
            // at position 0.
            R3_2.b(DeviceUtils.getString(2131951644, it), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070)
        }
    }

    val itemTitle = androidx.compose.runtime.internal.a_2(1436808075, false) { _: androidx.compose.foundation.lazy.grid.t_2, it: j_2, changed: Int ->
        if ((changed and 0x11) == 16 && it.s()) {
            it.w()
        } else {
            // 65532 is 0xFFFC, which clears bits 0 and 1, the positions of the text and modifier
            // passed here. Bit 16 is also clear for the style passed near the end.
            R3_2.b(DeviceUtils.getString(2131952221, it), B0_2.d(androidx.compose.ui.h_2.a_2.a, 1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (it.y(T3_2.b) as S3_2).f, it, 48, 0, 65532)
        }
    }

    val itemHeading = androidx.compose.runtime.internal.a_2(-2026881879, false) { _: androidx.compose.foundation.lazy.grid.t_2, it: j_2, changed: Int ->
        if ((changed and 0x11) == 16 && it.s()) {
            it.w()
        } else {
            R3_2.b(DeviceUtils.getString(2131951832, it), B0_2.d(androidx.compose.ui.h_2.a_2.a, 1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (it.y(T3_2.b) as S3_2).f, it, 48, 0, 65532)
        }
    }

    /**
     * Lambdas without a scope test bits 3 instead. changed = 2 passes the check, changed = 3 does
     * not.
     */
    val headerText = androidx.compose.runtime.internal.a_2(-422638485, false) { it: j_2, changed: Int ->
        if ((changed and 3) == 2 && it.s()) {
            it.w()
        } else {
            R3_2.b(DeviceUtils.getString(2131952239, it), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (it.y(T3_2.b) as S3_2).j, it, 0, 0, 65534)
        }
    }

    val footerText = androidx.compose.runtime.internal.a_2(-2097549109, false) { it: j_2, changed: Int ->
        if ((changed and 3) == 2 && it.s()) {
            it.w()
        } else {
            R3_2.b(DeviceUtils.getString(2131951992, it), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (it.y(T3_2.b) as S3_2).j, it, 0, 0, 65534)
        }
    }

    val PromoBanner = androidx.compose.runtime.internal.a_2(-1871923263, false) { it: j_2, changed: Int ->
        if ((changed and 3) == 2 && it.s()) {
            it.w()
        } else {
            val companion = androidx.compose.ui.h_2.a_2.a
            // The same 16f feeds both p0_2.f and the gap given to e_2.g, so changing it moves
            // both.
            val spacing = 16f
            val h = p0_2.f(B0_2.d(companion, 1.0f), spacing)
            val measurePolicy = androidx.compose.foundation.layout.r_2.a(androidx.compose.foundation.layout.e_2.g(spacing), androidx.compose.ui.b_2.a_2.m, it, 6)
            val keyHash = it.F()
            val localMap = it.A()
            val materialized = androidx.compose.ui.g_2.c(it, h)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            // Emit the column node and set its measure policy, locals and modifier
            if (it.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
                throw NullPointerException()
            }
            it.r()
            if (it.l()) {
                it.t(constructor)
            } else {
                it.B()
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, it, measurePolicy)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, it, localMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // startKeyedGroup runs only when it.l() is true or it.f() differs from keyHash. An
            // unchanged hash skips it.
            if (it.l() || it.f() != keyHash) {
                MultiCallback.startKeyedGroup(keyHash, it, keyHash, setKeyHash)
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, it, materialized)
            val typography = T3_2.b
            R3_2.b(DeviceUtils.getString(2131951991, it), B0_2.d(companion, 1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (it.y(typography) as S3_2).i, it, 48, 0, 65532)
            val contentColor = (it.y(h0_2.a_5) as androidx.compose.ui.graphics.x_2).a
            val colors = a0_2.a_5
            // Alpha is 0.74 when Z_2.i() is true and luminance is above 0.5, or when i() is false
            // and luminance is below 0.5. Otherwise it is 0.6. Example: luminance 0.8 with i()
            // true gives 0.74. footerText is composed under that value.
            androidx.compose.runtime.y_2.a(g0_2.a_5.b(if (if ((it.y(colors) as Z_2).i()) NavigationHelper.luminance(contentColor) > 0.5 else NavigationHelper.luminance(contentColor) < 0.5) 0.74f else 0.6f), footerText, it, 56)
            // 65274 is 0xFEFA, which clears bits 0, 2 and 8, the positions of the text, the color
            // and i.c. Bit 16 is clear for the style.
            R3_2.b(DeviceUtils.getString(2131952150, it), null, (it.y(colors) as Z_2).g(), 0L, null, null, null, 0L, androidx.compose.ui.text.style.i.c, null, 0L, 0, false, 0, 0, null, (it.y(typography) as S3_2).l, it, 100663296, 0, 65274)
            // Each it.r() above is matched by exactly one it.J().
            it.J()
        }
    }

    val captionText = androidx.compose.runtime.internal.a_2(-176546170, false) { it: j_2, changed: Int ->
        if ((changed and 3) == 2 && it.s()) {
            it.w()
        } else {
            R3_2.b(DeviceUtils.getString(2131952189, it), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (it.y(T3_2.b) as S3_2).l, it, 0, 0, 65534)
        }
    }

    val socialLinksFooter = androidx.compose.runtime.internal.a_2(1237968864, false) { it: j_2, changed: Int ->
        if ((changed and 3) == 2 && it.s()) {
            it.w()
        } else {
            val companion = androidx.compose.ui.h_2.a_2.a
            val h = p0_2.g(B0_2.d(companion, 1.0f), 16f, 12f)
            val alignment = androidx.compose.ui.b_2.a_2.k
            val spacing = 8f

            // Emit the row node
            val rowPolicy = w0_2.b(androidx.compose.foundation.layout.e_2.g(spacing), alignment, it, 54)
            val rowKeyHash = it.F()
            val rowLocalMap = it.A()
            val rowModifier = androidx.compose.ui.g_2.c(it, h)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            // The row and the nested column each repeat this d_2 check before their own it.r().
            if (it.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
                throw NullPointerException()
            }
            it.r()
            if (it.l()) it.t(constructor) else it.B()

            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
            Z0_2.b(setMeasurePolicy, it, rowPolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
            Z0_2.b(setLocalMap, it, rowLocalMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (it.l() || it.f() != rowKeyHash) {
                MultiCallback.startKeyedGroup(rowKeyHash, it, rowKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            Z0_2.b(setModifier, it, rowModifier)
            val rowScope = A0_2.a
            val iconSize = 30f
            // iconSize is passed to rememberFlyImage and to both B0_2 size calls, so the fetched
            // image and its box stay at 30f.
            androidx.compose.ui.text.E_2.h(FlyKt.rememberFlyImage("https://app-assets.cdn.sampleco.example/fly/@width/image/telegram.png", iconSize, it), B0_2.f(B0_2.p(companion, iconSize), iconSize), null, null, null, null, null, 0.0f, null, null, null, null, 0, it, 48, 0, 16380)
            val columnModifier = rowScope.a(companion, 1.0f, true)

            // Emit the column node inside the row
            val columnPolicy = androidx.compose.foundation.layout.r_2.a(androidx.compose.foundation.layout.e_2.g(spacing), androidx.compose.ui.b_2.a_2.m, it, 6)
            val columnKeyHash = it.F()
            val columnLocalMap = it.A()
            val columnMaterialized = androidx.compose.ui.g_2.c(it, columnModifier)
            if (it.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
                throw NullPointerException()
            }
            it.r()
            if (it.l()) it.t(constructor) else it.B()

            Z0_2.b(setMeasurePolicy, it, columnPolicy)
            Z0_2.b(setLocalMap, it, columnLocalMap)
            if (it.l() || it.f() != columnKeyHash) {
                MultiCallback.startKeyedGroup(columnKeyHash, it, columnKeyHash, setKeyHash)
            }
            Z0_2.b(setModifier, it, columnMaterialized)
            R3_2.b(DeviceUtils.getString(2131952188, it), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070)
            val contentColor = (it.y(h0_2.a_5) as androidx.compose.ui.graphics.x_2).a
            androidx.compose.runtime.y_2.a(g0_2.a_5.b(if (if ((it.y(a0_2.a_5) as Z_2).i()) NavigationHelper.luminance(contentColor) > 0.5 else NavigationHelper.luminance(contentColor) < 0.5) 0.74f else 0.6f), captionText, it, 56)
            // The first it.J() matches the column's it.r(), the second the row's. Dropping or
            // swapping one leaves the counts unbalanced.
            it.J()
            it.J()
        }
    }

    val skipButtonLabel = androidx.compose.runtime.internal.a_2(749359300, false) { _: z0_2, it: j_2, changed: Int ->
        if ((changed and 0x11) == 16 && it.s()) {
            it.w()
        } else {
            // "Skip" is a literal rather than a DeviceUtils.getString lookup, and passes 6 where
            // the other labels pass 0.
            R3_2.b("Skip", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 131070)
        }
    }
    val buttonLabel = androidx.compose.runtime.internal.a_2(2087052279, false) { _: z0_2, it: j_2, changed: Int ->
        if ((changed and 0x11) == 16 && it.s()) {
            it.w()
        } else {
            R3_2.b(DeviceUtils.getString(2131951653, it), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070)
        }
    }
}
