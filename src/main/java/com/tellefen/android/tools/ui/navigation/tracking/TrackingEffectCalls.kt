package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

/**
 * LaunchedEffect(key1, block) in its compiled form, as the chapter rows call it (the composer and
 * its change flags after the arguments): the block runs when the row enters the composition and
 * again, cancelling the last run, whenever [key1] changes.
 */
internal fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composehelpers.ComposerCalls.run(composer) { androidx.compose.runtime.LaunchedEffect(key1, block) }
