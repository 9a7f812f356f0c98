package com.tellefen.android.design.views

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tellefen.android.core.ui.UiState

/** [ErrorContent] in its compiled form, as the notes' subjects screen calls it (composer, change flags, defaults). */
fun ErrorContent(
    modifier: Modifier,
    state: UiState<*, *>?,
    builder: DesignDialog.ErrorControllerBuilder,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) = composehelpers.ComposerCalls.run(composer) { ErrorContent(modifier, state, builder) }
