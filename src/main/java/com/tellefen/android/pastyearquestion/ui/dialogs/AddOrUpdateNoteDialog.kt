package com.tellefen.android.pastyearquestion.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.accompanist.themeadapter.material.MdcTheme
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The sheet that adds a personal note to a question or edits its note (AddOrUpdateNoteContent);
 * the opener sets [question] before showing it. Saving runs createOrUpdateNoteCoroutine.
 */
class AddOrUpdateNoteDialog : EGBottomSheetDialogFragment() {
    /** The question whose note is added or edited. */
    var question: PastYearQuestion? = null

    /** The same question, under the name the save action reads. */
    var note: PastYearQuestion?
        get() = question
        set(value) { question = value }

    /** Saves [text] as the question's note (Done on the sheet); the sheet closes once it is saved. */
    fun saveNote(text: String) {
        val question = question ?: return
        lifecycleScope.launch { createOrUpdateNoteCoroutine(question, text, this@AddOrUpdateNoteDialog, this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    AddOrUpdateNoteContent(this@AddOrUpdateNoteDialog)
                }
            }
        }
}
