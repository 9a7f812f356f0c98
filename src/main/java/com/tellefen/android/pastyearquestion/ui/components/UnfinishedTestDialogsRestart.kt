package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.navigation.NavController
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession

/** Recomposes [UnfinishedTestDialogs.Show] with the values of its last pass (its restart scope's block). */
class UnfinishedTestDialogsRestart(
    private val modifier: Modifier.Companion?,
    private val navController: NavController,
    private val shape: Shape?,
    private val elevation: Float,
    private val paper: PastYearQuestionSession?,
    private val onCancel: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        UnfinishedTestDialogs.Show(modifier, navController, shape, elevation, paper, onCancel, composer, changed or 1)
}
