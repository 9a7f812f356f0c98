package composehelpers

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

/**
 * Compose's enter/exit transitions in the call form of the decompiled transition lambdas: the
 * offset lambdas come as the kind-switch Function1 objects, the fades with their default-argument
 * mask (all defaults).
 */
object AnimationCalls {
    @Suppress("UNCHECKED_CAST")
    fun slideInHorizontally(initialOffsetX: Any): EnterTransition =
        slideInHorizontally(initialOffsetX = initialOffsetX as (Int) -> Int)

    @Suppress("UNCHECKED_CAST")
    fun slideOutHorizontally(targetOffsetX: Any): ExitTransition =
        slideOutHorizontally(targetOffsetX = targetOffsetX as (Int) -> Int)

    @Suppress("UNUSED_PARAMETER")
    fun fadeIn(animationSpec: Any?, mask: Int): EnterTransition = fadeIn()

    @Suppress("UNUSED_PARAMETER")
    fun fadeOut(animationSpec: Any?, mask: Int): ExitTransition = fadeOut()

    /** [transform] with [sizeTransform] (AnimatedContentTransitionScope's `using`). */
    fun using(scope: AnimatedContentTransitionScope<*>, transform: ContentTransform, sizeTransform: SizeTransform): ContentTransform =
        with(scope) { transform using sizeTransform }
}
