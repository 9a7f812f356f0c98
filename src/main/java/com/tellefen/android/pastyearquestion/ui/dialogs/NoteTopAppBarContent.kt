/*
 * Top-bar action for the note dialog. Its done button starts the note save in the dialog's
 * lifecycle scope, using the note text current at click time.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import composehelpers.ComposerCalls
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The enabled flag is fixed when this object is built, so changing it needs a new instance.
 */
class NoteTopAppBarContent(val dialog: AddOrUpdateNoteDialog, val enabled: Boolean, val noteText: MutableState<String>) :
    Function3<RowScope, Composer, Int, Unit> {
    // The compiled form of a @Composable RowScope.() -> Unit slot (scope, composer, changed flags).
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = ComposerCalls.run(composer) {
        IconButton(
            onClick = { dialog.lifecycleScope.launch { createOrUpdateNoteCoroutine(dialog.question!!, noteText.value, dialog, this) } },
            enabled = enabled,
            content = DialogComposableSingletons.doneIconLambda
        )
    }
}
