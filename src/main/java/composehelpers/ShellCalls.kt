package composehelpers

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

/*
 * Decompiled call forms the app shell's Home cards use (HomeHeaderContent).
 */

/** Typography's button style under its minified name (the styles run a = h1 ... k = button). */
val Typography.k: TextStyle get() = button

/**
 * ButtonDefaults.elevation under its minified name (J_2.b), as Home's update button calls it: the
 * resting elevation, the composer and the default mask (bit 0 the resting elevation, bits 1-4 the
 * pressed, disabled, hovered and focused ones); a set bit takes the served default.
 */
@Suppress("UNUSED_PARAMETER")
fun ButtonDefaults.b(defaultElevation: Any?, composer: Composer, changed: Int, mask: Int): ButtonElevation =
    ComposerCalls.value(composer) {
        if (DecompiledArgs.isDefault(mask, 0)) elevation() else elevation(defaultElevation = DecompiledArgs.dp(defaultElevation))
    }
