package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer

/** The paper card's date line ([date] already formatted), drawn with the caller's composer. */
class PaperDateChip(private val date: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composehelpers.ComposerCalls.run(composer) { Text(date, style = MaterialTheme.typography.caption) }
        }
    }
}
