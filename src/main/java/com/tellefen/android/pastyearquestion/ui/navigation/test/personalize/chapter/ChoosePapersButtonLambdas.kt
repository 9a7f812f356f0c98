/*
 * Holds the content lambda for the choose-papers OutlinedButton in ChapterScreenContent, which
 * draws the fixed label through ChoosePapersLabel.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ChoosePapersButtonLambdas {
    /**
     * A single shared instance, passing its RowScope receiver on to the label.
     */
    val choosePapersLambda: @Composable RowScope.() -> Unit = {
        ChoosePapersLabel(this)
    }

    object ChoosePapersLabel {
        @Composable
        operator fun invoke(
            scope: RowScope
        ) {
            Text("CHOOSE PAPERS")
        }
    }

}
