package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.navigation.NavController
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession

/**
 * The restart block [UnfinishedTestDialogs.Show] stores under this name: [NavigationContentLambda],
 * which recomposes Show with the values of its last pass.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun UnfinishedTestDialogsRestart(
    modifier: Modifier.Companion?,
    navController: NavController,
    shape: Shape?,
    elevation: Float,
    paper: PastYearQuestionSession?,
    onCancel: () -> Unit,
    changed: Int,
): (Composer, Int) -> Unit = NavigationContentLambda(
    modifier, navController, shape, elevation, paper, onCancel, changed,
) as (Composer, Int) -> Unit
