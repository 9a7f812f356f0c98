package com.tellefen.app.common.dialogs

import androidx.compose.runtime.Composer

/** [DialogContent] in its compiled call form (its change flags, then the composer), as the login dialog calls it. */
internal fun DialogContent(@Suppress("UNUSED_PARAMETER") changed: Int, composer: Composer) =
    composehelpers.ComposerCalls.run(composer) { DialogContent() }
