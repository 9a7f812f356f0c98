/*
 * Adapts the quiz header to a lazy list item: it takes the LazyItemScope, wraps QuizHeaderContent
 * in a full-width Surface and passes the same result state through, so the header recomposes when
 * that state changes.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.models.QuizDetail

class QuizHeaderItem(
    private val resultState: State<UiState<QuizDetail?, Throwable>>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            Surface(modifier = Modifier.fillMaxWidth()) {
                QuizHeaderContent(resultState).invoke()
            }
        }
    }
}
