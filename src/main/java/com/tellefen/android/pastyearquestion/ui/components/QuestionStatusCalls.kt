package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.runtime.Composer
import composehelpers.ComposerCalls

/** [StatusLegend] in the compiled form the decompiled quiz lambdas call it (composer, changed flags). */
fun StatusLegend(showQuestionStatus: Boolean, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    ComposerCalls.run(composer) { StatusLegend(showQuestionStatus) }
