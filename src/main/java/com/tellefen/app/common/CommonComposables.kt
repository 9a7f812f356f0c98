/*
 * Holds a set of prebuilt Compose content lambdas, each created once as a field of a singleton
 * object and invoked by the composer with a changed-flags integer. Most render a single Text whose
 * string comes from DeviceUtils.getString with a numeric id, often styled from the typography
 * local. Two of them, PromoBanner and socialLinksFooter, build a column or a row by hand and nest
 * footerText and captionText inside a provider that sets the content alpha. Every lambda first
 * tests its changed mask together with it.s(), and calls it.w() instead of drawing when both hold.
 */
package com.tellefen.app.common

import composehelpers.RowScopes as A0_2
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.z0_2
import androidx.compose.material.S3_2
import androidx.compose.material.Z_2
import composehelpers.MaterialColors as a0_2
import composehelpers.e
import composehelpers.f
import composehelpers.g
import composehelpers.i
import androidx.compose.runtime.j_2
import app.images.FlyKt
import app.keys.NavigationHelper
import utils.DeviceUtils
import composehelpers.A
import composehelpers.B
import composehelpers.F
import composehelpers.J
import composehelpers.a
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y

object CommonComposables {

    /**
     * The integer passed to composableLambdaInstance is the lambda's key and false is its tracked
     * flag; the z0_2 receiver is unused. With the 0x11 mask, changed 16 (0x10) passes the test and
     * defers to it.s(), while 17 (0x11) or 0 fails it and always emits the Text.
     */
    val textButtonLabel = androidx.compose.runtime.internal.composableLambdaInstance(361262788, false) { _: z0_2, it: j_2, changed: Int ->
        if ((changed and 0x11) == 16 && it.s()) {
            it.w()
        } else {
            composehelpers.ComposerCalls.run(it) { androidx.compose.material.Text(text = DeviceUtils.getString(2131951644, it)) }
        }
    }

    /**
     * This is the same check as in textButtonLabel, but for a grid item: the title fills the full
     * width and uses the h6 style. helpTitle below differs only in its key and string id.
     */
    val toolsTitle = androidx.compose.runtime.internal.composableLambdaInstance(1436808075, false) { _: androidx.compose.foundation.lazy.grid.LazyGridItemScope, it: j_2, changed: Int ->
        if ((changed and 0x11) == 16 && it.s()) {
            it.w()
        } else {
            composehelpers.ComposerCalls.run(it) { androidx.compose.material.Text(text = DeviceUtils.getString(2131952221, it), modifier = (androidx.compose.ui.Modifier).fillMaxWidth(1.0f), style = (it.y(composehelpers.ComposerCalls.LocalTypography) as S3_2).h6) }
        }
    }

    val helpTitle = androidx.compose.runtime.internal.composableLambdaInstance(-2026881879, false) { _: androidx.compose.foundation.lazy.grid.LazyGridItemScope, it: j_2, changed: Int ->
        if ((changed and 0x11) == 16 && it.s()) {
            it.w()
        } else {
            composehelpers.ComposerCalls.run(it) { androidx.compose.material.Text(text = DeviceUtils.getString(2131951832, it), modifier = (androidx.compose.ui.Modifier).fillMaxWidth(1.0f), style = (it.y(composehelpers.ComposerCalls.LocalTypography) as S3_2).h6) }
        }
    }

    /**
     * Lambdas without a receiver test (changed and 3) == 2 instead. A changed value of 2 defers to
     * it.s(), while 3 gives 3 and 0 gives 0, so both of those emit.
     */
    val headerText = androidx.compose.runtime.internal.composableLambdaInstance(-422638485, false) { it: j_2, changed: Int ->
        if ((changed and 3) == 2 && it.s()) {
            it.w()
        } else {
            composehelpers.ComposerCalls.run(it) { androidx.compose.material.Text(text = DeviceUtils.getString(2131952239, it), style = (it.y(composehelpers.ComposerCalls.LocalTypography) as S3_2).body2) }
        }
    }

