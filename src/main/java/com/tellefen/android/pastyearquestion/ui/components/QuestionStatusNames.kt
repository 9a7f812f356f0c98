package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.runtime.Composable
import com.tellefen.android.pastyearquestion.models.PastYearQuestion

/** [StatusLegend] under the name the test's navigation ([TestNavigationContent]) calls it by. */
@Composable
fun QuestionStatusLegend(showQuestionStatus: Boolean) = StatusLegend(showQuestionStatus)

/** [QuestionGroupItem] under the name the test's navigation calls it by. */
@Composable
fun QuestionStatusItem(
    group: NavigationGroup,
    isSelected: Boolean,
    showHeader: Boolean,
    onQuestionClick: (PastYearQuestion) -> Unit,
) = QuestionGroupItem(group, isSelected, showHeader, onQuestionClick)
