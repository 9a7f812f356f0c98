/*
 * accompanist-themeadapter-material's MdcTheme under the minified name the design lambdas call:
 * a = MdcTheme(context 0, readColors 1, readTypography 2, readShapes 3, setTextColors 4,
 * setDefaultFontFamily 5, content), then the composer, the changed flags and the default mask; a
 * parameter whose mask bit is set takes MdcTheme's own default.
 */
@file:Suppress("UNUSED_PARAMETER")

package com.google.accompanist.themeadapter.material

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.isDefault

object a_2 {
    @JvmStatic
    fun a(
        context: Context?, readColors: Boolean, readTypography: Boolean, readShapes: Boolean,
        setTextColors: Boolean, setDefaultFontFamily: Boolean, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        MdcTheme(
            context = if (isDefault(mask, 0) || context == null) LocalContext.current else context,
            readColors = isDefault(mask, 1) || readColors,
            readTypography = isDefault(mask, 2) || readTypography,
            readShapes = isDefault(mask, 3) || readShapes,
            setTextColors = !isDefault(mask, 4) && setTextColors,
            setDefaultFontFamily = !isDefault(mask, 5) && setDefaultFontFamily,
            content = ComposerCalls.slot<@Composable () -> Unit>(content),
        )
    }
}