    /**
     * Besides being a field of its own, footerText is passed through ComposerCalls.slot by
     * PromoBanner as the content of its alpha provider, so a change here also changes the banner.
     */
    val footerText = androidx.compose.runtime.internal.composableLambdaInstance(-2097549109, false) { it: j_2, changed: Int ->
        if ((changed and 3) == 2 && it.s()) {
            it.w()
        } else {
            composehelpers.ComposerCalls.run(it) { androidx.compose.material.Text(text = DeviceUtils.getString(2131951992, it), style = (it.y(composehelpers.ComposerCalls.LocalTypography) as S3_2).body2) }
        }
    }

    val PromoBanner = androidx.compose.runtime.internal.composableLambdaInstance(-1871923263, false) { it: j_2, changed: Int ->
        if ((changed and 3) == 2 && it.s()) {
            it.w()
        } else {
            val companion = androidx.compose.ui.Modifier
            // One spacing value, 16, serves both as the column's padding on every side and as the
            // gap between its three children, so changing it changes both.
            val spacing = 16f
            val h = ((companion).fillMaxWidth(1.0f)).padding(androidx.compose.ui.unit.Dp((spacing).toFloat()))
            val measurePolicy = composehelpers.ComposerCalls.columnMeasurePolicy(it, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), androidx.compose.ui.Alignment.Start)
            // The key hash, the locals map and the materialized modifier are all read before r()
            // is called and are written into the node afterwards; keyHash is also compared with
            // it.f() below.
            val keyHash = it.F()
            val localMap = it.A()
            val materialized = (it).materialize(h)
            val constructor = composehelpers.ComposerCalls.Constructor
            // Emit the column node and set its measure policy, locals and modifier
            if (it.u() !is androidx.compose.runtime.Applier<*>) {
                // When it.u() is not an Applier, invalidApplier is called and a
                // NullPointerException is thrown, so no node is started.
                composehelpers.ComposerCalls.invalidApplier()
                throw NullPointerException()
            }
            it.r()
            // The same it.l() flag picks t(constructor) or B() here and also forces the key-hash
            // write below.
            if (it.l()) {
                it.t(constructor)
            } else {
                it.B()
            }
            composehelpers.ComposerCalls.set(it, measurePolicy, composehelpers.ComposerCalls.SetMeasurePolicy)
            composehelpers.ComposerCalls.set(it, localMap, composehelpers.ComposerCalls.SetResolvedCompositionLocals)
            val setKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
            // The key hash is written when it.l() is true or when it.f() differs from the keyHash
            // read earlier; when it.l() is false and the two values are equal, the write is
            // skipped.
            if (it.l() || it.f() != keyHash) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(keyHash, it, keyHash, setKeyHash)
            }
            composehelpers.ComposerCalls.set(it, materialized, composehelpers.ComposerCalls.SetModifier)
            val typography = composehelpers.ComposerCalls.LocalTypography
            composehelpers.ComposerCalls.run(it) { androidx.compose.material.Text(text = DeviceUtils.getString(2131951991, it), modifier = (companion).fillMaxWidth(1.0f), style = (it.y(typography) as S3_2).body1) }
            // contentColor is read from LocalContentColor only to choose the footer's alpha
            // through its luminance.
            val contentColor = (it.y(androidx.compose.material.LocalContentColor) as androidx.compose.ui.graphics.Color).a
            val colors = a0_2.a_5
            // The alpha is either 0.74 or 0.6. When Z_2.i() on the colors local is true, 0.74 goes
            // with luminance above 0.5; otherwise 0.74 goes with luminance below 0.5. For example,
            // a luminance of 0.8 gives 0.74 in the first case and 0.6 in the second, and exactly
            // 0.5 gives 0.6 in both.
            composehelpers.ComposerCalls.run(it) { androidx.compose.runtime.CompositionLocalProvider(androidx.compose.material.LocalContentAlpha.provides(if (if ((it.y(colors) as Z_2).i()) NavigationHelper.luminance(contentColor) > 0.5 else NavigationHelper.luminance(contentColor) < 0.5) 0.74f else 0.6f), content = composehelpers.ComposerCalls.slot(footerText)) }
            // The last child is an underlined caption, colored from Z_2.g() on the same colors
            // local through ComposerCalls.color.
            composehelpers.ComposerCalls.run(it) { androidx.compose.material.Text(text = DeviceUtils.getString(2131952150, it), color = composehelpers.ComposerCalls.color((it.y(colors) as Z_2).g()), textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline, style = (it.y(typography) as S3_2).caption) }
            // One J() ends the block after the three children, matching the single r() above.
            it.J()
        }
    }

    val captionText = androidx.compose.runtime.internal.composableLambdaInstance(-176546170, false) { it: j_2, changed: Int ->
        if ((changed and 3) == 2 && it.s()) {
            it.w()
        } else {
            composehelpers.ComposerCalls.run(it) { androidx.compose.material.Text(text = DeviceUtils.getString(2131952189, it), style = (it.y(composehelpers.ComposerCalls.LocalTypography) as S3_2).caption) }
        }
    }

    val socialLinksFooter = androidx.compose.runtime.internal.composableLambdaInstance(1237968864, false) { it: j_2, changed: Int ->
        if ((changed and 3) == 2 && it.s()) {
            it.w()
        } else {
            val companion = androidx.compose.ui.Modifier
            // The row fills the width with 16 dp of horizontal padding and 12 dp of vertical
            // padding.
            val h = ((companion).fillMaxWidth(1.0f)).padding(androidx.compose.ui.unit.Dp(16f), androidx.compose.ui.unit.Dp(12f))
            val alignment = androidx.compose.ui.Alignment.CenterVertically
            // A spacing of 8 is reused both for the gap between the icon and the column and for
            // the gap between the column's two texts.
            val spacing = 8f

            // Emit the row node
            val rowPolicy = composehelpers.ComposerCalls.rowMeasurePolicy(it, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), alignment)
            val rowKeyHash = it.F()
            val rowLocalMap = it.A()
            val rowModifier = (it).materialize(h)
            val constructor = composehelpers.ComposerCalls.Constructor
            if (it.u() !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
                throw NullPointerException()
            }
            it.r()
            if (it.l()) it.t(constructor) else it.B()

            // The setter keys and the constructor are held in locals because the nested column
            // below writes its node with the same ones.
            val setMeasurePolicy = composehelpers.ComposerCalls.SetMeasurePolicy
            composehelpers.ComposerCalls.set(it, rowPolicy, setMeasurePolicy)
            val setLocalMap = composehelpers.ComposerCalls.SetResolvedCompositionLocals
            composehelpers.ComposerCalls.set(it, rowLocalMap, setLocalMap)
            val setKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
            if (it.l() || it.f() != rowKeyHash) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(rowKeyHash, it, rowKeyHash, setKeyHash)
            }
            val setModifier = composehelpers.ComposerCalls.SetModifier
            composehelpers.ComposerCalls.set(it, rowModifier, setModifier)
            val rowScope = A0_2.a
            val iconSize = 30f
            // The icon is a 30 by 30 dp image obtained from FlyKt.rememberFlyImage, with a fixed
            // remote address and the same 30 as its size argument; every other argument to
            // Images.h is left at null or zero.
            composehelpers.Images.h(FlyKt.rememberFlyImage("https://app-assets.cdn.sampleco.example/fly/@width/image/telegram.png", iconSize, it), ((companion).width(androidx.compose.ui.unit.Dp((iconSize).toFloat()))).height(androidx.compose.ui.unit.Dp((iconSize).toFloat())), null, null, null, null, null, 0.0f, null, null, null, null, 0, it, 48, 0, 16380)
            // The column's modifier comes from rowScope.a applied to a plain Modifier with 1.0f
            // and true, so unlike the icon it is given no fixed size.
            val columnModifier = rowScope.a(companion, 1.0f, true)

            // Emit the column node inside the row
            val columnPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(it, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), androidx.compose.ui.Alignment.Start)
            val columnKeyHash = it.F()
            val columnLocalMap = it.A()
            val columnMaterialized = (it).materialize(columnModifier)
            if (it.u() !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
                throw NullPointerException()
            }
            it.r()
            if (it.l()) it.t(constructor) else it.B()

            composehelpers.ComposerCalls.set(it, columnPolicy, setMeasurePolicy)
            composehelpers.ComposerCalls.set(it, columnLocalMap, setLocalMap)
            if (it.l() || it.f() != columnKeyHash) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(columnKeyHash, it, columnKeyHash, setKeyHash)
            }
            composehelpers.ComposerCalls.set(it, columnMaterialized, setModifier)
            composehelpers.ComposerCalls.run(it) { androidx.compose.material.Text(text = DeviceUtils.getString(2131952188, it)) }
            val contentColor = (it.y(androidx.compose.material.LocalContentColor) as androidx.compose.ui.graphics.Color).a
            // captionText is drawn under the same alpha rule as PromoBanner's footer, with the
            // colors local read directly from a0_2.a_5.
            composehelpers.ComposerCalls.run(it) { androidx.compose.runtime.CompositionLocalProvider(androidx.compose.material.LocalContentAlpha.provides(if (if ((it.y(a0_2.a_5) as Z_2).i()) NavigationHelper.luminance(contentColor) > 0.5 else NavigationHelper.luminance(contentColor) < 0.5) 0.74f else 0.6f), content = composehelpers.ComposerCalls.slot(captionText)) }
            // Two J() calls end the block, one for each of the two r() calls made for the row and
            // for the column, so the counts match.
            it.J()
            it.J()
        }
    }

    val skipButtonLabel = androidx.compose.runtime.internal.composableLambdaInstance(749359300, false) { _: z0_2, it: j_2, changed: Int ->
        if ((changed and 0x11) == 16 && it.s()) {
            it.w()
        } else {
            // Unlike the other labels, this text is a fixed English string rather than one looked
            // up by resource id.
            composehelpers.ComposerCalls.run(it) { androidx.compose.material.Text(text = "Skip") }
        }
    }
    val buttonLabel = androidx.compose.runtime.internal.composableLambdaInstance(2087052279, false) { _: z0_2, it: j_2, changed: Int ->
        if ((changed and 0x11) == 16 && it.s()) {
            it.w()
        } else {
            composehelpers.ComposerCalls.run(it) { androidx.compose.material.Text(text = DeviceUtils.getString(2131951653, it)) }
        }
    }

    /** The help card's label (NavigateButtonItem): the local storage guide it opens. */
    val navigateButtonContent = androidx.compose.runtime.internal.composableLambdaInstance(-1164322417, false) { it: j_2, changed: Int ->
        if ((changed and 3) == 2 && it.s()) {
            it.w()
        } else {
            composehelpers.ComposerCalls.run(it) {
                // This label reads its string through stringResource with a named resource instead
                // of DeviceUtils.getString, and pads it by 16 dp on every side.
                androidx.compose.material.Text(
                    text = androidx.compose.ui.res.stringResource(com.tellefen.app.R.string.howToUseLocalStorage),
                    modifier = (androidx.compose.ui.Modifier).padding(androidx.compose.ui.unit.Dp(16f)),
                )
            }
        }
    }

    /** The community card's content (PersonalizeButtonItem, a tap opens the support chat). */
    val personalizeButtonContent get() = socialLinksFooter
}
