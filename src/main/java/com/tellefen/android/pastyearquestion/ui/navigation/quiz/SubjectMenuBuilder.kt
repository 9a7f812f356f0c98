/*
 * Builds the dropdown menu content for subject selection: one item per subject in the quiz home
 * view model, each labelled with its capitalized name.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class SubjectMenuBuilder(
    val quizHome: QuizHomeFragment,
    val expandedState: MutableState<Boolean>

) {

        val content: @Composable ColumnScope.() -> Unit = {
                quizHome.viewModel.subjects.forEach { subject ->
                    DropdownMenuItem(
                        onClick = {
                            quizHome.viewModel.setSubject(subject)
                            expandedState.value = false
                        },
                        content = CapitalizedLabelItem(subject).content
                    )
                }


        }

}
