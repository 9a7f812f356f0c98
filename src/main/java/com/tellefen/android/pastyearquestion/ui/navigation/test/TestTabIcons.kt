package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.runtime.Composable

// The test screens' tab pieces as the slot lambdas TestNavigationScaffoldContent and
// TestNavigationButtonsContent pass them (moved here from DepsATestCalls.kt, which stays out).

/** The test screens' tab-row divider: the zero-thickness divider, so no line shows under the tabs. */
internal val TestsHistoryButtons.TopBarIcon: @Composable () -> Unit
    get() = { CardDivider() }

/** The retake tab's icon as a slot lambda. */
internal val TestsHistoryButtons.FirstIcon: @Composable () -> Unit
    get() = { FirstIcon() }

/** The other tab's icon as a slot lambda. */
internal val TestsHistoryButtons.SecondIcon: @Composable () -> Unit
    get() = { SecondIcon() }
