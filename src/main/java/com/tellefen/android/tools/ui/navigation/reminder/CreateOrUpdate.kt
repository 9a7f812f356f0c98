package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.runtime.Composer

/** The reminder editor in the fragment's composer: [CreateOrUpdateContent] run there. */
class GetCallContinuation(private val fragment: CreateOrUpdateFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        composehelpers.ComposerCalls.run(composer) { CreateOrUpdateContent(fragment)() }
}
