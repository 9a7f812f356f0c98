package com.tellefen.android.metadata.ui.common

import androidx.compose.runtime.Composer
import composehelpers.ComposerCalls

/**
 * [SubjectsFragment.renderContent] in the decompiled form [SubjectsContent] calls it: the changed
 * flags and the caller's composer, the subjects screen drawn in that composer's current group.
 */
internal fun SubjectsFragment.renderContent(changed: Int, composer: Composer) =
    ComposerCalls.run(composer) { renderContent() }
