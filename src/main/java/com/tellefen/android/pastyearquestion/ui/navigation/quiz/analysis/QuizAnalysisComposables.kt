/*
 * Holds two "View Questions" text labels and RowScope lambdas that call them, so they can fill
 * slots typed as RowScope content.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object QuizAnalysisComposables {
    /**
     * The scope argument is never read; it only makes the call need a RowScope, which the lambdas
     * supply as this.
     */
    @Composable
    fun ViewQuestionsButtonLabel(scope: RowScope) {
        Text(text = "View Questions")
    }

    val viewQuestionsComposable: @Composable RowScope.() -> Unit = {
        ViewQuestionsButtonLabel(this)
    }

    @Composable
    fun ViewQuestionsButtonAltLabel(scope: RowScope) {
        Text(text = "View Questions")
    }

    val viewQuestionsAltComposable: @Composable RowScope.() -> Unit = {
        ViewQuestionsButtonAltLabel(this)
    }
}
