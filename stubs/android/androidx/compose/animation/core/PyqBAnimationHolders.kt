/*
 * animation-core's infinite-transition holders under the minified names the quiz list's live badge
 * (QuizHeaderContent) calls them by; each hands on to the served API:
 * - O_2.c(changed, composer): rememberInfiniteTransition; O_2.b(transition, initial, target,
 *   converter, spec, label, composer, changed, mask): InfiniteTransition.animateValue, whose
 *   animation state's value the caller reads through its minified `d` (the state it holds);
 * - m_2.a(animation, repeatMode, startOffset, mask): infiniteRepeatable; m_2.e(duration, delay,
 *   easing, mask): tween (a set mask bit takes that parameter's default);
 * - C_2.d: LinearEasing (Easing.kt's fourth constant); X_2: RepeatMode; D0_2: TwoWayConverter.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package androidx.compose.animation.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import composehelpers.ComposerCalls
import kotlin.math.abs

typealias X_2 = RepeatMode
typealias D0_2 = TwoWayConverter<*, *>

object O_2 {
    @JvmStatic
    fun c(changed: Int, composer: Composer): InfiniteTransition =
        ComposerCalls.value(composer) { rememberInfiniteTransition() }

    @JvmStatic
    fun b(
        transition: InfiniteTransition,
        initialValue: Any?,
        targetValue: Any?,
        converter: TwoWayConverter<*, *>,
        spec: InfiniteRepeatableSpec<*>,
        label: String,
        composer: Composer,
        changed: Int,
        mask: Int,
    ): InfiniteTransition.TransitionAnimationState<Any?, AnimationVector> = ComposerCalls.value(composer) {
        transition.animateValue(
            initialValue,
            targetValue,
            converter as TwoWayConverter<Any?, AnimationVector>,
            spec as InfiniteRepeatableSpec<Any?>,
            if (mask and 32 != 0) "ValueAnimation" else label,
        )
    } as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
}

/** The animation state's value holder, under its minified name. */
val <T> InfiniteTransition.TransitionAnimationState<T, *>.d: State<T> get() = this

fun m_2.a(animation: DurationBasedAnimationSpec<*>, repeatMode: RepeatMode, initialStartOffset: Long, mask: Int): InfiniteRepeatableSpec<Any?> {
    val mode = if (mask and 2 != 0) RepeatMode.Restart else repeatMode
    // StartOffset packs its millis signed by its type (negative: delay, positive: fast-forward).
    val offset = if (mask and 4 != 0) StartOffset(0) else StartOffset(
        abs(initialStartOffset).toInt(),
        if (initialStartOffset > 0) StartOffsetType.FastForward else StartOffsetType.Delay,
    )
    return infiniteRepeatable(animation as DurationBasedAnimationSpec<Any?>, mode, offset)
}

fun m_2.e(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Any?> = tween(
    if (mask and 1 != 0) AnimationConstants.DefaultDurationMillis else durationMillis,
    if (mask and 2 != 0) 0 else delayMillis,
    if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
)

val C_2.d: Easing get() = LinearEasing
