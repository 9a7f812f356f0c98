/*
 * Stand-in for animation-core's AnimateAsStateKt under its minified name g_2, as the quiz home's
 * floating content (QuizTabsContent) calls it: b(target, animationSpec, label, composer, changed,
 * mask) = animateFloatAsState(target, animationSpec, label = label); mask bit 1 takes the served
 * spring, bit 3 the served label; a(target, animationSpec, composer, changed, mask) =
 * animateDpAsState(target.dp, animationSpec) (the splash subtitle's slide).
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package androidx.compose.animation.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.isDefault

object g_2 {
    @JvmStatic
    fun a(target: Float, animationSpec: Any?, composer: Composer, changed: Int, mask: Int): State<Dp> =
        ComposerCalls.value(composer) {
            animateDpAsState(
                Dp(target),
                if (isDefault(mask, 1) || animationSpec == null) spring() else animationSpec as AnimationSpec<Dp>,
            )
        }

    @JvmStatic
    fun b(target: Float, animationSpec: Any?, label: String, composer: Composer, changed: Int, mask: Int): State<Float> =
        ComposerCalls.value(composer) {
            animateFloatAsState(
                target,
                if (isDefault(mask, 1) || animationSpec == null) spring() else animationSpec as AnimationSpec<Float>,
                label = if (isDefault(mask, 3)) "FloatAnimation" else label,
            )
        }
}
