package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import app.question.Question

class PaperFilterLambda(
    private val selectedPapers: MutableState<List<String>>,
    private val selectedSubjects: MutableState<List<String>>
) : Function1<Question, Boolean> {
    /**
     * Passes only when both the paper title and the subject are selected; an empty list in either
     * rejects every question.
     */
    override fun invoke(q: Question): Boolean {
        return selectedPapers.value.contains((q as com.tellefen.android.pastyearquestion.models.PastYearQuestion).paperTitle) && selectedSubjects.value.contains(q.subject)
    }

    /**
     * The form the personalise screen's selection handlers build, with the two selections as
     * untyped states (both hold string lists) and the kind of their handler (0, the only filter).
     */
    @Suppress("UNCHECKED_CAST")
    constructor(selectedPapers: MutableState<*>, selectedSubjects: MutableState<*>, kind: Int) :
        this(selectedPapers as MutableState<List<String>>, selectedSubjects as MutableState<List<String>>)
}

// Shrinks the font by 10% on every overflowing layout, then marks the text as ready to draw.
class LetterSpacingLambda(
    private val state: MutableState<TextStyle>,
    private val readyToDraw: MutableState<Boolean>
) : Function1<TextLayoutResult, Unit> {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        // Each shrink starts a new layout, so this repeats until the text fits.
        if (textLayoutResult.didOverflowWidth) {
            state.value = state.value.copy(
                fontSize = state.value.fontSize * 0.9
            )
        } else {
            readyToDraw.value = true
        }
    }
}
