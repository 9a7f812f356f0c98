/*
 * Groups the four row-scoped label lambdas under one object so callers can reach them as
 * properties; each property points at the internal top-level value of matching name.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object NavigationComposables {
    val takeTestLambda: @Composable RowScope.() -> Unit = TakeTestButton
    val practiceLambda: @Composable RowScope.() -> Unit = PracticeButton
    val takeTestLambdaAlt: @Composable RowScope.() -> Unit = TakeTestButtonAlt
    val practiceLambdaAlt: @Composable RowScope.() -> Unit = PracticeButtonAlt
}
