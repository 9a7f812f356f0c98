/*
 * Lays out a percentage card and, for timed states with time already recorded, a time-spent
 * section that animates in and out.
 */
package com.tellefen.android.tools.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.u1_2
import androidx.compose.ui.res.colorResource
import model.TimedToolState
import model.ToolState

/** Completion percentage, followed by a section shown only while time has been tracked. */
@Composable
internal fun RowScope.ProgressSummary(uiState: ToolState, progress: u1_2<Int>) {
    // progress already holds a whole percentage, so a value of 72 renders as "72%".
    StatCard(
        title = "Completed",
        value = "${progress.value}%",
        primaryColor = colorResource(2131100378),
        secondaryColor = colorResource(2131100373)
    )

    // The type check runs first, so timeSpent is only called on a TimedToolState, and a time of
    // zero keeps the section hidden.
    AnimatedVisibility(
        visible = uiState is TimedToolState && uiState.timeSpent() > 0
    ) {
        TimeSpentStat(uiState)
    }
}
