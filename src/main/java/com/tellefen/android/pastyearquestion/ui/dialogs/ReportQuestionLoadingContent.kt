package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.models.ReportType

/**
 * The first panel of [ReportQuestionDialog] under the name its content calls: the report types'
 * list, [QuestionListContent]; choosing one puts it in [questionState], which opens the form.
 */
@Composable
fun AnimatedVisibilityScope.ReportQuestionLoadingContent(
    state: State<UiState<List<ReportType>, *>>,
    questionState: MutableState<ReportType?>,
) = QuestionListContent(state, questionState)(this)
