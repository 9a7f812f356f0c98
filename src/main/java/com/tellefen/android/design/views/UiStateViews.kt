package com.tellefen.android.design.views

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tellefen.android.core.ui.UiState
import composehelpers.ComposerCalls

/*
 * The loading and error panels in the decompiled call form (modifier or null, state, composer,
 * changed flags, default mask) that screens written that way call.
 */

/** The loading panel ([LoadingOverlay]) while [state] loads. */
fun UiStateIndicator(modifier: Modifier?, state: UiState<*, *>?, composer: Composer, changed: Int, defaults: Int) =
    ComposerCalls.run(composer) { LoadingOverlay(modifier ?: Modifier, state) }

/** The error panel ([ErrorController]) when [state] failed; retry runs [action]. */
fun UiStateActionView(modifier: Modifier?, state: UiState<*, *>?, action: J7.l_2, composer: Composer, changed: Int, defaults: Int) =
    ComposerCalls.run(composer) { ErrorController(modifier ?: Modifier, state) { action(null) } }
