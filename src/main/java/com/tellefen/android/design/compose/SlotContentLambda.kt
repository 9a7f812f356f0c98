package com.tellefen.android.design.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import composehelpers.ComposerCalls

/**
 * A text slot drawn from a payload, chosen by [kind]: 1 a description string (a section header's
 * subtitle), 2 a bookmarked question's excerpt (under its title in the bookmark card). Decompiled
 * composable-lambda form: invoked with (composer, changed).
 */
class SlotContentLambda(private val kind: Int, private val payload: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val text = when (kind) {
            2 -> (payload as BookmarkedQuestion).excerpt
            else -> payload as String
        }
        ComposerCalls.run(composer) { Text(text = text) }
        return Unit
    }
}
