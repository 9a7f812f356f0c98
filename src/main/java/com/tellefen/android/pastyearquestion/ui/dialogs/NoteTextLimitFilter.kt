/*
 * Callback for text input that decides how typed text reaches textState, based on an integer mode.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.runtime.MutableState

// Limits or normalizes typed text according to mode before storing it
class NoteTextLimitFilter(val textState: MutableState<String>, val mode: Int) :
    (String) -> Unit {
    override fun invoke(text: String) {
        when (mode) {
            // Mode 0 drops an edit of 1024 characters or more, so the previous value stays.
            0 -> if (text.length < 1024) {
                textState.value = text
            }

            1 -> {
                textState.value = text
            }

            2 -> {
                // Mode 2 cuts the text to its first 239 characters. A 300-character paste keeps
                // 239.
                textState.value = text.substring(0, Math.min(text.length, 239))
            }

            // Mode 3 measures length with hyphens removed. "ab-cd" is stored as "ABCD". An edit
            // that still has more than 16 characters is dropped.
            3 -> if (text.replace("-", "").length <= 16) {
                textState.value = text.replace("-", "").uppercase()
            }

            else -> {
                // Any other mode cuts the text to 256 characters.
                textState.value = text.substring(0, Math.min(text.length, 256))
            }
        }
    }
}
