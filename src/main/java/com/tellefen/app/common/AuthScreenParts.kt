package com.tellefen.app.common

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import composehelpers.ComposerCalls
import kotlinx.coroutines.CoroutineScope

/*
 * The pieces the decompiled splash content (AuthScreenContent) builds, under the names it builds
 * them by.
 */

/** The splash title's AnimatedVisibility content: [TitleTextContent] in [fontFamily]. */
class CompositionContent(private val fontFamily: FontFamily) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) =
        ComposerCalls.run(composer) { TitleTextContent(fontFamily)(scope) }
}

/**
 * The splash's start effect in its decompiled call form (the last argument is the continuation
 * slot, unused): [StartAnimationCoroutine] on [started], which slides the subtitle in.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
fun AnimationStartEffect(started: MutableState<*>, completion: Any?): suspend CoroutineScope.() -> Unit =
    { StartAnimationCoroutine(started as MutableState<Boolean>)() }
