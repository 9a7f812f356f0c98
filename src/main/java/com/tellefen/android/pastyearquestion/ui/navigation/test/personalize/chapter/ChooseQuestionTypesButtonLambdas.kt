/*
 * Holds a button content lambda that draws the fixed label "CHOOSE QUESTION TYPES" through
 * ChooseQuestionTypesLabel.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ChooseQuestionTypesButtonLambdas {
    /**
     * A single shared instance that passes its RowScope receiver to the label, as
     * ChoosePapersButtonLambdas does.
     */
    val chooseQuestionTypesLambda: @Composable RowScope.() -> Unit = {
        ChooseQuestionTypesLabel(this)
    }

    object ChooseQuestionTypesLabel {
        @Composable
        operator fun invoke(
            scope: RowScope
        ) {
            Text("CHOOSE QUESTION TYPES")
        }
    }

}
