package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import com.tellefen.android.core.extensions.languageName

/** A subject chip's label on the prepare screen: "All" for every subject, else the subject's key in words. */
class ChipLabelContent(private val subject: String) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val label = if (subject == "all") "All" else subject.split('-').joinToString(" ") { it.replaceFirstChar(Char::uppercase) }
        composehelpers.ComposerCalls.run(composer) { Text(label) }
    }
}

/** A language chip's label on the prepare screen: the language's name. */
class ChipSecondaryLabelContent(private val language: String) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        composehelpers.ComposerCalls.run(composer) { Text(language.languageName()) }
    }
}
