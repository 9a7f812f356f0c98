/*
 * Renders a question group's title as plain text; GroupTabRow uses it as the label of each group's
 * tab.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup

class CategoryHeader(
    private val category: PastYearQuestionGroup,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = category.title)
    }
}
